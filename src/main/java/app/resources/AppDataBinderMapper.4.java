package app.resources;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.SubscriptionFaqBinding;
import app.ui.binding.ItemAddonBinding;
import app.ui.binding.MonthItemBinding;
import app.ui.binding.SuggestionBinding;
import app.ui.binding.CountryItemBinding;
import app.ui.binding.OrderItemDetailsBinding;
import app.ui.binding.CyoHeaderBinding;
import app.ui.binding.ShoppertainmentTitleBinding;
import app.ui.binding.ProductItemBinding2;
import app.ui.binding.SuggestionItemBindingImpl;
import app.ui.binding.BirthdayItemBinding;
import app.ui.binding.ReminderOptionBinding;
import app.ui.binding.ProductOptionNameBinding;
import app.ui.binding.ProgressBarBinding;
import app.ui.binding.SubscriptionConfirmationBindingImpl;
import app.ui.binding.PersonalizeLineBinding;
import app.ui.binding.OrderItemBinding2;
import app.ui.binding.CartItemDetailsBinding;
import app.ui.binding.AddressItemBindingImpl;
import app.ui.binding.ItemTypeStateBinding;
import app.ui.binding.DeliveryOptionItemBinding;
import app.ui.binding.ContactItemBinding;
import app.ui.binding.AddressItemBinding;
import app.ui.binding.DeepLinkBannerBinding;
import app.ui.binding.CartItemBinding2;
import app.ui.binding.GreetingCardItemBinding;
import app.ui.binding.DialogPassportPromoBindingImpl;
import app.ui.binding.ItemOccasionReminderBindingImpl;
import app.ui.binding.EarnPointsItemBinding;
import app.ui.binding.OrderItemBindingImpl;
import app.ui.binding.ProductFlavorBinding;
import app.ui.binding.SurchargeBinding;
import app.ui.binding.FilterSubcategoryBinding;
import app.ui.binding.CheckoutItemBindingImpl;
import app.ui.binding.PriceBreakdownBinding;
import app.ui.binding.ProductOptionBinding;
import app.ui.binding.CodeItemBinding;
import app.ui.binding.FilterSubcategoriesBinding;
import app.ui.binding.SelectableItemBinding;
import app.ui.binding.AddonItemBindingImpl2;
import app.ui.binding.ReadMoreCardBindingImpl;
import app.ui.binding.LiveSparkleBindingImpl;
import app.ui.binding.PassportPromoDialogBindingImpl;
import app.ui.binding.VerifyAddressBinding;
import app.ui.binding.GiftPerksBinding;
import app.ui.binding.PaymentCardItemBinding2;
import app.ui.binding.ItemDetailHeaderBindingImpl;
import app.ui.binding.OrderItemDetailsBinding3;
import app.ui.binding.DeliveryMonthItemBinding;
import app.ui.binding.ItemPassportBenefitBinding;

import app.strings.ResourceStrings;

// Maps layout ids to the matching binding constructors for the app's UI layouts.
public class AppDataBinderMapper extends DataBinderMapper {

  /**
   * Builds the binding for one layout id, but only after checking that the root view's tag names
   * the layout that id stands for. Each handled id has exactly one accepted tag and one binding
   * class. A mismatched tag always throws rather than falling back to another case. An id with no
   * case returns null.
   */
  private final ViewDataBinding createBindingForLayoutId(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Cases run from 51 to 100 and are not in numeric order (53 sits before 52). Order does not
    // affect dispatch, because every case block ends in a return or a throw, so none falls through
    // into the next.
    switch(localizedLayoutId) {
          case  51: {
        // The constant is the receiver of equals, so a null tag just fails the match and reaches
        // the throw with "Received: null" instead of a NullPointerException.
        if ("layout/dialog_passport_promo_0".equals(tag)) {
          return new DialogPassportPromoBindingImpl(bindingComponent, view);
        }
        // The message repeats the layout name and appends the tag actually received, so a view
        // inflated from the wrong layout can be traced from the exception alone.
        throw new IllegalArgumentException("The tag for dialog_passport_promo is invalid. Received: " + tag);
      }
          case  53: {
        // The tag in each case must stay paired with its own id. Moving this check under case 52
        // would make both passport promo dialogs reject their own views.
        if ("layout/dialog_price_breakdown_content_0".equals(tag)) {
          return new PriceBreakdownBinding(bindingComponent, view);
        }
        // The message prefix here comes from ResourceStrings instead of a literal. The received
        // tag is still appended the same way as in the literal cases.
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8103") + tag);
      }
          case  52: {
        if ("layout/dialog_passport_promo_non_sub_0".equals(tag)) {
          return new PassportPromoDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_passport_promo_non_sub is invalid. Received: " + tag);
      }
          case  54: {
        if ("layout/dialog_subscription_confirmation_content_0".equals(tag)) {
          return new SubscriptionConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscription_confirmation_content is invalid. Received: " + tag);
      }
          case  55: {
        // The expected tag in this case comes from ResourceStrings rather than a literal. The
        // match, the constructor call and the throw on mismatch work the same as in the literal
        // cases.
        if (ResourceStrings.lookupStringFlagged("8102").equals(tag)) {
          return new SubscriptionFaqBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscription_faq is invalid. Received: " + tag);
      }
          case  56: {
        if ("layout/dialog_verify_address_content_0".equals(tag)) {
          return new VerifyAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verify_address_content is invalid. Received: " + tag);
      }
          case  57: {
        // For example, id 57 with tag "layout/item_addon_child_0" yields an AddonItemBindingImpl2.
        // The same id with "layout/item_addon_parent_0" throws "The tag for item_addon_child is
        // invalid. Received: layout/item_addon_parent_0", even though that tag is valid for id 58.
        if ("layout/item_addon_child_0".equals(tag)) {
          return new AddonItemBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_addon_child is invalid. Received: " + tag);
      }
          case  58: {
        // This tag differs from case 57 only in "parent" versus "child". The equals check is
        // exact, so near-identical tags never cross over.
        if ("layout/item_addon_parent_0".equals(tag)) {
          return new ItemAddonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8101") + tag);
      }
          case  59: {
        // This case and id 75 both cover address entry suggestions but bind different classes.
        // Only the tag decides which one applies, so the two tags must stay distinct.
        if ("layout/item_address_entry_suggestion_0".equals(tag)) {
          return new SuggestionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address_entry_suggestion is invalid. Received: " + tag);
      }
          case  60: {
        if (ResourceStrings.lookupStringFlagged("8100").equals(tag)) {
          return new CodeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_applied_discount is invalid. Received: " + tag);
      }
          case  61: {
        if ("layout/item_cancel_order_0".equals(tag)) {
          return new OrderItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cancel_order is invalid. Received: " + tag);
      }
          case  62: {
        if ("layout/item_card_address_0".equals(tag)) {
          return new AddressItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_address is invalid. Received: " + tag);
      }
          case  63: {
        // Case 64's tag starts with this one's text before the "_0" suffix. Because the match is
        // exact, a quick checkout view never binds as a plain cart card, and a plain cart card
        // never binds as a quick checkout view.
        if ("layout/item_card_cart_0".equals(tag)) {
          return new CartItemDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8099") + tag);
      }
          case  64: {
        if ("layout/item_card_cart_quick_checkout_0".equals(tag)) {
          return new CheckoutItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_cart_quick_checkout is invalid. Received: " + tag);
      }
          case  65: {
        if (ResourceStrings.lookupStringFlagged("8098").equals(tag)) {
          return new BirthdayItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_contact is invalid. Received: " + tag);
      }
          case  66: {
        if ("layout/item_card_select_contact_0".equals(tag)) {
          return new ContactItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_select_contact is invalid. Received: " + tag);
      }
          case  67: {
        if ("layout/item_contact_us_option_0".equals(tag)) {
          return new ProductOptionNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_us_option is invalid. Received: " + tag);
      }
          case  68: {
        // Id 69 is the "_primary" variant of this header and has its own binding class. Both tags
        // are full strings, so neither can satisfy the other case.
        if ("layout/item_content_landing_header_0".equals(tag)) {
          return new ShoppertainmentTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8097") + tag);
      }
          case  69: {
        if ("layout/item_content_landing_header_primary_0".equals(tag)) {
          return new DeepLinkBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_content_landing_header_primary is invalid. Received: " + tag);
      }
          case  70: {
        if (ResourceStrings.lookupStringFlagged("8096").equals(tag)) {
          return new ProductFlavorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_create_your_own_products is invalid. Received: " + tag);
      }
          case  71: {
        if ("layout/item_cyo_header_0".equals(tag)) {
          return new CyoHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cyo_header is invalid. Received: " + tag);
      }
          case  72: {
        if ("layout/item_delivery_month_0".equals(tag)) {
          return new MonthItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_delivery_month is invalid. Received: " + tag);
      }
          case  73: {
        if ("layout/item_delivery_time_0".equals(tag)) {
          return new DeliveryMonthItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8095") + tag);
      }
          case  74: {
        if ("layout/item_detail_header_0".equals(tag)) {
          return new ItemDetailHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_header is invalid. Received: " + tag);
      }
          case  75: {
        if (ResourceStrings.lookupStringFlagged("8094").equals(tag)) {
          return new SuggestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dropdown_address_entry_suggestion is invalid. Received: " + tag);
      }
          case  76: {
        if ("layout/item_editorial_content_0".equals(tag)) {
          return new ReadMoreCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_editorial_content is invalid. Received: " + tag);
      }
          case  77: {
        // Every accepted tag has the form "layout/<name>_0". Only that exact string is accepted
        // for each id, so a view whose tag uses any other suffix or prefix throws here.
        if ("layout/item_empty_state_0".equals(tag)) {
          return new ItemTypeStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_state is invalid. Received: " + tag);
      }
          case  78: {
        if ("layout/item_filter_child_checkbox_0".equals(tag)) {
          return new FilterSubcategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8093") + tag);
      }
          case  79: {
        if ("layout/item_filter_parent_0".equals(tag)) {
          return new FilterSubcategoriesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_parent is invalid. Received: " + tag);
      }
          case  80: {
        if (ResourceStrings.lookupStringFlagged("8092").equals(tag)) {
          return new SelectableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_flex_option is invalid. Received: " + tag);
      }
          case  81: {
        if ("layout/item_gift_set_options_product_0".equals(tag)) {
          return new CartItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_set_options_product is invalid. Received: " + tag);
      }
          case  82: {
        if ("layout/item_greeting_card_0".equals(tag)) {
          return new GreetingCardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_greeting_card is invalid. Received: " + tag);
      }
          case  83: {
        if ("layout/item_international_country_0".equals(tag)) {
          return new CountryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8091") + tag);
      }
          case  84: {
        if ("layout/item_live_quick_link_0".equals(tag)) {
          return new LiveSparkleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_quick_link is invalid. Received: " + tag);
      }
          case  85: {
        if (ResourceStrings.lookupStringFlagged("8090").equals(tag)) {
          return new ProgressBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_load_more_loader is invalid. Received: " + tag);
      }
          case  86: {
        if ("layout/item_mailing_address_0".equals(tag)) {
          return new AddressItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mailing_address is invalid. Received: " + tag);
      }
          case  87: {
        if ("layout/item_occasion_reminder_option_0".equals(tag)) {
          return new ReminderOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_occasion_reminder_option is invalid. Received: " + tag);
      }
          case  88: {
        if ("layout/item_occasions_and_reminders_0".equals(tag)) {
          return new ItemOccasionReminderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8089") + tag);
      }
          case  89: {
        if ("layout/item_order_0".equals(tag)) {
          return new OrderItemDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
          case  90: {
        if (ResourceStrings.lookupStringFlagged("8088").equals(tag)) {
          // As with the other cases, the binding gets the same bindingComponent and view that were
          // passed in. No check beyond the tag is made before construction.
          return new OrderItemDetailsBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_product is invalid. Received: " + tag);
      }
          case  91: {
        if ("layout/item_order_header_0".equals(tag)) {
          return new OrderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_header is invalid. Received: " + tag);
      }
          case  92: {
        if ("layout/item_order_summary_0".equals(tag)) {
          return new ProductItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_summary is invalid. Received: " + tag);
      }
          case  93: {
        if ("layout/item_passport_benefit_0".equals(tag)) {
          return new ItemPassportBenefitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8087") + tag);
      }
          case  94: {
        if ("layout/item_passport_perk_0".equals(tag)) {
          return new GiftPerksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_passport_perk is invalid. Received: " + tag);
      }
          case  95: {
        if (ResourceStrings.lookupStringFlagged("8086").equals(tag)) {
          return new EarnPointsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_passport_ways_to_earn is invalid. Received: " + tag);
      }
          case  96: {
        if ("layout/item_payment_card_0".equals(tag)) {
          return new PaymentCardItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_card is invalid. Received: " + tag);
      }
          case  97: {
        if ("layout/item_personalize_gift_text_0".equals(tag)) {
          return new PersonalizeLineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personalize_gift_text is invalid. Received: " + tag);
      }
          case  98: {
        if ("layout/item_pmall_shipping_method_0".equals(tag)) {
          return new DeliveryOptionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8085") + tag);
      }
          case  99: {
        if ("layout/item_price_breakdown_0".equals(tag)) {
          return new SurchargeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_price_breakdown is invalid. Received: " + tag);
      }
          case  100: {
        if (ResourceStrings.lookupStringFlagged("8084").equals(tag)) {
          return new ProductOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_option is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100, because every handled case returns or throws before
    // this line. A null result therefore means the id is not covered here, not that the tag was
    // wrong.
    return null;
  }

}
