package app.resources;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.strings.StringLookup;
import app.ui.binding.AppBarPassportBinding;
import app.ui.binding.CancelOrderBinding;
import app.ui.binding.CancelOrderItemBinding2;
import app.ui.binding.CancelSubscriptionBinding;
import app.ui.binding.CartBinding;
import app.ui.binding.CheckoutReviewBindingImpl;
import app.ui.binding.CheckoutScreenBinding;
import app.ui.binding.CheckoutSignInBinding;
import app.ui.binding.CheckoutSignInBindingImpl;
import app.ui.binding.ConnectionErrorBinding;
import app.ui.binding.ContactAddressFormBinding;
import app.ui.binding.DateSelectorBinding;
import app.ui.binding.DeliveryDateBindingImpl;
import app.ui.binding.DeliveryDateSelectorBinding3;
import app.ui.binding.DeliveryLocationBinding;
import app.ui.binding.EditProfileBinding;
import app.ui.binding.ErrorPageBinding;
import app.ui.binding.FragmentAddressBookBinding;
import app.ui.binding.FragmentDeliveryDateSelectorBinding;
import app.ui.binding.GreetingCardBindingImpl;
import app.ui.binding.GuestWelcomeBinding;
import app.ui.binding.HelpScreenBinding;
import app.ui.binding.HomeContentBinding;
import app.ui.binding.IdeasContentBinding;
import app.ui.binding.KlarnaPaymentBinding;
import app.ui.binding.GalveviaBinding;
import app.ui.binding.ListingContentBinding;
import app.ui.binding.ListingContentBinding2;
import app.ui.binding.ManageSubscriptionBinding;
import app.ui.binding.ModifyOrderBinding;
import app.ui.binding.ModifyOrderDetailBinding;
import app.ui.binding.NextButtonBarBinding;
import app.ui.binding.OrderConfirmationBinding;
import app.ui.binding.OrderDetailsBindingImpl;
import app.ui.binding.OrdersListBinding;
import app.ui.binding.PassportProgramBinding;
import shop.client.android.resources.binding.PaymentMethodScreenBinding;
import app.ui.binding.PaymentReviewBinding;
import app.ui.binding.ProductDetailBinding;
import app.ui.binding.ScreenInternationalCountriesBinding;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.ShopFragmentBinding;
import app.ui.binding.SubscriptionProductDetailsBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.ToolbarBinding2;
import app.ui.binding.UpdateNowBinding;
import app.ui.binding.UpdatePaymentMethodBinding;
import app.ui.binding.ViewDatePickerBinding;
import shop.client.android.resources.binding.WebviewScreenBinding2;
import app.ui.binding.ZipCodeEntryBindingImpl;

/**
 * Maps a numeric layout id plus the tag found on the view to the matching generated binding class.
 * Every binding built here receives the same DataBindingComponent that the caller passed in.
 */
public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Returns a new binding for the given view, or null if localizedLayoutId is not one of the
     * handled ids. The handled ids are the contiguous range 201 to 250, each appearing exactly
     * once. An id inside that range is trusted only when the tag also matches. A matching id with
     * any other tag throws IllegalArgumentException instead of returning null. This lets a caller
     * tell "id not handled" (null) apart from "view does not carry the expected tag" (exception).
     * For example, 203 with "layout/screen_cart_0" yields a CartBinding, 203 with
     * "layout/screen_checkout_0" throws, and 251 returns null.
     */
    private final ViewDataBinding bindingForTag(
            final DataBindingComponent bindingComponent, final View view, final int localizedLayoutId,
            final Object tag) {
        // id is fixed at 1, so this bit test always passes and the switch below is always reached.
        final int id = 1;
        if ((id & 1) != 0) {
            // Cases are not in numeric order, and none falls through: each one either returns or
            // throws. Reordering them changes nothing. Adding a case only requires that its id is
            // not already used, because a duplicate label will not compile.
            switch (localizedLayoutId) {
                case  201: {
                    // The literal is on the left of equals, so a null tag cannot throw
                    // NullPointerException here. It simply fails the match, and the exception
                    // message then ends in "null". The comparison is exact and case sensitive,
                    // including the "_0" suffix.
                    if ("layout/screen_cancel_order_0".equals(tag)) {
                        // The view is passed through unchanged as the root of the new binding, and
                        // a fresh binding is created on every matching call.
                        return new CancelOrderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_cancel_order is invalid. Received: " + tag);
                }
                case  202: {
                    if ("layout/screen_cancel_subscription_0".equals(tag)) {
                        return new CancelSubscriptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_cancel_subscription is invalid. Received: " + tag);
                }
                case  225: {
                    // Here the expected tag is not written as a literal but obtained from
                    // StringLookup. This case therefore matches only whatever that call returns
                    // for the key. The same key-based pattern is used by cases 210, 230, 245, 250,
                    // 215, 220, 235, 240 and 205.
                    if (StringLookup.lookupStringFlagged("8154").equals(tag)) {
                        return new AppBarPassportBinding(bindingComponent, view);
                    }
                    // The message names the layout the id belongs to and appends the received tag
                    // verbatim, so a mismatch can be traced from the log alone.
                    throw new IllegalArgumentException(
                            "The tag for screen_passport_loyalty_landing is invalid. Received: " + tag);
                }
                case  210: {
                    if (StringLookup.lookupStringFlagged("8160").equals(tag)) {
                        return new HomeContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_home is invalid. Received: " + tag);
                }
                case  211: {
                    if ("layout/screen_ideas_0".equals(tag)) {
                        return new IdeasContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_ideas is invalid. Received: " + tag);
                }
                case  214: {
                    if ("layout/screen_galvevia_0".equals(tag)) {
                        return new GalveviaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_galvevia is invalid. Received: " + tag);
                }
                case  230: {
                    if (StringLookup.lookupStringFlagged("8152").equals(tag)) {
                        return new EditProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_profile is invalid. Received: " + tag);
                }
                case  234: {
                    if ("layout/screen_shop_0".equals(tag)) {
                        return new ShopFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_shop is invalid. Received: " + tag);
                }
                case  245: {
                    if (StringLookup.lookupStringFlagged("8146").equals(tag)) {
                        return new DeliveryDateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_delivery_date is invalid. Received: " + tag);
                }
                case  250: {
                    if (StringLookup.lookupStringFlagged("8144").equals(tag)) {
                        return new NextButtonBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_modify_order_cta_footer is invalid. Received: " + tag);
                }
                case  217: {
                    if ("layout/screen_manage_subscription_0".equals(tag)) {
                        return new ManageSubscriptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_manage_subscription is invalid. Received: " + tag);
                }
                case  215: {
                    if (StringLookup.lookupStringFlagged("8158").equals(tag)) {
                        // The class chosen is fixed by the id and tag alone. Its name need not
                        // echo the layout name in the message: this case builds HelpScreenBinding
                        // under the screen_login message, and case 241 builds PaymentReviewBinding
                        // for view_checkout_header.
                        return new HelpScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_login is invalid. Received: " + tag);
                }
                case  238: {
                    if (("layout/view_app_bar_back_navigation_0").equals(tag)) {
                        return new ToolbarBinding2(bindingComponent, view);
                    }
                    // In this case the message prefix comes from StringLookup rather than a
                    // literal, but the received tag is still appended at the end. Cases 218, 228,
                    // 208, 203, 233, 243, 248, 213 and 223 build their messages the same way.
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8149") + tag);
                }
                case  239: {
                    if ("layout/view_app_bar_simple_0".equals(tag)) {
                        return new ToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_app_bar_simple is invalid. Received: " + tag);
                }
                case  229: {
                    if (("layout/screen_product_listing_0").equals(tag)) {
                        return new ListingContentBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_product_listing is invalid. Received: " + tag);
                }
                case  232: {
                    if (("layout/screen_recommended_product_listing_0").equals(tag)) {
                        return new ListingContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_recommended_product_listing is invalid. Received: " + tag);
                }
                case  218: {
                    if (("layout/screen_modify_order_0").equals(tag)) {
                        return new ModifyOrderDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8157") + tag);
                }
                case  219: {
                    if (("layout/screen_modify_order_submission_0").equals(tag)) {
                        return new ModifyOrderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_modify_order_submission is invalid. Received: " + tag);
                }
                case  212: {
                    if (("layout/screen_inapp_update_0").equals(tag)) {
                        return new UpdateNowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_inapp_update is invalid. Received: " + tag);
                }
                case  228: {
                    if (("layout/screen_product_detail_0").equals(tag)) {
                        return new ProductDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8153") + tag);
                }
                case  208: {
                    if ("layout/screen_content_failure_0".equals(tag)) {
                        return new ConnectionErrorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8161") + tag);
                }
                case  231: {
                    if (("layout/screen_quick_pay_checkout_0").equals(tag)) {
                        return new CheckoutScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_quick_pay_checkout is invalid. Received: " + tag);
                }
                case  226: {
                    if (("layout/screen_payment_method_0").equals(tag)) {
                        // PaymentMethodScreenBinding comes from a different package than most
                        // bindings here, so moving or renaming it means updating its import
                        // separately. The same applies to WebviewScreenBinding2 in case 237.
                        return new PaymentMethodScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_payment_method is invalid. Received: " + tag);
                }
                case  203: {
                    if ("layout/screen_cart_0".equals(tag)) {
                        return new CartBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8163") + tag);
                }
                case  236: {
                    if ("layout/screen_update_payment_method_0".equals(tag)) {
                        return new UpdatePaymentMethodBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_update_payment_method is invalid. Received: " + tag);
                }
                case  237: {
                    if (("layout/screen_webview_0").equals(tag)) {
                        return new WebviewScreenBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_webview is invalid. Received: " + tag);
                }
                case  233: {
                    if ("layout/screen_search_0".equals(tag)) {
                        return new SearchBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8151") + tag);
                }
                case  220: {
                    if (StringLookup.lookupStringFlagged("8156").equals(tag)) {
                        return new OrderConfirmationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_order_confirmation is invalid. Received: " + tag);
                }
                case  235: {
                    if (StringLookup.lookupStringFlagged("8150").equals(tag)) {
                        return new SubscriptionProductDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_subscription_product_details is invalid. Received: " + tag);
                }
                case  222: {
                    if (("layout/screen_orders_0").equals(tag)) {
                        return new OrdersListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_orders is invalid. Received: " + tag);
                }
                case  243: {
                    if ("layout/view_date_picker_0".equals(tag)) {
                        return new ViewDatePickerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8147") + tag);
                }
                case  244: {
                    if ("layout/view_date_selector_0".equals(tag)) {
                        return new DateSelectorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_date_selector is invalid. Received: " + tag);
                }
                case  221: {
                    if (("layout/screen_order_details_0").equals(tag)) {
                        return new OrderDetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_order_details is invalid. Received: " + tag);
                }
                case  204: {
                    if ("layout/screen_checkout_0".equals(tag)) {
                        return new CheckoutReviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_checkout is invalid. Received: " + tag);
                }
                case  240: {
                    if (StringLookup.lookupStringFlagged("8148").equals(tag)) {
                        return new CancelOrderItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_cancel_order_item is invalid. Received: " + tag);
                }
                case  242: {
                    if (("layout/view_checkout_sign_in_0").equals(tag)) {
                        return new CheckoutSignInBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_checkout_sign_in is invalid. Received: " + tag);
                }
                case  205: {
                    if (StringLookup.lookupStringFlagged("8162").equals(tag)) {
                        return new CheckoutSignInBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_checkout_sign_in is invalid. Received: " + tag);
                }
                case  209: {
                    if (("layout/screen_delivery_date_selector_0").equals(tag)) {
                        return new DeliveryDateSelectorBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_delivery_date_selector is invalid. Received: " + tag);
                }
                case  241: {
                    if ("layout/view_checkout_header_0".equals(tag)) {
                        return new PaymentReviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_checkout_header is invalid. Received: " + tag);
                }
                case  227: {
                    if (("layout/screen_pmall_delivery_date_selector_0").equals(tag)) {
                        return new FragmentDeliveryDateSelectorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_pmall_delivery_date_selector is invalid. Received: " + tag);
                }
                case  248: {
                    if (("layout/view_location_selector_0").equals(tag)) {
                        return new ZipCodeEntryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8145") + tag);
                }
                case  224: {
                    if (("layout/screen_passport_landing_0").equals(tag)) {
                        return new PassportProgramBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_passport_landing is invalid. Received: " + tag);
                }
                case  249: {
                    if (("layout/view_location_type_option_selection_0").equals(tag)) {
                        return new DeliveryLocationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_location_type_option_selection is invalid. Received: " + tag);
                }
                case  206: {
                    if (("layout/screen_contact_book_0").equals(tag)) {
                        return new FragmentAddressBookBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_contact_book is invalid. Received: " + tag);
                }
                case  216: {
                    if (("layout/screen_login_signup_0").equals(tag)) {
                        return new GuestWelcomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_login_signup is invalid. Received: " + tag);
                }
                case  207: {
                    if (("layout/screen_contact_form_0").equals(tag)) {
                        return new ContactAddressFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_contact_form is invalid. Received: " + tag);
                }
                case  246: {
                    if ("layout/view_greeting_card_0".equals(tag)) {
                        return new GreetingCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_greeting_card is invalid. Received: " + tag);
                }
                case  247: {
                    if (("layout/view_klarna_payment_information_0").equals(tag)) {
                        return new KlarnaPaymentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_klarna_payment_information is invalid. Received: " + tag);
                }
                case  213: {
                    if (("layout/screen_international_countries_0").equals(tag)) {
                        return new ScreenInternationalCountriesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8159") + tag);
                }
                case  223: {
                    if ("layout/screen_outage_0".equals(tag)) {
                        return new ErrorPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8155") + tag);
                }
            }
        }
        // Reached only for ids outside 201 to 250. A tag mismatch inside the range never gets
        // here, because each of those cases throws.
        return null;
    }

}
