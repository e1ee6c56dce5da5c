package app.resources;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.LineIndicatorBinding;
import app.ui.binding.BrandCardBinding;
import app.ui.binding.QuestionAnswerBinding;
import app.ui.binding.ProductItemBinding;
import app.ui.binding.ProductCategoryCardBinding;
import app.ui.binding.HistoryItemBinding;
import app.ui.binding.ImageBannerBinding;
import app.ui.binding.SuggestedAddressBinding;
import app.ui.binding.PromoCtaBinding;
import app.ui.binding.CtaButtonBinding;
import app.ui.binding.BillingDetailsModuleBinding;
import app.ui.binding.ProductPassportCardBinding;
import app.ui.binding.ContactUsBinding;
import app.ui.binding.ProductOptionBindingImpl;
import app.ui.binding.PromoItemBindingImpl;
import app.ui.binding.CartItemBinding;
import app.ui.binding.ArticleCardModuleBinding;
import app.ui.binding.LoadingIndicatorBinding;
import app.ui.binding.HeaderBindingImpl;
import app.ui.binding.ReviewItemBinding;
import app.ui.binding.SubscriptionSectionBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.SubscriptionHeaderBinding;
import app.ui.binding.AddressSignInBinding;
import app.ui.binding.ArticleSmallCardModuleBinding;
import app.ui.binding.ClearHistoryBinding;
import app.ui.binding.ProductItemBinding3;
import app.ui.binding.ProductHeaderBinding;
import app.ui.binding.ProductCardBinding;
import app.ui.binding.ProductCardBinding2;
import app.ui.binding.ProductCardSectionBinding;
import app.ui.binding.BlockHeaderBinding;
import app.ui.binding.ViewOlderItemsBinding;
import app.ui.binding.QuoteBannerBinding;
import app.ui.binding.WelcomeBinding;
import app.ui.binding.ProductCardContainerBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.ProductCardsBindingImpl;
import app.ui.binding.HolidayCardBinding;
import app.ui.binding.SearchResultsBarBinding;
import app.ui.binding.ListLoadStateBinding;
import app.ui.binding.SelectableButtonBinding;
import app.ui.binding.AppBarTitleBinding;
import app.ui.binding.ArticleCardsBinding;
import app.ui.binding.DeepLinkBannerBindingImpl;
import app.ui.binding.CarouselIndicatorBinding;
import app.ui.binding.KlarnaOsmBinding2;
import app.ui.binding.DeepLinkCardBinding;
import app.ui.binding.CarouselSiloBinding;
import app.ui.binding.SortingOptionBinding;
import app.ui.binding.AppBarCheckoutBinding;
import app.strings.ResourceStrings;

/**
 * Maps a layout id and its root view to the binding class for that layout. Each id in this method
 * accepts exactly one root tag and always builds the same binding type.
 */
public class AppDataBinderMapper extends DataBinderMapper {

  // Creates the binding for layout ids 101 to 150 after checking the view's layout tag.
  private final ViewDataBinding createBindingForLayout2(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    if (1 == 0) {
      int unused = 1 & 1;
    }

    // Every matched case either returns a new binding or throws, so a matched id never falls
    // through to the null below. When adding an id, give it its own check-and-return pair and keep
    // it inside 101 to 150.
    switch (layoutId) {
      case 101:
        // The expected tag is the receiver of equals, so a null tag compares as false and throws
        // with "Received: null" rather than a NullPointerException. Only the tag ending in "_0"
        // passes. A root view carrying any other tag for this layout is rejected.
        if (!"layout/item_product_option_18f_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_product_option_18f is invalid. Received: " + tag);
        }
        // A new binding object is created on every call. Nothing is cached here, so two calls with
        // the same view give two distinct bindings.
        return new ProductOptionBindingImpl(component, view);
      case 102:
        if (!"layout/item_product_review_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_product_review is invalid. Received: " + tag);
        }
        return new ReviewItemBinding(component, view);
      case 103:
        if (!"layout/item_quick_link_button_0".equals(tag)) {
          // For this id the message prefix comes from ResourceStrings.lookupStringFlagged("8123")
          // rather than an inline string. The received tag is appended directly after it, so any
          // separator has to be part of the looked-up text.
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8123") + tag);
        }
        return new CtaButtonBinding(component, view);
      case 104:
        if (!"layout/item_search_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        return new HistoryItemBinding(component, view);
      case 105:
        // For this id the expected tag is not a literal. It is fetched from
        // ResourceStrings.lookupStringFlagged("8122") on every call, and the comparison accepts
        // whatever that lookup returns. Moving the literal form of a tag into a lookup, or the
        // reverse, changes which tag is accepted only if the two differ.
        if (!ResourceStrings.lookupStringFlagged("8122").equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_history_header is invalid. Received: " + tag);
        }
        return new ClearHistoryBinding(component, view);
      case 106:
        if (!"layout/item_search_results_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_results is invalid. Received: " + tag);
        }
        return new ProductCardContainerBinding(component, view);
      case 107:
        if (!"layout/item_search_results_footer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_results_footer is invalid. Received: " + tag);
        }
        return new ListLoadStateBinding(component, view);
      case 108:
        if (!"layout/item_search_results_footer_loading_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8121") + tag);
        }
        return new LoadingIndicatorBinding(component, view);
      case 109:
        if (!"layout/item_search_results_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_results_header is invalid. Received: " + tag);
        }
        return new SearchResultsBarBinding(component, view);
      case 110:
        // The expected tag for 118 is a literal, and only the error text is looked up. For 120 the
        // reverse is true. Check which side uses a lookup before editing either one.
        if (!ResourceStrings.lookupStringFlagged("8120").equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_suggestion is invalid. Received: " + tag);
        }
        return new SelectableButtonBinding(component, view);
      case 111:
        if (!"layout/item_search_top_products_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_top_products_header is invalid. Received: " + tag);
        }
        return new SingleTextBinding(component, view);
      case 112:
        if (!"layout/item_shop_subscription_product_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_shop_subscription_product is invalid. Received: " + tag);
        }
        return new ProductItemBinding(component, view);
      case 113:
        if (!"layout/item_sorting_option_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8119") + tag);
        }
        return new SortingOptionBinding(component, view);
      case 114:
        // The binding class is chosen by this case, not derived from the layout name. Here the tag
        // for module_card_category yields PromoItemBindingImpl. Renaming a binding class means
        // changing the matching case, not the tag.
        if (!"layout/item_subscription_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
        }
        return new SubscriptionSectionBinding(component, view);
      case 115:
        if (!ResourceStrings.lookupStringFlagged("8118").equals(tag)) {
          throw new IllegalArgumentException("The tag for item_subscription_faq is invalid. Received: " + tag);
        }
        return new QuestionAnswerBinding(component, view);
      case 116:
        if (!"layout/item_subscription_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_subscription_header is invalid. Received: " + tag);
        }
        return new SubscriptionHeaderBinding(component, view);
      case 117:
        if (!"layout/item_testimonial_exchange_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_testimonial_exchange is invalid. Received: " + tag);
        }
        return new ImageBannerBinding(component, view);
      case 118:
        if (!"layout/item_testimonial_quote_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8117") + tag);
        }
        return new QuoteBannerBinding(component, view);
      case 119:
        if (!"layout/item_upcoming_calendar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_upcoming_calendar is invalid. Received: " + tag);
        }
        return new HolidayCardBinding(component, view);
      case 120:
        if (!ResourceStrings.lookupStringFlagged("8116").equals(tag)) {
          throw new IllegalArgumentException("The tag for item_verify_address is invalid. Received: " + tag);
        }
        return new SuggestedAddressBinding(component, view);
      case 121:
        if (!"layout/item_view_older_items_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_view_older_items is invalid. Received: " + tag);
        }
        return new ViewOlderItemsBinding(component, view);
      case 122:
        if (!"layout/layout_klarna_osm_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_klarna_osm is invalid. Received: " + tag);
        }
        return new KlarnaOsmBinding2(component, view);
      case 123:
        if (!"layout/module_account_app_bar_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8115") + tag);
        }
        return new AppBarTitleBinding(component, view);
      case 124:
        if (!"layout/module_account_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_account_header is invalid. Received: " + tag);
        }
        return new WelcomeBinding(component, view);
      case 125:
        if (!ResourceStrings.lookupStringFlagged("8114").equals(tag)) {
          throw new IllegalArgumentException("The tag for module_app_bar is invalid. Received: " + tag);
        }
        return new HeaderBinding(component, view);
      case 126:
        if (!"layout/module_app_bar_checkout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_app_bar_checkout is invalid. Received: " + tag);
        }
        return new AppBarCheckoutBinding(component, view);
      case 127:
        if (!"layout/module_app_bar_top_level_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_app_bar_top_level is invalid. Received: " + tag);
        }
        return new HeaderBindingImpl(component, view);
      case 128:
        if (!"layout/module_assistance_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8113") + tag);
        }
        return new ContactUsBinding(component, view);
      case 129:
        if (!"layout/module_billing_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_billing_details is invalid. Received: " + tag);
        }
        return new BillingDetailsModuleBinding(component, view);
      case 130:
        if (!ResourceStrings.lookupStringFlagged("8112").equals(tag)) {
          throw new IllegalArgumentException("The tag for module_billing_details_guest_user is invalid. Received: " + tag);
        }
        return new AddressSignInBinding(component, view);
      case 131:
        if (!"layout/module_breaker_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_breaker is invalid. Received: " + tag);
        }
        return new PromoCtaBinding(component, view);
      case 132:
        if (!"layout/module_card_article_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_article is invalid. Received: " + tag);
        }
        return new ArticleCardModuleBinding(component, view);
      case 133:
        if (!"layout/module_card_article_small_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8111") + tag);
        }
        return new ArticleSmallCardModuleBinding(component, view);
      case 134:
        if (!"layout/module_card_blade_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_blade is invalid. Received: " + tag);
        }
        return new CarouselIndicatorBinding(component, view);
      case 135:
        if (!ResourceStrings.lookupStringFlagged("8110").equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_blade_silo is invalid. Received: " + tag);
        }
        return new LineIndicatorBinding(component, view);
      case 136:
        if (!"layout/module_card_brand_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_brand is invalid. Received: " + tag);
        }
        return new ProductHeaderBinding(component, view);
      case 137:
        if (!"layout/module_card_cart_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_cart is invalid. Received: " + tag);
        }
        return new CartItemBinding(component, view);
      case 138:
        if (!"layout/module_card_category_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8109") + tag);
        }
        return new PromoItemBindingImpl(component, view);
      case 139:
        if (!"layout/module_card_category_silo_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_category_silo is invalid. Received: " + tag);
        }
        return new ProductCardBinding(component, view);
      case 140:
        if (!ResourceStrings.lookupStringFlagged("8108").equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_grid is invalid. Received: " + tag);
        }
        return new ProductCategoryCardBinding(component, view);
      case 141:
        if (!"layout/module_card_grid_trending_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_grid_trending is invalid. Received: " + tag);
        }
        return new BlockHeaderBinding(component, view);
      case 142:
        if (!"layout/module_card_passport_lp_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_passport_lp is invalid. Received: " + tag);
        }
        return new ProductPassportCardBinding(component, view);
      case 143:
        if (!"layout/module_card_product_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8107") + tag);
        }
        return new ProductCardSectionBinding(component, view);
      case 144:
        if (!"layout/module_card_product_flattened_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_product_flattened is invalid. Received: " + tag);
        }
        return new ProductItemBinding3(component, view);
      case 145:
        if (!ResourceStrings.lookupStringFlagged("8106").equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_product_passport_lp is invalid. Received: " + tag);
        }
        return new ProductCardBinding2(component, view);
      case 146:
        if (!"layout/module_carousel_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_carousel is invalid. Received: " + tag);
        }
        return new DeepLinkBannerBindingImpl(component, view);
      case 147:
        if (!"layout/module_carousel_article_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_carousel_article is invalid. Received: " + tag);
        }
        return new DeepLinkCardBinding(component, view);
      case 148:
        if (!"layout/module_carousel_silo_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8105") + tag);
        }
        return new CarouselSiloBinding(component, view);
      case 149:
        if (!"layout/module_content_landing_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_content_landing_header is invalid. Received: " + tag);
        }
        return new ArticleCardsBinding(component, view);
      case 150:
        if (!ResourceStrings.lookupStringFlagged("8104").equals(tag)) {
          throw new IllegalArgumentException("The tag for module_delivery_details is invalid. Received: " + tag);
        }
        return new ProductCardsBindingImpl(component, view);
    }
    // Any layoutId outside 101 to 150 reaches this line and gets null instead of an exception, so
    // the caller must treat null as "not handled here." An id inside the range with a wrong tag
    // throws instead.
    return null;
  }
}
