package app.resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.GiftMessageBinding;
import app.ui.binding.DeliveryAddressBinding;
import app.ui.binding.BirthdayBinding;
import app.ui.binding.FilterDialogBinding;
import app.ui.binding.AddressBookBinding;
import app.ui.binding.FeedbackFragmentBinding;
import app.ui.binding.TopProductsBinding;
import app.ui.binding.ItemsFilterBinding;
import app.ui.binding.LiveNotificationBannerBinding;
import app.ui.binding.RecyclerSearchHistoryBinding;
import app.ui.binding.ReviewTextBinding;
import app.ui.binding.SubscriptionSettingsBinding;
import app.ui.binding.SignInBinding;
import app.ui.binding.FindOrderBindingImpl;
import app.ui.binding.MainNavBindingImpl;
import app.ui.binding.DeliveryDateBinding2;
import app.ui.binding.SearchResultsBinding;
import app.ui.binding.ConfirmationFormBinding;
import app.ui.binding.SignUpFormBinding;
import app.ui.binding.PlpItemBinding;
import app.ui.binding.DeliveryTimeBindingImpl;
import app.ui.binding.ChangePasswordBinding;
import app.ui.binding.GiftSetOptionsBinding;
import app.ui.binding.DeleteAccountDialogBinding;
import app.ui.binding.ChargeInfoBindingImpl;
import app.ui.binding.DialogPersonalizeGiftBinding;
import app.ui.binding.WineMapFragmentBinding;
import app.ui.binding.GiftMessageDialogBinding;
import app.ui.binding.GiftasticAchievementBinding;
import app.ui.binding.ContactUsOptionsBinding;
import app.ui.binding.ContentSearchSuggestionsBinding;
import app.ui.binding.AddressFormBinding;
import app.ui.binding.ProductOptionSectionBindingImpl;
import app.ui.binding.AddedToCartBinding;
import app.ui.binding.HealthSafetyBinding;
import app.ui.binding.FragmentMembershipDetailsBinding;
import app.ui.binding.FragmentSelectAddressBinding;
import app.ui.binding.BillingAddressBinding3;
import app.ui.binding.TooltipBinding;
import app.ui.binding.MailingAddressFormBinding;
import app.ui.binding.FuelInfoBinding;
import app.ui.binding.ContinueButtonBinding;
import app.ui.binding.DeliveryFeeBindingImpl;
import app.ui.binding.NavigateBackBindingImpl;
import app.ui.binding.SearchEmptyBinding;
import app.ui.binding.SortingTitleBinding;
import app.ui.binding.SubscriptionDisclaimerBinding;
import app.ui.binding.ReviewFormBinding;
import app.shop.client.ui.binding.ContentModifyOrderRecipientBinding;
import app.shop.client.ui.binding.ContentOccasionReminderBinding2;

import app.strings.StringLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for this module. It turns a layout id plus the root view tag into a concrete
 * ViewDataBinding, and maps tags and BR ids for the data binding runtime.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Internal layout ids used only as switch keys in createBindingForLayout3. They run 1 to 50 in
   * declaration order with no gaps. Two constants with the same value would be duplicate case
   * labels and fail to compile, so a new layout needs a fresh value and a matching case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_CONTENTADDON = 2;

  private static final int LAYOUT_CONTENTADDRESSBOOK = 3;

  private static final int LAYOUT_CONTENTADDRESSENTRY = 4;

  private static final int LAYOUT_CONTENTAGEVERIFICATION = 5;

  private static final int LAYOUT_CONTENTAPPFEEDBACK = 6;

  private static final int LAYOUT_CONTENTBILLINGADDRESS = 7;

  private static final int LAYOUT_CONTENTBIRTHDAYCAPTURE = 8;

  private static final int LAYOUT_CONTENTCHARGESINFORMATION = 9;

  private static final int LAYOUT_CONTENTCHECKOUTCHARGESDISCLAIMER = 10;

  private static final int LAYOUT_CONTENTCONTACTUSOPTION = 11;

  private static final int LAYOUT_CONTENTDELETEACCOUNT = 12;

  private static final int LAYOUT_CONTENTDELIVERYDATE = 13;

  private static final int LAYOUT_CONTENTDELIVERYTIME = 14;

  private static final int LAYOUT_CONTENTFILTERHEADER = 15;

  private static final int LAYOUT_CONTENTFILTERMODAL = 16;

  private static final int LAYOUT_CONTENTFUELCHARGE = 17;

  private static final int LAYOUT_CONTENTGIFTMESSAGE = 18;

  private static final int LAYOUT_CONTENTGIFTSETS = 19;

  private static final int LAYOUT_CONTENTLOCALFLORAL = 20;

  private static final int LAYOUT_CONTENTLOGINDIALOG = 21;

  private static final int LAYOUT_CONTENTMEMBERSHIPDETAILS = 22;

  private static final int LAYOUT_CONTENTMODIFYORDERDATE = 23;

  private static final int LAYOUT_CONTENTMODIFYORDERMESSAGE = 24;

  private static final int LAYOUT_CONTENTMODIFYORDERRECIPIENT = 25;

  private static final int LAYOUT_CONTENTNOTAVAILABLE = 26;

  private static final int LAYOUT_CONTENTOCCASIONREMINDER = 27;

  private static final int LAYOUT_CONTENTPERSONALIZEGIFT = 28;

  private static final int LAYOUT_CONTENTPLPFULLDESCRIPTION = 29;

  private static final int LAYOUT_CONTENTPRODUCTOPTION = 30;

  private static final int LAYOUT_CONTENTRECIPIENTADDRESS = 31;

  private static final int LAYOUT_CONTENTREGISTRATION = 32;

  private static final int LAYOUT_CONTENTRESETPASSWORD = 33;

  private static final int LAYOUT_CONTENTREVIEW = 34;

  private static final int LAYOUT_CONTENTREVIEWSORTINGOPTION = 35;

  private static final int LAYOUT_CONTENTSEARCHEMPTY = 36;

  private static final int LAYOUT_CONTENTSEARCHHISTORY = 37;

  private static final int LAYOUT_CONTENTSEARCHRESULTS = 38;

  private static final int LAYOUT_CONTENTSEARCHSUGGESTIONS = 39;

  private static final int LAYOUT_CONTENTSEARCHTOPPRODUCTS = 40;

  private static final int LAYOUT_CONTENTSELECTCONTACT = 41;

  private static final int LAYOUT_CONTENTSHIPPINGMETHODTOOLTIP = 42;

  private static final int LAYOUT_CONTENTSUBSCRIPTIONDISCLAIMER = 43;

  private static final int LAYOUT_CONTENTSUBSCRIPTIONSETTINGS = 44;

  private static final int LAYOUT_CONTENTTIERACHIEVEMENT = 45;

  private static final int LAYOUT_CONTENTTRACKORDER = 46;

  private static final int LAYOUT_CONTENTWINEMAP = 47;

  private static final int LAYOUT_CONTENTWRITEREVIEW = 48;

  private static final int LAYOUT_DIALOGLIVENOTIFICATION = 49;

  private static final int LAYOUT_DIALOGMAILINGADDRESSCONTENT = 50;

  /**
   * Builds the binding for one internal layout id, but only if the root view's tag matches the tag
   * expected for that layout. The id picks the branch and the tag is then checked; it is not
   * searched for. A tag from another layout, or another variant of the same layout, throws rather
   * than falling through to a different binding. Ids with no case, such as 0 or anything above 50,
   * skip the switch and return null.
   */
  private final ViewDataBinding createBindingForLayout3(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Every case body is wrapped in braces and ends in return or throw, so no case can fall
    // through into the next one.
    switch(layoutId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // The literal is the receiver of equals, so a null tag compares as false and ends in the
        // exception below instead of a NullPointerException. The binding class names do not mirror
        // the layout names (content_delivery_date builds ContinueButtonBinding), so keep each
        // pairing as it is when editing a case.
        if ("layout/activity_main_0".equals(tag)) {
          return new MainNavBindingImpl(component, view);
        }
        // String concatenation turns a null tag into the text "null", so a missing tag reads as
        // "Received: null".
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTADDON: {
        if ("layout/content_addon_0".equals(tag)) {
          return new AddedToCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_addon is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTADDRESSBOOK: {
        if ("layout/content_address_book_0".equals(tag)) {
          return new AddressBookBinding(component, view);
        }
        // The message text comes from StringLookup here, and the received tag is still appended
        // after it.
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8083") + tag);
      }
      case  LAYOUT_CONTENTADDRESSENTRY: {
        if ("layout/content_address_entry_0".equals(tag)) {
          return new DeliveryAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_address_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTAGEVERIFICATION: {
        // Here the expected tag comes from StringLookup.lookupStringFlagged rather than a literal,
        // and equals runs on the looked-up value. Whatever that call returns for "8082" is the
        // only tag accepted for content_age_verification.
        if (StringLookup.lookupStringFlagged("8082").equals(tag)) {
          return new ConfirmationFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_age_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTAPPFEEDBACK: {
        if ("layout/content_app_feedback_0".equals(tag)) {
          return new FeedbackFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_app_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTBILLINGADDRESS: {
        if ("layout/content_billing_address_0".equals(tag)) {
          return new BillingAddressBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for content_billing_address is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTBIRTHDAYCAPTURE: {
        if ("layout/content_birthday_capture_0".equals(tag)) {
          return new BirthdayBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8081") + tag);
      }
      case  LAYOUT_CONTENTCHARGESINFORMATION: {
        if ("layout/content_charges_information_0".equals(tag)) {
          return new ChargeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_charges_information is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTCHECKOUTCHARGESDISCLAIMER: {
        if (StringLookup.lookupStringFlagged("8080").equals(tag)) {
          return new DeliveryFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_checkout_charges_disclaimer is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTCONTACTUSOPTION: {
        if ("layout/content_contact_us_option_0".equals(tag)) {
          return new ContactUsOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_contact_us_option is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTDELETEACCOUNT: {
        if ("layout/content_delete_account_0".equals(tag)) {
          return new DeleteAccountDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTDELIVERYDATE: {
        if ("layout/content_delivery_date_0".equals(tag)) {
          return new ContinueButtonBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8079") + tag);
      }
      case  LAYOUT_CONTENTDELIVERYTIME: {
        if ("layout/content_delivery_time_0".equals(tag)) {
          return new DeliveryTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_delivery_time is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTFILTERHEADER: {
        if (StringLookup.lookupStringFlagged("8078").equals(tag)) {
          return new ItemsFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_filter_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTFILTERMODAL: {
        if ("layout/content_filter_modal_0".equals(tag)) {
          return new FilterDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_filter_modal is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTFUELCHARGE: {
        if ("layout/content_fuel_charge_0".equals(tag)) {
          return new FuelInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_fuel_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTGIFTMESSAGE: {
        if ("layout/content_gift_message_0".equals(tag)) {
          return new GiftMessageDialogBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8077") + tag);
      }
      case  LAYOUT_CONTENTGIFTSETS: {
        if ("layout/content_gift_sets_0".equals(tag)) {
          return new GiftSetOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_gift_sets is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTLOCALFLORAL: {
        if (StringLookup.lookupStringFlagged("8076").equals(tag)) {
          return new HealthSafetyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_local_floral is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTLOGINDIALOG: {
        if ("layout/content_login_dialog_0".equals(tag)) {
          return new SignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_login_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTMEMBERSHIPDETAILS: {
        if ("layout/content_membership_details_0".equals(tag)) {
          return new FragmentMembershipDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_membership_details is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTMODIFYORDERDATE: {
        if ("layout/content_modify_order_date_0".equals(tag)) {
          return new DeliveryDateBinding2(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8075") + tag);
      }
      case  LAYOUT_CONTENTMODIFYORDERMESSAGE: {
        if ("layout/content_modify_order_message_0".equals(tag)) {
          return new GiftMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_modify_order_message is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTMODIFYORDERRECIPIENT: {
        if (StringLookup.lookupStringFlagged("8074").equals(tag)) {
          return new ContentModifyOrderRecipientBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_modify_order_recipient is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTNOTAVAILABLE: {
        if ("layout/content_not_available_0".equals(tag)) {
          return new NavigateBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_not_available is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTOCCASIONREMINDER: {
        if ("layout/content_occasion_reminder_0".equals(tag)) {
          return new ContentOccasionReminderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for content_occasion_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTPERSONALIZEGIFT: {
        if ("layout/content_personalize_gift_0".equals(tag)) {
          return new DialogPersonalizeGiftBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8073") + tag);
      }
      case  LAYOUT_CONTENTPLPFULLDESCRIPTION: {
        if ("layout/content_plp_full_description_0".equals(tag)) {
          return new PlpItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_plp_full_description is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTPRODUCTOPTION: {
        if (StringLookup.lookupStringFlagged("8072").equals(tag)) {
          return new ProductOptionSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_product_option is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTRECIPIENTADDRESS: {
        if ("layout/content_recipient_address_0".equals(tag)) {
          return new AddressFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_recipient_address is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTREGISTRATION: {
        if ("layout/content_registration_0".equals(tag)) {
          return new SignUpFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTRESETPASSWORD: {
        if ("layout/content_reset_password_0".equals(tag)) {
          return new ChangePasswordBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8071") + tag);
      }
      case  LAYOUT_CONTENTREVIEW: {
        if ("layout/content_review_0".equals(tag)) {
          return new ReviewTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_review is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTREVIEWSORTINGOPTION: {
        if (StringLookup.lookupStringFlagged("8070").equals(tag)) {
          return new SortingTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_review_sorting_option is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSEARCHEMPTY: {
        if ("layout/content_search_empty_0".equals(tag)) {
          return new SearchEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_search_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSEARCHHISTORY: {
        if ("layout/content_search_history_0".equals(tag)) {
          return new RecyclerSearchHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSEARCHRESULTS: {
        if ("layout/content_search_results_0".equals(tag)) {
          return new SearchResultsBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8069") + tag);
      }
      case  LAYOUT_CONTENTSEARCHSUGGESTIONS: {
        if ("layout/content_search_suggestions_0".equals(tag)) {
          return new ContentSearchSuggestionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_search_suggestions is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSEARCHTOPPRODUCTS: {
        if (StringLookup.lookupStringFlagged("8068").equals(tag)) {
          return new TopProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_search_top_products is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSELECTCONTACT: {
        if ("layout/content_select_contact_0".equals(tag)) {
          return new FragmentSelectAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_select_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSHIPPINGMETHODTOOLTIP: {
        if ("layout/content_shipping_method_tooltip_0".equals(tag)) {
          return new TooltipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_shipping_method_tooltip is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSUBSCRIPTIONDISCLAIMER: {
        if ("layout/content_subscription_disclaimer_0".equals(tag)) {
          return new SubscriptionDisclaimerBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8067") + tag);
      }
      case  LAYOUT_CONTENTSUBSCRIPTIONSETTINGS: {
        if ("layout/content_subscription_settings_0".equals(tag)) {
          return new SubscriptionSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_subscription_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTTIERACHIEVEMENT: {
        if (StringLookup.lookupStringFlagged("8066").equals(tag)) {
          return new GiftasticAchievementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_tier_achievement is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTTRACKORDER: {
        if ("layout/content_track_order_0".equals(tag)) {
          return new FindOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_track_order is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTWINEMAP: {
        if ("layout/content_wine_map_0".equals(tag)) {
          return new WineMapFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_wine_map is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTWRITEREVIEW: {
        if ("layout/content_write_review_0".equals(tag)) {
          return new ReviewFormBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8065") + tag);
      }
      case  LAYOUT_DIALOGLIVENOTIFICATION: {
        if ("layout/dialog_live_notification_0".equals(tag)) {
          return new LiveNotificationBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMAILINGADDRESSCONTENT: {
        if (StringLookup.lookupStringFlagged("8064").equals(tag)) {
          return new MailingAddressFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mailing_address_content is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches no case, because every case either returns or throws.
    // Callers get null, not an exception, for an id this mapper does not handle.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The returned mappers are consulted alongside this one. This lets bindings from the base
    // adapters library resolve ids this class does not cover.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The result comes straight from InnerBrLookup.sKeys with no fallback or validation of
    // localId.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup so a null tag always maps to 0 without consulting sKeys.
    if (tag == null) {
      return 0;
    }
    // A tag absent from the map yields a null Integer. Returning it straight into an int would
    // unbox it and throw a NullPointerException, hence the check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null tag and an unknown tag both give 0, which matches no LAYOUT_ constant.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Layout tag to layout id lookup.
  public static class InnerLayoutIdLookup {
    /**
     * Static, so it is shared by every AppDataBinderMapper instance and read by getLayoutId
     * without locking. Keys are full tags in the form compared in createBindingForLayout3, and
     * values are the layout ids returned from getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>();
  }
}
