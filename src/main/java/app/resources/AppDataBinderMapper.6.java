package app.resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.WaysToEarnBinding;
import app.ui.binding.PaymentMethodsBinding;
import app.ui.binding.ContentUpcomingCalendarBinding;
import app.ui.binding.LiveItemBinding;
import app.ui.binding.TitleBodyBinding;
import app.ui.binding.AppBarScrollBinding;
import app.ui.binding.CountriesSectionBinding;
import app.ui.binding.PassportLandingBinding;
import app.ui.binding.ModuleShopSubscriptionBinding;
import app.ui.binding.GiftFinderBinding;
import app.ui.binding.GalveviaModuleBinding;
import app.ui.binding.ProgressIndicatorBinding;
import app.ui.binding.EditorialContentBinding;
import app.ui.binding.MultipleOrderCancelBindingImpl;
import app.ui.binding.FaqCtaBinding;
import app.ui.binding.PassportCartItemBinding;
import app.ui.binding.AddonItemBindingImpl;
import app.ui.binding.ScreenAccountBinding;
import app.ui.binding.OrderSummaryBinding;
import app.ui.binding.PassportPromoModalBinding;
import app.ui.binding.GalveviaDetailsBinding;
import app.ui.binding.QuickLinksBinding;
import app.ui.binding.ProductContentBinding;
import app.ui.binding.PassportSignUpBindingImpl;
import app.ui.binding.DiscountBinding;
import app.ui.binding.TestimonialCarouselBinding;
import app.ui.binding.HomeWelcomeBinding;
import app.ui.binding.PaymentMethodsBinding2;
import app.ui.binding.TestimonialsSectionBindingImpl;
import app.ui.binding.SupportActionsBindingImpl;
import app.ui.binding.LineIndicatorSectionBinding;
import app.ui.binding.EnrollPromoBinding;
import app.ui.binding.BillingAddressBinding2;
import app.ui.binding.OrderItemDetailsBinding2;
import app.ui.binding.PassportPromoBinding2;
import app.ui.binding.DetailHeaderBindingImpl;
import app.ui.binding.ModulePassportPerksBinding;
import app.ui.binding.CyroMexBinding;
import app.ui.binding.PanelContentBinding;
import app.ui.binding.GalveviaFeatureBinding;
import app.ui.binding.HeroBannerBindingImpl;
import app.ui.binding.HowItWorksBindingImpl;
import app.ui.binding.ModifyTextItemsBinding;
import app.ui.binding.ItemSponsorsBinding;
import app.ui.binding.DeepLinkBlockBinding;
import app.ui.binding.ReviewsSectionBindingImpl;
import app.ui.binding.AddressFormBinding3;
import app.ui.binding.GiftFinderBinding3;
import app.ui.binding.ProductDetailBinding2;
import app.resources.binding.ShoppertainmentCardLandscapeBinding;

import app.strings.StringLookup;

/**
 * Data binding mapper for layout indices 151 to 200. Each lookup is a pure function of the index
 * and the root view's tag. No state is kept between calls, so concurrent calls do not interact.
 */
public class AppDataBinderMapper extends DataBinderMapper {

  // Maps layout IDs 151 to 200 to their binding classes, checking the root view's tag first.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int index, Object tag) {
    if (1 == 0) {
      int masked = 1 & 1;
    }
    // Each case ties one layout index to exactly one expected tag and one binding class. The tag
    // check means a view whose root tag names a different layout is refused rather than wrapped in
    // this case's class. Adding a layout needs a new case here, and its index, tag and class must
    // all agree.
    switch(index) {
      case 151: {
        // The literal is the receiver of equals, so a null tag or a non-String tag just fails the
        // match. It does not throw a NullPointerException here; it falls through to the
        // IllegalArgumentException below.
        if ("layout/module_detail_header_0".equals(tag)) {
          // Only the variant ending in "_0" is accepted for this index. A tag for the same layout
          // with any other suffix is rejected.
          return new ProductDetailBinding2(component, view);
        }
        // A mismatch always throws rather than trying other cases, so one index never yields two
        // binding classes. The received tag is appended by string concatenation, so a null tag
        // shows as "null" in the message.
        throw new IllegalArgumentException("The tag for module_detail_header is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/module_editorial_content_0".equals(tag)) {
          return new EditorialContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_editorial_content is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/module_family_brands_0".equals(tag)) {
          return new ItemSponsorsBinding(component, view);
        }
        // The message prefix comes from StringLookup.lookupStringFlagged. The failing tag is still
        // appended last, as in the literal messages, so the received value always ends the
        // message.
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8143") + tag);
      }
      case 154: {
        if ("layout/module_featured_content_0".equals(tag)) {
          return new DeepLinkBlockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_featured_content is invalid. Received: " + tag);
      }
      case 155: {
        // Here the expected tag comes from StringLookup.lookupStringFlagged rather than a literal,
        // and equals runs on the returned value. Whether this case matches depends entirely on
        // what that lookup returns for this key.
        if (StringLookup.lookupStringFlagged("8142").equals(tag)) {
          return new GiftFinderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_gift_finder is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/module_homepage_hero_0".equals(tag)) {
          return new PanelContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_homepage_hero is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/module_homepage_hero_banner_0".equals(tag)) {
          return new HeroBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_homepage_hero_banner is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/module_international_countries_0".equals(tag)) {
          return new CountriesSectionBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8141") + tag);
      }
      case 159: {
        if ("layout/module_item_addon_0".equals(tag)) {
          return new AddonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_item_addon is invalid. Received: " + tag);
      }
      case 160: {
        // As with the other looked-up tags, equals is called on the lookup result, not on the tag
        // argument.
        if (StringLookup.lookupStringFlagged("8140").equals(tag)) {
          return new GalveviaModuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_galvevia_end is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/module_galvevia_hero_0".equals(tag)) {
          return new GalveviaFeatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_galvevia_hero is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/module_galvevia_product_0".equals(tag)) {
          return new GalveviaDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_galvevia_product is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/module_galvevia_status_indicator_0".equals(tag)) {
          return new ProgressIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8139") + tag);
      }
      case 164: {
        if ("layout/module_listing_header_0".equals(tag)) {
          return new GiftFinderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for module_listing_header is invalid. Received: " + tag);
      }
      case 165: {
        // Expected tag from StringLookup; same matching rule as the other looked-up cases.
        if (StringLookup.lookupStringFlagged("8138").equals(tag)) {
          return new AddressFormBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for module_mailing_address_form is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/module_order_notice_0".equals(tag)) {
          return new ModifyTextItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_order_notice is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/module_order_summary_0".equals(tag)) {
          return new OrderSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_order_summary is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/module_passport_add_on_0".equals(tag)) {
          return new DetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8137") + tag);
      }
      case 169: {
        if ("layout/module_passport_cart_0".equals(tag)) {
          return new PassportCartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_passport_cart is invalid. Received: " + tag);
      }
      case 170: {
        if (StringLookup.lookupStringFlagged("8136").equals(tag)) {
          return new PassportPromoModalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_passport_enrollment_banner is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/module_passport_how_it_works_0".equals(tag)) {
          // This binding class comes from app.resources.binding rather than app.ui.binding. It is
          // still selected only by this index and its tag.
          return new HowItWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_passport_how_it_works is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/module_passport_loyalty_faq_0".equals(tag)) {
          return new FaqCtaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_passport_loyalty_faq is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/module_passport_loyalty_tier_status_0".equals(tag)) {
          return new PassportLandingBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8135") + tag);
      }
      case 174: {
        if ("layout/module_passport_perks_0".equals(tag)) {
          return new ModulePassportPerksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_passport_perks is invalid. Received: " + tag);
      }
      case 175: {
        if (StringLookup.lookupStringFlagged("8134").equals(tag)) {
          return new PassportPromoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for module_passport_promo is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/module_passport_sign_up_0".equals(tag)) {
          return new PassportSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_passport_sign_up is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/module_passport_user_bar_0".equals(tag)) {
          return new TitleBodyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_passport_user_bar is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/module_passport_ways_to_earn_0".equals(tag)) {
          return new WaysToEarnBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8133") + tag);
      }
      case 179: {
        if ("layout/module_payment_information_0".equals(tag)) {
          return new PaymentMethodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_payment_information is invalid. Received: " + tag);
      }
      case 180: {
        if (StringLookup.lookupStringFlagged("8132").equals(tag)) {
          return new ProductContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_product_contents is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/module_product_promo_0".equals(tag)) {
          return new EnrollPromoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_product_promo is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/module_product_reviews_0".equals(tag)) {
          return new ReviewsSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_product_reviews is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/module_promotions_savings_0".equals(tag)) {
          return new DiscountBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8131") + tag);
      }
      case 184: {
        if ("layout/module_quick_customer_assistance_0".equals(tag)) {
          return new SupportActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_quick_customer_assistance is invalid. Received: " + tag);
      }
      case 185: {
        if (StringLookup.lookupStringFlagged("8130").equals(tag)) {
          return new QuickLinksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_quick_links is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/module_quick_payment_information_0".equals(tag)) {
          return new PaymentMethodsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for module_quick_payment_information is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/module_shop_subscription_0".equals(tag)) {
          return new ModuleShopSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_shop_subscription is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/module_shoppertainment_breaker_0".equals(tag)) {
          return new CyroMexBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8129") + tag);
      }
      case 189: {
        if ("layout/module_shoppertainment_card_0".equals(tag)) {
          return new LiveItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_shoppertainment_card is invalid. Received: " + tag);
      }
      case 190: {
        if (StringLookup.lookupStringFlagged("8128").equals(tag)) {
          return new LineIndicatorSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_shoppertainment_card_blade is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/module_shoppertainment_card_landscape_0".equals(tag)) {
          return new ShoppertainmentCardLandscapeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_shoppertainment_card_landscape is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/module_testimonial_exchange_0".equals(tag)) {
          return new TestimonialCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_testimonial_exchange is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/module_testimonial_quote_0".equals(tag)) {
          return new TestimonialsSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8127") + tag);
      }
      case 194: {
        if ("layout/module_upcoming_calendar_0".equals(tag)) {
          return new ContentUpcomingCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_upcoming_calendar is invalid. Received: " + tag);
      }
      case 195: {
        if (StringLookup.lookupStringFlagged("8126").equals(tag)) {
          return new HomeWelcomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_user_bar is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/module_view_all_calendar_events_0".equals(tag)) {
          return new AppBarScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_view_all_calendar_events is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/module_view_order_product_item_0".equals(tag)) {
          return new OrderItemDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for module_view_order_product_item is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/screen_account_0".equals(tag)) {
          return new ScreenAccountBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8125") + tag);
      }
      case 199: {
        if ("layout/screen_billing_address_0".equals(tag)) {
          return new BillingAddressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_billing_address is invalid. Received: " + tag);
      }
      case 200: {
        if (StringLookup.lookupStringFlagged("8124").equals(tag)) {
          return new MultipleOrderCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_cancel_multiple_order is invalid. Received: " + tag);
      }
    }
    // Only an index outside 151 to 200 gets here. For those, this method builds no binding and
    // returns null. A known index with the wrong tag throws instead, so null never means a tag
    // mismatch.
    return null;
  }
}
