/*
 * Binds the checkout activity to its inflated layout. The constructor finds each required view in
 * the source hierarchy by resource id, casts it to the declared widget class and writes it into a
 * field of the activity. Views that react to taps also get a debouncing listener that forwards
 * every tap to the activity's one onViewClicked(View) handler. Those tap-enabled views are kept in
 * this object's own fields so unbind can detach their listeners later. The expected order is one
 * construction once the layout exists, then a single unbind that clears the activity's view fields
 * and the listeners; a second unbind throws.
 */
package com.brabebex.androidapp2.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.widget.CustomeSpinner;
import com.brabebex.androidapp2.widget.InputAutoCompleteTextView;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;
import com.visa.checkout.CheckoutButton;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold it through that interface and
 * release everything with one unbind call. Lookup, casting and the error messages for missing or
 * mistyped views come from butterknife.internal.Utils. The instance holds only the activity and
 * the raw tap-enabled views.
 */
public class NewSecureCheckoutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the bound/unbound flag. unbind sets
   * it to null before anything else, and a later call that finds null throws instead of clearing
   * again.
   */
  private NewSecureCheckoutActivity target;

  /**
   * Each view* field keeps the raw View of one tap-enabled widget, separate from the typed field
   * on the activity. unbind clears the activity fields and this.target before it removes
   * listeners, so it needs its own references to reach these widgets. Each field is set in the
   * constructor after its cast succeeds and before its listener is attached. A new clickable
   * binding needs a field here, the four-step block in the constructor and the matching pair of
   * lines at the end of unbind.
   */
  private View viewTabShipping;

  private View viewTabPayment;

  private View viewShippingManageAddress;

  private View viewProductdetailLocation;

  private View viewCbUseAsBillingAddress;

  private View viewSuggestionText;

  private View viewSuggestionText2;

  private View viewCbUseThisGiftMessage;

  private View viewShppingContinue;

  private View viewEditCardMonth;

  private View viewEditCardYear;

  private View viewTextVisaCheckout;

  private View viewCbUseAsShippingAddress;

  private View viewBillingProductdetailLocation;

  private View viewPromocodeHeader;

  private View viewTextPromocodeApply;

  private View viewGiftVoucherHeader;

  private View viewTextGiftcardApply;

  private View viewResetGiftcard;

  private View viewServiceChagreInfo;

  private View viewShippingChagreInfo;

  private View viewIvInfo;

  private View viewCheckboxLayout;

  private View viewDtDateValue;

  private View viewSecureCheckOutButtonSubmitOrder;

  private View viewBtnSubmitKlarna;

  private View viewTxtChangeAddress;

  private View viewDtwInfo;

  private View viewSubmitPayPalLayout;

  private View viewSecureCheckOutGooglePaySubmitOrder;

  private View viewTermsOfUse;

  private View viewPrivacyPolicy;

  private View viewPassportCross;

  private View viewResetCardNo;

  private View viewTextAdresss;

  private View viewEditTextBillingCountry;

  private View viewTextViewTermConditionsId;

  private View viewEdtcountry;

  private View viewSubmitVenmoLayout;

  @UiThread
  public NewSecureCheckoutActivity_ViewBinding(NewSecureCheckoutActivity target, View source) {
    // Kept only for unbind. The listeners created below capture the constructor parameter target,
    // not this field, so nulling this field later does not by itself stop them from calling the
    // activity.
    this.target = target;

    // Reused scratch reference. Each tap-enabled binding first fetches its widget here as a plain
    // View, so the one object can be cast for the activity field, saved in a view* field and given
    // a listener without a second lookup.
    View view;
    // Plain bindings use findRequiredViewAsType, which finds and casts in one call. The class
    // argument has to match what the layout inflates, though a subclass instance also passes. If
    // img_powered_by_google were inflated as a TextView, the cast to ImageView would fail and
    // construction would stop at this line.
    target.mImgPoweredGoogle = Utils.findRequiredViewAsType(source, R.id.img_powered_by_google, "field 'mImgPoweredGoogle'", ImageView.class);
    target.mBillingImgPoweredGoogle = Utils.findRequiredViewAsType(source, R.id.billing_img_powered_by_google, "field 'mBillingImgPoweredGoogle'", ImageView.class);
    target.mLeftDrawableShipping = Utils.findRequiredViewAsType(source, R.id.left_drawable_shipping, "field 'mLeftDrawableShipping'", TextView.class);
    // Tap-enabled bindings take four steps in a fixed order: find as View, cast into the activity
    // field, remember in the view* field, attach the listener. The listener comes last, so a
    // failed cast throws before any handler exists for that widget.
    view = Utils.findRequiredView(source, R.id.tab_shipping, "field 'mTabShipping' and method 'onViewClicked'");
    target.mTabShipping = Utils.castView(view, R.id.tab_shipping, "field 'mTabShipping'", RelativeLayout.class);
    viewTabShipping = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A click clears
    // the flag, posts a reset to the view's message queue, then calls doClick. Any further tap on
    // this tab or on any other debounced widget here is dropped until the posted reset runs. So a
    // quick tap on the shipping tab followed by one on the payment tab reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every tap-enabled widget in this class forwards to the same onViewClicked and passes the
        // clicked view. Behaviour that differs per widget therefore has to come from inspecting
        // clickedView inside that method, for example its getId().
        target.onViewClicked(clickedView);
      }
    });
    target.mLeftDrawablePayment = Utils.findRequiredViewAsType(source, R.id.left_drawable_payment, "field 'mLeftDrawablePayment'", TextView.class);
    // tab_payment follows the same pattern as tab_shipping. Calling setOnClickListener makes a
    // RelativeLayout clickable, so a tap on a non-clickable child inside either tab is handled by
    // the tab's listener.
    view = Utils.findRequiredView(source, R.id.tab_payment, "field 'mTabPayment' and method 'onViewClicked'");
    target.mTabPayment = Utils.castView(view, R.id.tab_payment, "field 'mTabPayment'", RelativeLayout.class);
    viewTabPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredView with no class argument gives the activity a plain View, so no cast can fail
    // here; only the id's presence is checked. view_promocode, view_giftcard and
    // secure_chk_child_item_text further down are bound the same way.
    target.mTabShippingSelector = Utils.findRequiredView(source, R.id.tab_shipping_selector, "field 'mTabShippingSelector'");
    target.mTabPaymentSelector = Utils.findRequiredView(source, R.id.tab_payment_selector, "field 'mTabPaymentSelector'");
    // The quoted descriptions only feed error messages; the lookup itself uses the R.id constant.
    // The field name keeps its spelling mTextTabShpiping, and renaming a layout id means changing
    // the constant, not the string.
    target.mTextTabShpiping = Utils.findRequiredViewAsType(source, R.id.text_tab_shipping, "field 'mTextTabShpiping'", TextView.class);
    target.mTextTabPayment = Utils.findRequiredViewAsType(source, R.id.text_tab_payment, "field 'mTextTabPayment'", TextView.class);
    // The shipping and payment sections are both looked up in this one constructor, so both must
    // be present in the same inflated hierarchy. A section hidden with visibility still resolves,
    // but one left out of the layout stops construction.
    target.mLayoutCheckoutShipping = Utils.findRequiredViewAsType(source, R.id.layout_checkout_shipping, "field 'mLayoutCheckoutShipping'", LinearLayout.class);
    target.mLayoutCheckoutPayment = Utils.findRequiredViewAsType(source, R.id.layout_checkout_payment, "field 'mLayoutCheckoutPayment'", LinearLayout.class);
    target.mProductImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'mProductImage'", ImageView.class);
    target.mProductTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'mProductTitle'", TextView.class);
    target.mProductPriceRed = Utils.findRequiredViewAsType(source, R.id.product_price_red, "field 'mProductPriceRed'", TextView.class);
    target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
    // mProductRemoveCross is bound without a listener, so taps on it are not forwarded to
    // onViewClicked by this class.
    target.mProductRemoveCross = Utils.findRequiredViewAsType(source, R.id.product_remove_cross, "field 'mProductRemoveCross'", ImageView.class);
    target.mCheckoutShippingAddonLayout = Utils.findRequiredViewAsType(source, R.id.checkout_shipping_addon_layout, "field 'mCheckoutShippingAddonLayout'", LinearLayout.class);
    // A TextView made clickable by the listener below. Its taps go through the shared debounce,
    // like every other forwarded widget here.
    view = Utils.findRequiredView(source, R.id.shipping_manage_address, "field 'mShippingManageAddress' and method 'onViewClicked'");
    target.mShippingManageAddress = Utils.castView(view, R.id.shipping_manage_address, "field 'mShippingManageAddress'", TextView.class);
    viewShippingManageAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.addShippingAddress_edtName, "field 'mEditTextName'", EditText.class);
    target.mEditTextLastName = Utils.findRequiredViewAsType(source, R.id.addShippingAddress_edtLName, "field 'mEditTextLastName'", EditText.class);
    // productdetail_location is tap-enabled, while the CustomeSpinner bound just after it has no
    // listener. Only taps on this TextView reach onViewClicked from here.
    view = Utils.findRequiredView(source, R.id.productdetail_location, "field 'mTextViewProductdetailLocation' and method 'onViewClicked'");
    target.mTextViewProductdetailLocation = Utils.castView(view, R.id.productdetail_location, "field 'mTextViewProductdetailLocation'", TextView.class);
    viewProductdetailLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // CustomeSpinner is an app widget class; the layout element for
    // productdetail_SpinnerlocationType must be that class or a subclass, or the cast fails.
    target.mCustomeSpinnerLocation = Utils.findRequiredViewAsType(source, R.id.productdetail_SpinnerlocationType, "field 'mCustomeSpinnerLocation'", CustomeSpinner.class);
    target.mEditTextDeceasedName = Utils.findRequiredViewAsType(source, R.id.addShipping_funeralhomeDeceasedname, "field 'mEditTextDeceasedName'", EditText.class);
    target.mEditTextFuneralHome = Utils.findRequiredViewAsType(source, R.id.addShipping_funeralhomename, "field 'mEditTextFuneralHome'", EditText.class);
    // The shipping first-address field is cast to InputAutoCompleteTextView, but the billing one
    // at addBillingAddress_edtAddress1 is cast to the platform AutoCompleteTextView. The two
    // layouts cannot swap those widget classes unless these class arguments change too.
    target.mAddShippingAddressEdtAddress1 = Utils.findRequiredViewAsType(source, R.id.addShippingAddress_edtAddress1, "field 'mAddShippingAddressEdtAddress1'", InputAutoCompleteTextView.class);
    target.mRecyclerViewSearchLoc = Utils.findRequiredViewAsType(source, R.id.recycler_view_search_loactions, "field 'mRecyclerViewSearchLoc'", RecyclerView.class);
    // The shipping and billing location result lists are separate RecyclerViews, and both are
    // required even if only one address form is showing at a time.
    target.mBillingRecyclerViewSearchLoc = Utils.findRequiredViewAsType(source, R.id.billing_recycler_view_search_loactions, "field 'mBillingRecyclerViewSearchLoc'", RecyclerView.class);
    // mScrollViewRecycler is a platform ScrollView, while mScrollView and mScrollViewPayment are
    // NestedScrollView. Changing one of these layout tags requires changing its matching class
    // argument.
    target.mScrollViewRecycler = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'mScrollViewRecycler'", ScrollView.class);
    target.mEditTextAddress2 = Utils.findRequiredViewAsType(source, R.id.addShippingAddress_edtAddress2, "field 'mEditTextAddress2'", EditText.class);
    target.mEditTextZipcode = Utils.findRequiredViewAsType(source, R.id.addShippingAddress_edtZipCode, "field 'mEditTextZipcode'", EditText.class);
    // Three separate ProgressBars are bound in this class (mProgressBar, mZipProgressBarBilling
    // and mPgImageLoader), each under its own id.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRlZipcode = Utils.findRequiredViewAsType(source, R.id.rl_zipcode, "field 'mRlZipcode'", RelativeLayout.class);
    target.mCustomeSpinnerState = Utils.findRequiredViewAsType(source, R.id.ShippingAddress_SpinnerState, "field 'mCustomeSpinnerState'", CustomeSpinner.class);
    target.mEditTextState = Utils.findRequiredViewAsType(source, R.id.addShippingAddress_TxtState, "field 'mEditTextState'", EditText.class);
    target.mEditTextCityForInternational = Utils.findRequiredViewAsType(source, R.id.addShippingAddress_cityForInternational, "field 'mEditTextCityForInternational'", EditText.class);
    target.mCustomeSpinnerCity = Utils.findRequiredViewAsType(source, R.id.ShippingAddress_SpinnerCity, "field 'mCustomeSpinnerCity'", CustomeSpinner.class);
    target.mEditTextCity = Utils.findRequiredViewAsType(source, R.id.addShippingAddress_edtCity, "field 'mEditTextCity'", EditText.class);
    target.mTextViewTvTapToChange = Utils.findRequiredViewAsType(source, R.id.tv_taptochange, "field 'mTextViewTvTapToChange'", TextView.class);
    target.mAddShippingAddressCityStateLayout = Utils.findRequiredViewAsType(source, R.id.addShippingAddress_cityStateLayout, "field 'mAddShippingAddressCityStateLayout'", LinearLayout.class);
    target.mEditTextPhone = Utils.findRequiredViewAsType(source, R.id.addShippingAddress_edtPhoneno, "field 'mEditTextPhone'", EditText.class);
    target.mLlHelpMessageOnly = Utils.findRequiredViewAsType(source, R.id.llHelpMessageOnly, "field 'mLlHelpMessageOnly'", LinearLayout.class);
    target.mNeededfordelivery = Utils.findRequiredViewAsType(source, R.id.neededfordelivery, "field 'mNeededfordelivery'", TextView.class);
    target.mImg3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'mImg3'", ImageView.class);
    // CompoundButton.performClick toggles the checked state before the listener runs. So when
    // onViewClicked reads isChecked(), an unchecked box already reports true. If the shared
    // debounce drops a tap, the box has still toggled without onViewClicked being called.
    view = Utils.findRequiredView(source, R.id.cb_use_as_billing_address, "field 'mCbUseAsBillingAddress' and method 'onViewClicked'");
    target.mCbUseAsBillingAddress = Utils.castView(view, R.id.cb_use_as_billing_address, "field 'mCbUseAsBillingAddress'", CheckBox.class);
    viewCbUseAsBillingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTxtGiftMessage = Utils.findRequiredViewAsType(source, R.id.txt_gift_message, "field 'mTxtGiftMessage'", TextView.class);
    // suggestion_text and suggestion_text2 are two ids sent to the same handler. They are told
    // apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.suggestion_text, "field 'mSuggestionText' and method 'onViewClicked'");
    target.mSuggestionText = Utils.castView(view, R.id.suggestion_text, "field 'mSuggestionText'", TextView.class);
    viewSuggestionText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestion_text2, "field 'mSuggestionText2' and method 'onViewClicked'");
    target.mSuggestionText2 = Utils.castView(view, R.id.suggestion_text2, "field 'mSuggestionText2'", TextView.class);
    viewSuggestionText2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The gift message inputs and the length label are bound without listeners. Text changes in
    // them are not handled by this class.
    target.mTxtMessageLength = Utils.findRequiredViewAsType(source, R.id.txt_message_length, "field 'mTxtMessageLength'", TextView.class);
    target.mAddGiftMsgEdtMessage = Utils.findRequiredViewAsType(source, R.id.AddGiftMsg_edtMessage, "field 'mAddGiftMsgEdtMessage'", EditText.class);
    target.mAddGiftMsgEdtFrom = Utils.findRequiredViewAsType(source, R.id.AddGiftMsg_edtFrom, "field 'mAddGiftMsgEdtFrom'", EditText.class);
    target.mLinearGiftMessage = Utils.findRequiredViewAsType(source, R.id.linear_gift_message, "field 'mLinearGiftMessage'", LinearLayout.class);
    // The same toggle-before-listener rule applies here as for cb_use_as_billing_address: the
    // handler sees the box's new checked state.
    view = Utils.findRequiredView(source, R.id.cb_use_this_gift_message, "field 'mCbUseThisGiftMessage' and method 'onViewClicked'");
    target.mCbUseThisGiftMessage = Utils.castView(view, R.id.cb_use_this_gift_message, "field 'mCbUseThisGiftMessage'", CheckBox.class);
    viewCbUseThisGiftMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id is spelled shpping_continue, and the layout must use exactly that spelling for
    // R.id.shpping_continue to resolve. Casting to Button means a plain TextView with that id
    // would fail.
    view = Utils.findRequiredView(source, R.id.shpping_continue, "field 'mShppingContinue' and method 'onViewClicked'");
    target.mShppingContinue = Utils.castView(view, R.id.shpping_continue, "field 'mShppingContinue'", Button.class);
    viewShppingContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mCLSubscription is an androidx ConstraintLayout, so the layout must use the androidx class
    // and not another ConstraintLayout package.
    target.mCLSubscription = Utils.findRequiredViewAsType(source, R.id.cl_subscription, "field 'mCLSubscription'", ConstraintLayout.class);
    target.mTxtSubscriptionDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_subscription_disclaimer_value, "field 'mTxtSubscriptionDisclaimer'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'mScrollView'", NestedScrollView.class);
    target.mLayoutAddressFrom = Utils.findRequiredViewAsType(source, R.id.layout_address_form, "field 'mLayoutAddressFrom'", LinearLayout.class);
    target.mLayoutSelectedAddress = Utils.findRequiredViewAsType(source, R.id.layout_selected_address, "field 'mLayoutSelectedAddress'", LinearLayout.class);
    target.mTextSelectedAddressName = Utils.findRequiredViewAsType(source, R.id.txt_slected_address_name, "field 'mTextSelectedAddressName'", TextView.class);
    target.mTextProductSubscription = Utils.findRequiredViewAsType(source, R.id.tv_product_subscription, "field 'mTextProductSubscription'", TextView.class);
    target.mTextSelectedAddress = Utils.findRequiredViewAsType(source, R.id.txt_slected_address, "field 'mTextSelectedAddress'", TextView.class);
    // The payment radio buttons and their RadioGroup are bound without listeners. A change of
    // selected payment type is not forwarded from this class.
    target.mRadioPaypal = Utils.findRequiredViewAsType(source, R.id.radio_paypal, "field 'mRadioPaypal'", RadioButton.class);
    target.mRadioChasePay = Utils.findRequiredViewAsType(source, R.id.radio_chase_pay, "field 'mRadioChasePay'", RadioButton.class);
    target.mCheckoutPaymentType = Utils.findRequiredViewAsType(source, R.id.checkout_payment_type, "field 'mCheckoutPaymentType'", RelativeLayout.class);
    target.mRadioGooglePay = Utils.findRequiredViewAsType(source, R.id.radio_google_pay, "field 'mRadioGooglePay'", RadioButton.class);
    target.mRadioCreditDebitCard = Utils.findRequiredViewAsType(source, R.id.radio_credit_debit_card, "field 'mRadioCreditDebitCard'", RadioButton.class);
    target.mRadioKlarna = Utils.findRequiredViewAsType(source, R.id.radio_klarna, "field 'mRadioKlarna'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mAddPaymentCardName = Utils.findRequiredViewAsType(source, R.id.add_payment_card_name, "field 'mAddPaymentCardName'", EditText.class);
    target.mAddPaymentCardNumber = Utils.findRequiredViewAsType(source, R.id.add_payment_card_number, "field 'mAddPaymentCardNumber'", EditText.class);
    // An EditText with a click listener. If the layout leaves it focusable in touch mode, Android
    // spends the first tap on giving it focus and fires the click only on a later tap.
    view = Utils.findRequiredView(source, R.id.edit_card_month, "field 'mEditCardMonth' and method 'onViewClicked'");
    target.mEditCardMonth = Utils.castView(view, R.id.edit_card_month, "field 'mEditCardMonth'", EditText.class);
    viewEditCardMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The month spinner, its arrow image and its container are each required next to the EditText
    // above, even though only the EditText forwards taps.
    target.mSpinnerPaymentCardMonth = Utils.findRequiredViewAsType(source, R.id.spinner_payment_card_month, "field 'mSpinnerPaymentCardMonth'", CustomeSpinner.class);
    target.mImageArrowMonth = Utils.findRequiredViewAsType(source, R.id.image_arrow_month, "field 'mImageArrowMonth'", ImageView.class);
    target.mRelMonthLayout = Utils.findRequiredViewAsType(source, R.id.rel_month_layout, "field 'mRelMonthLayout'", RelativeLayout.class);
    // edit_card_year follows the same pattern as edit_card_month, including the first-tap focus
    // rule for a focusable EditText.
    view = Utils.findRequiredView(source, R.id.edit_card_year, "field 'mEditCardYear' and method 'onViewClicked'");
    target.mEditCardYear = Utils.castView(view, R.id.edit_card_year, "field 'mEditCardYear'", EditText.class);
    viewEditCardYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSpinnerPaymentCardYear = Utils.findRequiredViewAsType(source, R.id.spinner_payment_card_year, "field 'mSpinnerPaymentCardYear'", CustomeSpinner.class);
    target.mImageArrowState1 = Utils.findRequiredViewAsType(source, R.id.image_arrow_state1, "field 'mImageArrowState1'", ImageView.class);
    target.mRelYearLayout = Utils.findRequiredViewAsType(source, R.id.rel_year_layout, "field 'mRelYearLayout'", RelativeLayout.class);
    // Two CVV inputs are bound, edit_payment_txtCvv and cvv_text, both as EditText under different
    // ids.
    target.mEditPaymentTxtCvv = Utils.findRequiredViewAsType(source, R.id.edit_payment_txtCvv, "field 'mEditPaymentTxtCvv'", EditText.class);
    target.mCardCvvError = Utils.findRequiredViewAsType(source, R.id.card_cvv_error, "field 'mCardCvvError'", TextView.class);
    target.mLinPaymentAddCard = Utils.findRequiredViewAsType(source, R.id.lin_payment_add_card, "field 'mLinPaymentAddCard'", LinearLayout.class);
    target.mTextCardTitle = Utils.findRequiredViewAsType(source, R.id.text_card_title, "field 'mTextCardTitle'", TextView.class);
    target.mTextCardDetail = Utils.findRequiredViewAsType(source, R.id.text_card_detail, "field 'mTextCardDetail'", TextView.class);
    target.mCardExpiryTitle = Utils.findRequiredViewAsType(source, R.id.card_expiry_title, "field 'mCardExpiryTitle'", TextView.class);
    target.mCardExpiryDate = Utils.findRequiredViewAsType(source, R.id.card_expiry_date, "field 'mCardExpiryDate'", TextView.class);
    target.mCvvText = Utils.findRequiredViewAsType(source, R.id.cvv_text, "field 'mCvvText'", EditText.class);
    target.mInfoImg = Utils.findRequiredViewAsType(source, R.id.info_img, "field 'mInfoImg'", ImageView.class);
    target.mRelSelectedPaymentDetail = Utils.findRequiredViewAsType(source, R.id.rel_selected_payment_detail, "field 'mRelSelectedPaymentDetail'", RelativeLayout.class);
    target.mTextChangeCard = Utils.findRequiredViewAsType(source, R.id.text_change_card, "field 'mTextChangeCard'", TextView.class);
    // text_visa_checkout is a TextView that forwards taps. The button typed as CheckoutButton
    // further down has no listener here.
    view = Utils.findRequiredView(source, R.id.text_visa_checkout, "field 'mTextVisaCheckout' and method 'onViewClicked'");
    target.mTextVisaCheckout = Utils.castView(view, R.id.text_visa_checkout, "field 'mTextVisaCheckout'", TextView.class);
    viewTextVisaCheckout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The second radio group and its two buttons are bound without listeners, like the payment
    // group above.
    target.mRadioVisaCheckout = Utils.findRequiredViewAsType(source, R.id.radio_visa_checkout, "field 'mRadioVisaCheckout'", RadioButton.class);
    target.mRadioAmex = Utils.findRequiredViewAsType(source, R.id.radio_amex, "field 'mRadioAmex'", RadioButton.class);
    target.mRadioGroupVisa = Utils.findRequiredViewAsType(source, R.id.radio_group_visa, "field 'mRadioGroupVisa'", RadioGroup.class);
    // Toggles before the listener runs, as described for the billing checkbox. Its shipping
    // counterpart mCbUseAsBillingAddress uses a separate view* field and listener.
    view = Utils.findRequiredView(source, R.id.cb_use_as_shipping_address, "field 'mCbUseAsShippingAddress' and method 'onViewClicked'");
    target.mCbUseAsShippingAddress = Utils.castView(view, R.id.cb_use_as_shipping_address, "field 'mCbUseAsShippingAddress'", CheckBox.class);
    viewCbUseAsShippingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCheckoutRelBilling = Utils.findRequiredViewAsType(source, R.id.checkout_rel_billing, "field 'mCheckoutRelBilling'", RelativeLayout.class);
    target.mAddBillingAddressEdtName = Utils.findRequiredViewAsType(source, R.id.addBillingAddress_edtName, "field 'mAddBillingAddressEdtName'", EditText.class);
    target.mAddBillingAddressEdtLName = Utils.findRequiredViewAsType(source, R.id.addBillingAddress_edtLName, "field 'mAddBillingAddressEdtLName'", EditText.class);
    // The billing copy of the location selector. Its view* field is separate from
    // viewProductdetailLocation, so each one is detached on its own in unbind.
    view = Utils.findRequiredView(source, R.id.billing_productdetail_location, "field 'mBillingProductdetailLocation' and method 'onViewClicked'");
    target.mBillingProductdetailLocation = Utils.castView(view, R.id.billing_productdetail_location, "field 'mBillingProductdetailLocation'", TextView.class);
    viewBillingProductdetailLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBillingProductdetailSpinnerlocationType = Utils.findRequiredViewAsType(source, R.id.billing_productdetail_SpinnerlocationType, "field 'mBillingProductdetailSpinnerlocationType'", CustomeSpinner.class);
    target.mAddBillingFuneralhomeDeceasedname = Utils.findRequiredViewAsType(source, R.id.addBilling_funeralhomeDeceasedname, "field 'mAddBillingFuneralhomeDeceasedname'", EditText.class);
    target.mAddBillingFuneralhomename = Utils.findRequiredViewAsType(source, R.id.addBilling_funeralhomename, "field 'mAddBillingFuneralhomename'", EditText.class);
    // Billing address line one is cast to the platform AutoCompleteTextView, unlike the shipping
    // one.
    target.mAddBillingAddressEdtAddress1 = Utils.findRequiredViewAsType(source, R.id.addBillingAddress_edtAddress1, "field 'mAddBillingAddressEdtAddress1'", AutoCompleteTextView.class);
    target.mBillingScrollView = Utils.findRequiredViewAsType(source, R.id.billing_scrollView, "field 'mBillingScrollView'", ScrollView.class);
    target.mAddBillingAddressEdtAddress2 = Utils.findRequiredViewAsType(source, R.id.addBillingAddress_edtAddress2, "field 'mAddBillingAddressEdtAddress2'", EditText.class);
    target.mAddBillingAddressEdtZipCode = Utils.findRequiredViewAsType(source, R.id.addBillingAddress_edtZipCode, "field 'mAddBillingAddressEdtZipCode'", EditText.class);
    // The field name mAddBillingAddress_edtEmail mixes styles. The binding uses it only as the
    // assignment target and inside the error message.
    target.mAddBillingAddress_edtEmail = Utils.findRequiredViewAsType(source, R.id.addBillingAddress_edtEmail, "field 'mAddBillingAddress_edtEmail'", EditText.class);
    target.mTxtEmailToSent = Utils.findRequiredViewAsType(source, R.id.txt_email_to_sent, "field 'mTxtEmailToSent'", TextView.class);
    target.mLinEmailHolder = Utils.findRequiredViewAsType(source, R.id.lin_email_holder, "field 'mLinEmailHolder'", LinearLayout.class);
    target.mRlBillingZipcode = Utils.findRequiredViewAsType(source, R.id.rl_billing_zipcode, "field 'mRlBillingZipcode'", RelativeLayout.class);
    target.mBillingAddressSpinnerState = Utils.findRequiredViewAsType(source, R.id.BillingAddress_SpinnerState, "field 'mBillingAddressSpinnerState'", CustomeSpinner.class);
    target.mAddBillingAddressTxtState = Utils.findRequiredViewAsType(source, R.id.addBillingAddress_TxtState, "field 'mAddBillingAddressTxtState'", EditText.class);
    target.mAddBillingAddressCityForInternational = Utils.findRequiredViewAsType(source, R.id.addBillingAddress_cityForInternational, "field 'mAddBillingAddressCityForInternational'", EditText.class);
    target.mBillingAddressSpinnerCity = Utils.findRequiredViewAsType(source, R.id.BillingAddress_SpinnerCity, "field 'mBillingAddressSpinnerCity'", CustomeSpinner.class);
    target.mAddBillingAddressEdtCity = Utils.findRequiredViewAsType(source, R.id.addBillingAddress_edtCity, "field 'mAddBillingAddressEdtCity'", EditText.class);
    target.mBillingTvTaptochange = Utils.findRequiredViewAsType(source, R.id.billing_tv_taptochange, "field 'mBillingTvTaptochange'", TextView.class);
    target.mAddBillingAddressCityStateLayout = Utils.findRequiredViewAsType(source, R.id.addBillingAddress_cityStateLayout, "field 'mAddBillingAddressCityStateLayout'", LinearLayout.class);
    target.mAddBillingAddressEdtPhoneno = Utils.findRequiredViewAsType(source, R.id.addBillingAddress_edtPhoneno, "field 'mAddBillingAddressEdtPhoneno'", EditText.class);
    target.mLinearGuestBillingAddress = Utils.findRequiredViewAsType(source, R.id.linear_guest_billing_address, "field 'mLinearGuestBillingAddress'", LinearLayout.class);
    target.mTxtBillingName = Utils.findRequiredViewAsType(source, R.id.txt_billing_name, "field 'mTxtBillingName'", TextView.class);
    target.mTxtBillingAddress = Utils.findRequiredViewAsType(source, R.id.txt_billing_address, "field 'mTxtBillingAddress'", TextView.class);
    target.mTxtBillingZipCity = Utils.findRequiredViewAsType(source, R.id.txt_billing_zip_city, "field 'mTxtBillingZipCity'", TextView.class);
    target.mTxtBillingPhone = Utils.findRequiredViewAsType(source, R.id.txt_billing_phone, "field 'mTxtBillingPhone'", TextView.class);
    target.mTxtBillingEmail = Utils.findRequiredViewAsType(source, R.id.txt_billing_email, "field 'mTxtBillingEmail'", TextView.class);
    target.mTextAddressChange = Utils.findRequiredViewAsType(source, R.id.text_address_change, "field 'mTextAddressChange'", TextView.class);
    target.mLinearLoggedInAddress = Utils.findRequiredViewAsType(source, R.id.linear_logged_in_address, "field 'mLinearLoggedInAddress'", LinearLayout.class);
    target.mCheckoutPaymentOrderStatus = Utils.findRequiredViewAsType(source, R.id.checkout_payment_order_status, "field 'mCheckoutPaymentOrderStatus'", RelativeLayout.class);
    // cb_sms_offer and cb_promotion_special_offer have no listener. They still toggle on tap, but
    // nothing is forwarded from this class when they do.
    target.mCbSmsOffer = Utils.findRequiredViewAsType(source, R.id.cb_sms_offer, "field 'mCbSmsOffer'", CheckBox.class);
    target.mCbPromotionSpecialOffer = Utils.findRequiredViewAsType(source, R.id.cb_promotion_special_offer, "field 'mCbPromotionSpecialOffer'", CheckBox.class);
    // Promo code header, input fields and apply action are bound in this block. Only the header
    // and text_promocode_apply forward taps.
    view = Utils.findRequiredView(source, R.id.promocode_header, "field 'mPromocodeHeader' and method 'onViewClicked'");
    target.mPromocodeHeader = Utils.castView(view, R.id.promocode_header, "field 'mPromocodeHeader'", TextView.class);
    viewPromocodeHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEditPromoCodeNo = Utils.findRequiredViewAsType(source, R.id.edit_promo_code_no, "field 'mEditPromoCodeNo'", EditText.class);
    target.mEditPromoCodePin = Utils.findRequiredViewAsType(source, R.id.edit_promo_code_pin, "field 'mEditPromoCodePin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_promocode_apply, "field 'mTextPromocodeApply' and method 'onViewClicked'");
    target.mTextPromocodeApply = Utils.castView(view, R.id.text_promocode_apply, "field 'mTextPromocodeApply'", TextView.class);
    viewTextPromocodeApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLinearPromocodeLayout = Utils.findRequiredViewAsType(source, R.id.linear_promocode_layout, "field 'mLinearPromocodeLayout'", LinearLayout.class);
    target.mSecureChkoutPromoCodeTick = Utils.findRequiredViewAsType(source, R.id.secureChkoutPromoCodeTick, "field 'mSecureChkoutPromoCodeTick'", ImageView.class);
    target.mPromocodeApplied = Utils.findRequiredViewAsType(source, R.id.promocode_applied, "field 'mPromocodeApplied'", RelativeLayout.class);
    // reset_promocode is bound without a listener, while reset_giftcard below forwards taps to
    // onViewClicked.
    target.mResetPromocode = Utils.findRequiredViewAsType(source, R.id.reset_promocode, "field 'mResetPromocode'", TextView.class);
    target.mRelCheckoutPromoCode = Utils.findRequiredViewAsType(source, R.id.rel_checkout_promo_code, "field 'mRelCheckoutPromoCode'", RelativeLayout.class);
    // The gift voucher block follows the promo code block: the header and text_giftcard_apply
    // forward taps, and the inputs do not.
    view = Utils.findRequiredView(source, R.id.gift_voucher_header, "field 'mGiftVoucherHeader' and method 'onViewClicked'");
    target.mGiftVoucherHeader = Utils.castView(view, R.id.gift_voucher_header, "field 'mGiftVoucherHeader'", TextView.class);
    viewGiftVoucherHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEditGiftCardPin = Utils.findRequiredViewAsType(source, R.id.edit_gift_card_pin, "field 'mEditGiftCardPin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_giftcard_apply, "field 'mTextGiftcardApply' and method 'onViewClicked'");
    target.mTextGiftcardApply = Utils.castView(view, R.id.text_giftcard_apply, "field 'mTextGiftcardApply'", TextView.class);
    viewTextGiftcardApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLinearGiftVoucherLayout = Utils.findRequiredViewAsType(source, R.id.linear_gift_voucher_layout, "field 'mLinearGiftVoucherLayout'", LinearLayout.class);
    target.mSecureChkoutGiftCardTick = Utils.findRequiredViewAsType(source, R.id.secureChkoutGiftCardTick, "field 'mSecureChkoutGiftCardTick'", ImageView.class);
    // Unlike reset_promocode, this reset view forwards taps.
    view = Utils.findRequiredView(source, R.id.reset_giftcard, "field 'mResetGiftcard' and method 'onViewClicked'");
    target.mResetGiftcard = Utils.castView(view, R.id.reset_giftcard, "field 'mResetGiftcard'", TextView.class);
    viewResetGiftcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mGiftcardApplied = Utils.findRequiredViewAsType(source, R.id.giftcard_applied, "field 'mGiftcardApplied'", RelativeLayout.class);
    target.mRelCheckoutGiftCode = Utils.findRequiredViewAsType(source, R.id.rel_checkout_gift_code, "field 'mRelCheckoutGiftCode'", RelativeLayout.class);
    // Two RecyclerViews, recycler_product and recycler_dt. Binding only stores them; adapters and
    // layout managers are not set by this class.
    target.mRecyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'mRecyclerProduct'", RecyclerView.class);
    target.mRecyclerDt = Utils.findRequiredViewAsType(source, R.id.recycler_dt, "field 'mRecyclerDt'", RecyclerView.class);
    target.mlayout_dtw = Utils.findRequiredViewAsType(source, R.id.layout_dtw, "field 'mlayout_dtw'", LinearLayout.class);
    target.mCheckoutPaymentOrderSummary = Utils.findRequiredViewAsType(source, R.id.checkout_payment_order_summary, "field 'mCheckoutPaymentOrderSummary'", RelativeLayout.class);
    target.mSecureCheckOutTextYourSaving = Utils.findRequiredViewAsType(source, R.id.secureCheckOutTextYourSaving, "field 'mSecureCheckOutTextYourSaving'", TextView.class);
    target.mSecureCheckOutTextMerchandise = Utils.findRequiredViewAsType(source, R.id.secureCheckOutTextMerchandise, "field 'mSecureCheckOutTextMerchandise'", TextView.class);
    target.mSecureCheckOutTextMerchandisePrice = Utils.findRequiredViewAsType(source, R.id.secureCheckOutTextMerchandisePrice, "field 'mSecureCheckOutTextMerchandisePrice'", TextView.class);
    target.mSecureCheckOutTextServiceCharge = Utils.findRequiredViewAsType(source, R.id.secureCheckOutTextServiceCharge, "field 'mSecureCheckOutTextServiceCharge'", TextView.class);
    // The id is spelled serviceChagreInfo, and the layout must match that spelling. Setting a
    // listener makes this ImageView clickable even if the layout does not.
    view = Utils.findRequiredView(source, R.id.serviceChagreInfo, "field 'mServiceChagreInfo' and method 'onViewClicked'");
    target.mServiceChagreInfo = Utils.castView(view, R.id.serviceChagreInfo, "field 'mServiceChagreInfo'", ImageView.class);
    viewServiceChagreInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSecureCheckOutTextServiceChargePrice = Utils.findRequiredViewAsType(source, R.id.secureCheckOutTextServiceChargePrice, "field 'mSecureCheckOutTextServiceChargePrice'", TextView.class);
    target.mSecureCheckOutTextShippingCharge = Utils.findRequiredViewAsType(source, R.id.secureCheckOutTextShippingCharge, "field 'mSecureCheckOutTextShippingCharge'", TextView.class);
    // shippingChagreInfo uses the same spelling pattern and the same clickable-ImageView behaviour
    // as serviceChagreInfo.
    view = Utils.findRequiredView(source, R.id.shippingChagreInfo, "field 'mShippingChagreInfo' and method 'onViewClicked'");
    target.mShippingChagreInfo = Utils.castView(view, R.id.shippingChagreInfo, "field 'mShippingChagreInfo'", ImageView.class);
    viewShippingChagreInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSecureCheckOutTextShippingChargePrice = Utils.findRequiredViewAsType(source, R.id.secureCheckOutTextShippingChargePrice, "field 'mSecureCheckOutTextShippingChargePrice'", TextView.class);
    target.mSecureCheckOutTextDiscount = Utils.findRequiredViewAsType(source, R.id.secureCheckOutTextDiscount, "field 'mSecureCheckOutTextDiscount'", TextView.class);
    target.mSecureCheckOutTextDiscountPrice = Utils.findRequiredViewAsType(source, R.id.secureCheckOutTextDiscountPrice, "field 'mSecureCheckOutTextDiscountPrice'", TextView.class);
    target.mSecureCheckOutTextTax = Utils.findRequiredViewAsType(source, R.id.secureCheckOutTextTax, "field 'mSecureCheckOutTextTax'", TextView.class);
    target.mSecureCheckOutTextMerchandisePriceStrike = Utils.findRequiredViewAsType(source, R.id.secureCheckOutTextMerchandisePriceStrike, "field 'mSecureCheckOutTextMerchandisePriceStrike'", TextView.class);
    target.mSecureCheckOutTextTaxPrice = Utils.findRequiredViewAsType(source, R.id.secureCheckOutTextTaxPrice, "field 'mSecureCheckOutTextTaxPrice'", TextView.class);
    target.mTextAppliedPromocode = Utils.findRequiredViewAsType(source, R.id.text_applied_promocode, "field 'mTextAppliedPromocode'", TextView.class);
    target.mEditGiftCardCode = Utils.findRequiredViewAsType(source, R.id.edit_gift_card_code, "field 'mEditGiftCardCode'", EditText.class);
    target.mTextAppliedGiftcard = Utils.findRequiredViewAsType(source, R.id.text_applied_giftcard, "field 'mTextAppliedGiftcard'", TextView.class);
    // cb_passport_membership has no listener of its own. Only the container id checkboxLayout and
    // the image ivInfo in this area forward taps from this class.
    target.mCbPassportMembership = Utils.findRequiredViewAsType(source, R.id.cb_passport_membership, "field 'mCbPassportMembership'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ivInfo, "field 'mIvInfo' and method 'onViewClicked'");
    target.mIvInfo = Utils.castView(view, R.id.ivInfo, "field 'mIvInfo'", ImageView.class);
    viewIvInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The RelativeLayout container is made clickable by the listener. Any tap on a child that does
    // not consume it arrives here as a click on checkboxLayout, not on the child.
    view = Utils.findRequiredView(source, R.id.checkboxLayout, "field 'mCheckboxLayout' and method 'onViewClicked'");
    target.mCheckboxLayout = Utils.castView(view, R.id.checkboxLayout, "field 'mCheckboxLayout'", RelativeLayout.class);
    viewCheckboxLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mPassportTv1 = Utils.findRequiredViewAsType(source, R.id.passportTv1, "field 'mPassportTv1'", TextView.class);
    // dt_date_value is a TextView that forwards taps; dt_product_type next to it does not.
    view = Utils.findRequiredView(source, R.id.dt_date_value, "field 'mDtDateValue' and method 'onViewClicked'");
    target.mDtDateValue = Utils.castView(view, R.id.dt_date_value, "field 'mDtDateValue'", TextView.class);
    viewDtDateValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mDtProductType = Utils.findRequiredViewAsType(source, R.id.dt_product_type, "field 'mDtProductType'", TextView.class);
    target.mSuccessfullAddPassportLayout = Utils.findRequiredViewAsType(source, R.id.successfullAddPassportLayout, "field 'mSuccessfullAddPassportLayout'", RelativeLayout.class);
    target.mFreeShippingTextview = Utils.findRequiredViewAsType(source, R.id.free_shipping_textview, "field 'mFreeShippingTextview'", TextView.class);
    target.mExclusivePerks = Utils.findRequiredViewAsType(source, R.id.exclusive_perks, "field 'mExclusivePerks'", TextView.class);
    target.mTextViewBottomId = Utils.findRequiredViewAsType(source, R.id.textViewBottomId, "field 'mTextViewBottomId'", TextView.class);
    target.mRlFreeShiping = Utils.findRequiredViewAsType(source, R.id.rlFreeShiping, "field 'mRlFreeShiping'", RelativeLayout.class);
    target.mCheckPassportLayout = Utils.findRequiredViewAsType(source, R.id.check_passport_layout, "field 'mCheckPassportLayout'", RelativeLayout.class);
    target.mSecureCheckOutTextGiftCard = Utils.findRequiredViewAsType(source, R.id.secureCheckOutTextGiftCard, "field 'mSecureCheckOutTextGiftCard'", TextView.class);
    target.mSecureCheckOutTextGiftCardPrice = Utils.findRequiredViewAsType(source, R.id.secureCheckOutTextGiftCardPrice, "field 'mSecureCheckOutTextGiftCardPrice'", TextView.class);
    target.mPassportLl = Utils.findRequiredViewAsType(source, R.id.passport_ll, "field 'mPassportLl'", LinearLayout.class);
    target.mSecureCheckOutTextOrderTotal = Utils.findRequiredViewAsType(source, R.id.secureCheckOutTextOrderTotal, "field 'mSecureCheckOutTextOrderTotal'", TextView.class);
    target.mSecureCheckOutTextOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.secureCheckOutTextOrderTotalPrice, "field 'mSecureCheckOutTextOrderTotalPrice'", TextView.class);
    target.mOrderTotalLl = Utils.findRequiredViewAsType(source, R.id.order_total_ll, "field 'mOrderTotalLl'", LinearLayout.class);
    target.mOrderSummaryLl = Utils.findRequiredViewAsType(source, R.id.order_summary_ll, "field 'mOrderSummaryLl'", LinearLayout.class);
    // secureCheckOutButtonSubmitOrder1 differs from secureCheckOutButtonSubmitOrder only by the
    // trailing 1, and only the latter, bound below, forwards taps to onViewClicked.
    target.mSecureCheckOutButtonSubmitOrder1 = Utils.findRequiredViewAsType(source, R.id.secureCheckOutButtonSubmitOrder1, "field 'mSecureCheckOutButtonSubmitOrder1'", Button.class);
    target.mWalletButtonHolder = Utils.findRequiredViewAsType(source, R.id.wallet_button_holder, "field 'mWalletButtonHolder'", RelativeLayout.class);
    // Submit taps pass through the shared debounce. A second tap within the same message-queue
    // turn is dropped, so onViewClicked runs once for a quick double tap.
    view = Utils.findRequiredView(source, R.id.secureCheckOutButtonSubmitOrder, "field 'mSecureCheckOutButtonSubmitOrder' and method 'onViewClicked'");
    target.mSecureCheckOutButtonSubmitOrder = Utils.castView(view, R.id.secureCheckOutButtonSubmitOrder, "field 'mSecureCheckOutButtonSubmitOrder'", Button.class);
    viewSecureCheckOutButtonSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSubmitLayout = Utils.findRequiredViewAsType(source, R.id.submitLayout, "field 'mSubmitLayout'", LinearLayout.class);
    // btnSubmitKlarna has its own listener, while the view bound as klarnaPaymentView near the end
    // gets none.
    view = Utils.findRequiredView(source, R.id.btnSubmitKlarna, "field 'mBtnSubmitKlarna' and method 'onViewClicked'");
    target.mBtnSubmitKlarna = Utils.castView(view, R.id.btnSubmitKlarna, "field 'mBtnSubmitKlarna'", Button.class);
    viewBtnSubmitKlarna = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change_address, "field 'mTxtChangeAddress' and method 'onViewClicked'");
    target.mTxtChangeAddress = Utils.castView(view, R.id.txt_change_address, "field 'mTxtChangeAddress'", TextView.class);
    viewTxtChangeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // view_promocode is a plain View binding with no cast, so any widget class under that id is
    // accepted.
    target.mViewPromocode = Utils.findRequiredView(source, R.id.view_promocode, "field 'mViewPromocode'");
    target.mButtonHolder = Utils.findRequiredViewAsType(source, R.id.button_holder, "field 'mButtonHolder'", RelativeLayout.class);
    // The Button and LinearLayout bound here have no listener, so taps on them are not forwarded
    // by this class.
    target.mSecureCheckOutMasterPassButtonSubmitOrder = Utils.findRequiredViewAsType(source, R.id.secureCheckOutMasterPassButtonSubmitOrder, "field 'mSecureCheckOutMasterPassButtonSubmitOrder'", Button.class);
    target.mSubmitMasterPassLayout = Utils.findRequiredViewAsType(source, R.id.submitMasterPassLayout, "field 'mSubmitMasterPassLayout'", LinearLayout.class);
    // secure_checkout_paypal_submit_order is an ImageView bound without a listener.
    // submitPayPalLayout below is the PayPal-named id that forwards taps.
    target.mSecureCheckOutPayPalSubmitOrder = Utils.findRequiredViewAsType(source, R.id.secure_checkout_paypal_submit_order, "field 'mSecureCheckOutPayPalSubmitOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dtw_info, "field 'mDtwInfo' and method 'onViewClicked'");
    target.mDtwInfo = Utils.castView(view, R.id.dtw_info, "field 'mDtwInfo'", ImageView.class);
    viewDtwInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A LinearLayout made clickable by setOnClickListener, so taps on any non-consuming child
    // inside it are delivered as clicks on submitPayPalLayout.
    view = Utils.findRequiredView(source, R.id.submitPayPalLayout, "field 'mSubmitPayPalLayout' and method 'onViewClicked'");
    target.mSubmitPayPalLayout = Utils.castView(view, R.id.submitPayPalLayout, "field 'mSubmitPayPalLayout'", LinearLayout.class);
    viewSubmitPayPalLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Unlike the PayPal-named image above, this ImageView forwards its own taps, and its container
    // submitGooglePaylLayout has no listener.
    view = Utils.findRequiredView(source, R.id.secure_checkout_googlepay_submit_order, "field 'mSecureCheckOutGooglePaySubmitOrder' and method 'onViewClicked'");
    target.mSecureCheckOutGooglePaySubmitOrder = Utils.castView(view, R.id.secure_checkout_googlepay_submit_order, "field 'mSecureCheckOutGooglePaySubmitOrder'", ImageView.class);
    viewSecureCheckOutGooglePaySubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSubmitGooglePaylLayout = Utils.findRequiredViewAsType(source, R.id.submitGooglePaylLayout, "field 'mSubmitGooglePaylLayout'", LinearLayout.class);
    // CheckoutButton comes from an imported SDK package. The layout element must be that class for
    // the cast to pass, and no listener is attached here.
    target.mSecureCheckOutVisaSubmitOrder = Utils.findRequiredViewAsType(source, R.id.secureCheckOutVisaSubmitOrder, "field 'mSecureCheckOutVisaSubmitOrder'", CheckoutButton.class);
    target.mTxtViewSecure = Utils.findRequiredViewAsType(source, R.id.txtViewSecure, "field 'mTxtViewSecure'", TextView.class);
    target.mSubmitVisaLayout = Utils.findRequiredViewAsType(source, R.id.submitVisaLayout, "field 'mSubmitVisaLayout'", RelativeLayout.class);
    target.mDesclaimerTV = Utils.findRequiredViewAsType(source, R.id.desclaimerTV, "field 'mDesclaimerTV'", TextView.class);
    // terms_of_use and privacy_policy each get their own listener, and both are routed to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.terms_of_use, "field 'mTermsOfUse' and method 'onViewClicked'");
    target.mTermsOfUse = Utils.castView(view, R.id.terms_of_use, "field 'mTermsOfUse'", TextView.class);
    viewTermsOfUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'mPrivacyPolicy' and method 'onViewClicked'");
    target.mPrivacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'mPrivacyPolicy'", TextView.class);
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A WebView is required under invisible_web_view. Its presence is checked like any other view,
    // whatever its visibility.
    target.mInvivibleWebView = Utils.findRequiredViewAsType(source, R.id.invisible_web_view, "field 'mInvivibleWebView'", WebView.class);
    target.mSecureChkChildItemText1 = Utils.findRequiredViewAsType(source, R.id.secure_chk_child_item_text1, "field 'mSecureChkChildItemText1'", TextView.class);
    target.mSecureChkChildImage = Utils.findRequiredViewAsType(source, R.id.secure_chk_child_image, "field 'mSecureChkChildImage'", ImageView.class);
    target.mSecureChkChildCenterText1 = Utils.findRequiredViewAsType(source, R.id.secure_chk_child_center_text1, "field 'mSecureChkChildCenterText1'", TextView.class);
    target.mSecureChkChildCenterText2 = Utils.findRequiredViewAsType(source, R.id.secure_chk_child_center_text2, "field 'mSecureChkChildCenterText2'", TextView.class);
    // passport_cross forwards taps, and the passport text and amount views around it do not.
    view = Utils.findRequiredView(source, R.id.passport_cross, "field 'mPassportCross' and method 'onViewClicked'");
    target.mPassportCross = Utils.castView(view, R.id.passport_cross, "field 'mPassportCross'", ImageView.class);
    viewPassportCross = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mPassportMembershipType = Utils.findRequiredViewAsType(source, R.id.passport_membership_type, "field 'mPassportMembershipType'", TextView.class);
    target.mPassportMembershipAmount = Utils.findRequiredViewAsType(source, R.id.passport_membership_amount, "field 'mPassportMembershipAmount'", TextView.class);
    target.mSecureChkChildRightText1 = Utils.findRequiredViewAsType(source, R.id.secure_chk_child_right_text1, "field 'mSecureChkChildRightText1'", TextView.class);
    target.mSecureChkChildRightLayout = Utils.findRequiredViewAsType(source, R.id.secure_chk_child_right_layout, "field 'mSecureChkChildRightLayout'", LinearLayout.class);
    target.mPassportMembershipLayout = Utils.findRequiredViewAsType(source, R.id.passport_membership_layout, "field 'mPassportMembershipLayout'", RelativeLayout.class);
    target.mAddGiftMsg_txtMessageAll = Utils.findRequiredViewAsType(source, R.id.AddGiftMsg_txtMessageAll, "field 'mAddGiftMsg_txtMessageAll'", TextView.class);
    target.mTxtProductNotAvailable = Utils.findRequiredViewAsType(source, R.id.text_product_not_avaiable, "field 'mTxtProductNotAvailable'", TextView.class);
    target.mZipProgressBarBilling = Utils.findRequiredViewAsType(source, R.id.zip_progressBarBilling, "field 'mZipProgressBarBilling'", ProgressBar.class);
    // reset_cardno is an ImageView that forwards taps.
    view = Utils.findRequiredView(source, R.id.reset_cardno, "field 'mResetCardNo' and method 'onViewClicked'");
    target.mResetCardNo = Utils.castView(view, R.id.reset_cardno, "field 'mResetCardNo'", ImageView.class);
    viewResetCardNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Despite its name, mRadioCard is cast to RadioGroup, so the layout element under radio_card
    // must be a RadioGroup or a subclass.
    target.mRadioCard = Utils.findRequiredViewAsType(source, R.id.radio_card, "field 'mRadioCard'", RadioGroup.class);
    target.mlinnerCard = Utils.findRequiredViewAsType(source, R.id.lin_card, "field 'mlinnerCard'", LinearLayout.class);
    target.mtvCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'mtvCardPrice'", TextView.class);
    target.mLayoutShippingChargeBox = Utils.findRequiredViewAsType(source, R.id.layoutShippingChargeBox, "field 'mLayoutShippingChargeBox'", LinearLayout.class);
    target.mLayoutServiceChargeBox = Utils.findRequiredViewAsType(source, R.id.layoutServiceChargeBox, "field 'mLayoutServiceChargeBox'", LinearLayout.class);
    target.mTxtServiceChargeTitle = Utils.findRequiredViewAsType(source, R.id.txtServiceChargeTitle, "field 'mTxtServiceChargeTitle'", TextView.class);
    target.mTxtShippingChargeTitle = Utils.findRequiredViewAsType(source, R.id.txtShippingChargeTitle, "field 'mTxtShippingChargeTitle'", TextView.class);
    // This field has no m prefix, unlike its neighbours. It is bound by type without a listener,
    // and unbind clears it like the rest.
    target.klarnaPaymentView = Utils.findRequiredViewAsType(source, R.id.klarna_payment_view, "field 'klarnaPaymentView'", KlarnaPaymentView.class);
    target.mTextPaymentOffer = Utils.findRequiredViewAsType(source, R.id.text_payment_offer, "field 'mTextPaymentOffer'", TextView.class);
    target.mLinearBillingLayout = Utils.findRequiredViewAsType(source, R.id.billing_layout, "field 'mLinearBillingLayout'", LinearLayout.class);
    target.mPgImageLoader = Utils.findRequiredViewAsType(source, R.id.pg_image_loader, "field 'mPgImageLoader'", ProgressBar.class);
    target.mCustomeSpinnerAddress = Utils.findRequiredViewAsType(source, R.id.addShipping_SpinnerAddressType, "field 'mCustomeSpinnerAddress'", CustomeSpinner.class);
    // The field is spelled mTextAdresss and its view* field mirrors that spelling. Both names must
    // stay paired for the unbind step at the end.
    view = Utils.findRequiredView(source, R.id.addShipping_SpinnerTextAddress, "field 'mTextAdresss' and method 'onViewClicked'");
    target.mTextAdresss = Utils.castView(view, R.id.addShipping_SpinnerTextAddress, "field 'mTextAdresss'", TextView.class);
    viewTextAdresss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEdtNewCity = Utils.findRequiredViewAsType(source, R.id.addShippingAddress_edtNewCity, "field 'mEdtNewCity'", EditText.class);
    target.mEdtBillingNewCity = Utils.findRequiredViewAsType(source, R.id.addBillingAddress_edtNewCity, "field 'mEdtBillingNewCity'", EditText.class);
    target.mProductDetails = Utils.findRequiredViewAsType(source, R.id.product_details, "field 'mProductDetails'", RelativeLayout.class);
    target.mBillingAddressSpinnerCountry = Utils.findRequiredViewAsType(source, R.id.BillingAddress_SpinnerCountry, "field 'mBillingAddressSpinnerCountry'", CustomeSpinner.class);
    target.mAddBillingAddressCountry = Utils.findRequiredViewAsType(source, R.id.addBillingAddress_country, "field 'mAddBillingAddressCountry'", LinearLayout.class);
    // An EditText that forwards taps. As with the card month and year, a focusable-in-touch-mode
    // field takes focus on the first tap and fires the click on a later one.
    view = Utils.findRequiredView(source, R.id.addBillingAddress_TxtCountry, "field 'mEditTextBillingCountry' and method 'onViewClicked'");
    target.mEditTextBillingCountry = Utils.castView(view, R.id.addBillingAddress_TxtCountry, "field 'mEditTextBillingCountry'", EditText.class);
    viewEditTextBillingCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mViewGiftcard = Utils.findRequiredView(source, R.id.view_giftcard, "field 'mViewGiftcard'");
    target.mSecureChkChildItemText = Utils.findRequiredView(source, R.id.secure_chk_child_item_text, "field 'mSecureChkChildItemText'");
    // textViewTermConditionsId is a third legal-text view. It is routed to the same handler as
    // terms_of_use and privacy_policy.
    view = Utils.findRequiredView(source, R.id.textViewTermConditionsId, "field 'mTextViewTermConditionsId' and method 'onViewClicked'");
    target.mTextViewTermConditionsId = Utils.castView(view, R.id.textViewTermConditionsId, "field 'mTextViewTermConditionsId'", TextView.class);
    viewTextViewTermConditionsId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mShippingAddressModule = Utils.findRequiredViewAsType(source, R.id.shipping_address_module, "field 'mShippingAddressModule'", LinearLayout.class);
    target.mBillingAddressModule = Utils.findRequiredViewAsType(source, R.id.billing_address_module, "field 'mBillingAddressModule'", LinearLayout.class);
    target.mAddShippingLnrAddressCountry = Utils.findRequiredViewAsType(source, R.id.addShippingAddress_country, "field 'mAddShippingLnrAddressCountry'", LinearLayout.class);
    // The shipping counterpart of addBillingAddress_TxtCountry, with its own view* field, so each
    // is detached separately.
    view = Utils.findRequiredView(source, R.id.addShippingAddress_TxtCountry, "field 'mEdtcountry' and method 'onViewClicked'");
    target.mEdtcountry = Utils.castView(view, R.id.addShippingAddress_TxtCountry, "field 'mEdtcountry'", EditText.class);
    viewEdtcountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mAddShippingLnrZipState = Utils.findRequiredViewAsType(source, R.id.addShippingLnr_zipState, "field 'mAddShippingLnrZipState'", LinearLayout.class);
    target.mAddBillingLnrZipState = Utils.findRequiredViewAsType(source, R.id.addBillingLnr_zipState, "field 'mAddBillingLnrZipState'", LinearLayout.class);
    target.mScrollViewPayment = Utils.findRequiredViewAsType(source, R.id.scrollView_payment, "field 'mScrollViewPayment'", NestedScrollView.class);
    target.mRadioVenmoPay = Utils.findRequiredViewAsType(source, R.id.radio_venmo_pay, "field 'mRadioVenmoPay'", RadioButton.class);
    // submitVenmoLayout is a LinearLayout that forwards taps, and the radio_venmo_pay button above
    // does not.
    view = Utils.findRequiredView(source, R.id.submitVenmoLayout, "field 'mSubmitVenmoLayout' and method 'onViewClicked'");
    target.mSubmitVenmoLayout = Utils.castView(view, R.id.submitVenmoLayout, "field 'mSubmitVenmoLayout'", LinearLayout.class);
    viewSubmitVenmoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The browse, edit and remove buttons are bound without listeners, so their taps are not
    // forwarded by this class.
    target.mBtnBrowseCard = Utils.findRequiredViewAsType(source, R.id.btn_browse_card, "field 'mBtnBrowseCard'", Button.class);
    target.mBtnEditCard = Utils.findRequiredViewAsType(source, R.id.btn_edit_Card, "field 'mBtnEditCard'", Button.class);
    target.mBtnRemoveCard = Utils.findRequiredViewAsType(source, R.id.btn_remove_Card, "field 'mBtnRemoveCard'", Button.class);
    target.mImgCardPreview = Utils.findRequiredViewAsType(source, R.id.img_card_preview, "field 'mImgCardPreview'", ImageView.class);
    target.mLinEditRemove = Utils.findRequiredViewAsType(source, R.id.lin_edit_remove, "field 'mLinEditRemove'", LinearLayout.class);
    target.mTxtCardHint = Utils.findRequiredViewAsType(source, R.id.txt_card_hint, "field 'mTxtCardHint'", TextView.class);
    target.mRbgrettingCard = Utils.findRequiredViewAsType(source, R.id.rb_grettingCard, "field 'mRbgrettingCard'", RadioButton.class);
    target.mRbgiftMesssage = Utils.findRequiredViewAsType(source, R.id.rb_gift_messsage, "field 'mRbgiftMesssage'", RadioButton.class);
    // Last binding. Only if construction reaches here are all activity fields and view* fields
    // set, which unbind relies on when it dereferences each view* field.
    target.mBillingAddressCountryError = Utils.findRequiredViewAsType(source, R.id.billing_address_country_error, "field 'mBillingAddressCountryError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSecureCheckoutActivity target = this.target;
    // First call: the activity is found and clearing goes ahead. Any later call finds null and
    // throws IllegalStateException with the message "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to its views. Activity code that reads one of these
    // fields after unbind, such as mProgressBar, gets null.
    target.mImgPoweredGoogle = null;
    target.mBillingImgPoweredGoogle = null;
    target.mLeftDrawableShipping = null;
    target.mTabShipping = null;
    target.mLeftDrawablePayment = null;
    target.mTabPayment = null;
    target.mTabShippingSelector = null;
    target.mTabPaymentSelector = null;
    target.mTextTabShpiping = null;
    target.mTextTabPayment = null;
    target.mLayoutCheckoutShipping = null;
    target.mLayoutCheckoutPayment = null;
    target.mProductImage = null;
    target.mProductTitle = null;
    target.mProductPriceRed = null;
    target.mProductPrice = null;
    target.mProductRemoveCross = null;
    target.mCheckoutShippingAddonLayout = null;
    target.mShippingManageAddress = null;
    target.mEditTextName = null;
    target.mEditTextLastName = null;
    target.mTextViewProductdetailLocation = null;
    target.mCustomeSpinnerLocation = null;
    target.mEditTextDeceasedName = null;
    target.mEditTextFuneralHome = null;
    target.mAddShippingAddressEdtAddress1 = null;
    target.mRecyclerViewSearchLoc = null;
    target.mBillingRecyclerViewSearchLoc = null;
    target.mScrollViewRecycler = null;
    target.mEditTextAddress2 = null;
    target.mEditTextZipcode = null;
    target.mProgressBar = null;
    target.mRlZipcode = null;
    target.mCustomeSpinnerState = null;
    target.mEditTextState = null;
    target.mEditTextCityForInternational = null;
    target.mCustomeSpinnerCity = null;
    target.mEditTextCity = null;
    target.mTextViewTvTapToChange = null;
    target.mAddShippingAddressCityStateLayout = null;
    target.mEditTextPhone = null;
    target.mLlHelpMessageOnly = null;
    target.mNeededfordelivery = null;
    target.mImg3 = null;
    target.mCbUseAsBillingAddress = null;
    target.mTxtGiftMessage = null;
    target.mSuggestionText = null;
    target.mSuggestionText2 = null;
    target.mTxtMessageLength = null;
    target.mAddGiftMsgEdtMessage = null;
    target.mAddGiftMsgEdtFrom = null;
    target.mLinearGiftMessage = null;
    target.mCbUseThisGiftMessage = null;
    target.mShppingContinue = null;
    target.mCLSubscription = null;
    target.mTxtSubscriptionDisclaimer = null;
    target.mScrollView = null;
    target.mLayoutAddressFrom = null;
    target.mLayoutSelectedAddress = null;
    target.mTextSelectedAddressName = null;
    target.mTextProductSubscription = null;
    target.mTextSelectedAddress = null;
    target.mRadioPaypal = null;
    target.mRadioChasePay = null;
    target.mCheckoutPaymentType = null;
    target.mRadioGooglePay = null;
    target.mRadioCreditDebitCard = null;
    target.mRadioKlarna = null;
    target.mRadioGroup = null;
    target.mAddPaymentCardName = null;
    target.mAddPaymentCardNumber = null;
    // Fields are cleared in the order they were bound. Assigning null triggers nothing, so the
    // order carries no dependency between lines.
    target.mEditCardMonth = null;
    target.mSpinnerPaymentCardMonth = null;
    target.mImageArrowMonth = null;
    target.mRelMonthLayout = null;
    target.mEditCardYear = null;
    target.mSpinnerPaymentCardYear = null;
    target.mImageArrowState1 = null;
    target.mRelYearLayout = null;
    target.mEditPaymentTxtCvv = null;
    target.mCardCvvError = null;
    target.mLinPaymentAddCard = null;
    target.mTextCardTitle = null;
    target.mTextCardDetail = null;
    target.mCardExpiryTitle = null;
    target.mCardExpiryDate = null;
    target.mCvvText = null;
    target.mInfoImg = null;
    target.mRelSelectedPaymentDetail = null;
    target.mTextChangeCard = null;
    target.mTextVisaCheckout = null;
    target.mRadioVisaCheckout = null;
    target.mRadioAmex = null;
    target.mRadioGroupVisa = null;
    target.mCbUseAsShippingAddress = null;
    target.mCheckoutRelBilling = null;
    target.mAddBillingAddressEdtName = null;
    target.mAddBillingAddressEdtLName = null;
    target.mBillingProductdetailLocation = null;
    target.mBillingProductdetailSpinnerlocationType = null;
    target.mAddBillingFuneralhomeDeceasedname = null;
    target.mAddBillingFuneralhomename = null;
    target.mAddBillingAddressEdtAddress1 = null;
    target.mBillingScrollView = null;
    target.mAddBillingAddressEdtAddress2 = null;
    target.mAddBillingAddressEdtZipCode = null;
    target.mAddBillingAddress_edtEmail = null;
    target.mTxtEmailToSent = null;
    target.mLinEmailHolder = null;
    target.mRlBillingZipcode = null;
    target.mBillingAddressSpinnerState = null;
    target.mAddBillingAddressTxtState = null;
    target.mAddBillingAddressCityForInternational = null;
    target.mBillingAddressSpinnerCity = null;
    target.mAddBillingAddressEdtCity = null;
    target.mBillingTvTaptochange = null;
    target.mAddBillingAddressCityStateLayout = null;
    target.mAddBillingAddressEdtPhoneno = null;
    target.mLinearGuestBillingAddress = null;
    target.mTxtBillingName = null;
    target.mTxtBillingAddress = null;
    target.mTxtBillingZipCity = null;
    target.mTxtBillingPhone = null;
    target.mTxtBillingEmail = null;
    target.mTextAddressChange = null;
    target.mLinearLoggedInAddress = null;
    target.mCheckoutPaymentOrderStatus = null;
    target.mCbSmsOffer = null;
    target.mCbPromotionSpecialOffer = null;
    target.mPromocodeHeader = null;
    target.mEditPromoCodeNo = null;
    target.mEditPromoCodePin = null;
    target.mTextPromocodeApply = null;
    target.mLinearPromocodeLayout = null;
    target.mSecureChkoutPromoCodeTick = null;
    target.mPromocodeApplied = null;
    target.mResetPromocode = null;
    target.mRelCheckoutPromoCode = null;
    target.mGiftVoucherHeader = null;
    target.mEditGiftCardPin = null;
    target.mTextGiftcardApply = null;
    target.mLinearGiftVoucherLayout = null;
    target.mSecureChkoutGiftCardTick = null;
    target.mResetGiftcard = null;
    target.mGiftcardApplied = null;
    target.mRelCheckoutGiftCode = null;
    target.mRecyclerProduct = null;
    target.mRecyclerDt = null;
    target.mlayout_dtw = null;
    target.mCheckoutPaymentOrderSummary = null;
    target.mSecureCheckOutTextYourSaving = null;
    target.mSecureCheckOutTextMerchandise = null;
    target.mSecureCheckOutTextMerchandisePrice = null;
    target.mSecureCheckOutTextServiceCharge = null;
    target.mServiceChagreInfo = null;
    target.mSecureCheckOutTextServiceChargePrice = null;
    target.mSecureCheckOutTextShippingCharge = null;
    target.mShippingChagreInfo = null;
    target.mSecureCheckOutTextShippingChargePrice = null;
    target.mSecureCheckOutTextDiscount = null;
    target.mSecureCheckOutTextDiscountPrice = null;
    target.mSecureCheckOutTextTax = null;
    target.mSecureCheckOutTextMerchandisePriceStrike = null;
    target.mSecureCheckOutTextTaxPrice = null;
    target.mTextAppliedPromocode = null;
    target.mEditGiftCardCode = null;
    target.mTextAppliedGiftcard = null;
    target.mCbPassportMembership = null;
    target.mIvInfo = null;
    target.mCheckboxLayout = null;
    target.mIv = null;
    target.mPassportTv1 = null;
    target.mDtDateValue = null;
    target.mDtProductType = null;
    target.mSuccessfullAddPassportLayout = null;
    target.mFreeShippingTextview = null;
    target.mExclusivePerks = null;
    target.mTextViewBottomId = null;
    target.mRlFreeShiping = null;
    target.mCheckPassportLayout = null;
    target.mSecureCheckOutTextGiftCard = null;
    target.mSecureCheckOutTextGiftCardPrice = null;
    target.mPassportLl = null;
    target.mSecureCheckOutTextOrderTotal = null;
    target.mSecureCheckOutTextOrderTotalPrice = null;
    target.mOrderTotalLl = null;
    target.mOrderSummaryLl = null;
    target.mSecureCheckOutButtonSubmitOrder1 = null;
    target.mWalletButtonHolder = null;
    target.mSecureCheckOutButtonSubmitOrder = null;
    target.mSubmitLayout = null;
    target.mBtnSubmitKlarna = null;
    target.mTxtChangeAddress = null;
    target.mViewPromocode = null;
    target.mButtonHolder = null;
    target.mSecureCheckOutMasterPassButtonSubmitOrder = null;
    target.mSubmitMasterPassLayout = null;
    target.mSecureCheckOutPayPalSubmitOrder = null;
    target.mDtwInfo = null;
    target.mSubmitPayPalLayout = null;
    target.mSecureCheckOutGooglePaySubmitOrder = null;
    target.mSubmitGooglePaylLayout = null;
    target.mSecureCheckOutVisaSubmitOrder = null;
    target.mTxtViewSecure = null;
    target.mSubmitVisaLayout = null;
    target.mDesclaimerTV = null;
    target.mTermsOfUse = null;
    target.mPrivacyPolicy = null;
    target.mInvivibleWebView = null;
    target.mSecureChkChildItemText1 = null;
    target.mSecureChkChildImage = null;
    target.mSecureChkChildCenterText1 = null;
    target.mSecureChkChildCenterText2 = null;
    target.mPassportCross = null;
    target.mPassportMembershipType = null;
    target.mPassportMembershipAmount = null;
    target.mSecureChkChildRightText1 = null;
    target.mSecureChkChildRightLayout = null;
    target.mPassportMembershipLayout = null;
    target.mAddGiftMsg_txtMessageAll = null;
    target.mTxtProductNotAvailable = null;
    target.mZipProgressBarBilling = null;
    target.mResetCardNo = null;
    target.mRadioCard = null;
    target.mlinnerCard = null;
    target.mtvCardPrice = null;
    target.mLayoutShippingChargeBox = null;
    target.mLayoutServiceChargeBox = null;
    target.mTxtServiceChargeTitle = null;
    target.mTxtShippingChargeTitle = null;
    // Only the reference is dropped; no method is called on this view or on any other view while
    // the fields are cleared.
    target.klarnaPaymentView = null;
    target.mTextPaymentOffer = null;
    target.mLinearBillingLayout = null;
    target.mPgImageLoader = null;
    target.mCustomeSpinnerAddress = null;
    target.mTextAdresss = null;
    target.mEdtNewCity = null;
    target.mEdtBillingNewCity = null;
    target.mProductDetails = null;
    target.mBillingAddressSpinnerCountry = null;
    target.mAddBillingAddressCountry = null;
    target.mEditTextBillingCountry = null;
    target.mViewGiftcard = null;
    target.mSecureChkChildItemText = null;
    target.mTextViewTermConditionsId = null;
    target.mShippingAddressModule = null;
    target.mBillingAddressModule = null;
    target.mAddShippingLnrAddressCountry = null;
    target.mEdtcountry = null;
    target.mAddShippingLnrZipState = null;
    target.mAddBillingLnrZipState = null;
    target.mScrollViewPayment = null;
    target.mRadioVenmoPay = null;
    target.mSubmitVenmoLayout = null;
    target.mBtnBrowseCard = null;
    target.mBtnEditCard = null;
    target.mBtnRemoveCard = null;
    target.mImgCardPreview = null;
    target.mLinEditRemove = null;
    target.mTxtCardHint = null;
    target.mRbgrettingCard = null;
    target.mRbgiftMesssage = null;
    target.mBillingAddressCountryError = null;

    // Listeners are removed through the view* references, because the activity fields and
    // this.target are already null. Removing a listener releases the DebouncingOnClickListener,
    // which holds the activity through its captured target. setOnClickListener(null) does not
    // reset clickable, so the view stays clickable but does nothing on tap.
    viewTabShipping.setOnClickListener(null);
    viewTabShipping = null;
    viewTabPayment.setOnClickListener(null);
    viewTabPayment = null;
    viewShippingManageAddress.setOnClickListener(null);
    viewShippingManageAddress = null;
    viewProductdetailLocation.setOnClickListener(null);
    viewProductdetailLocation = null;
    viewCbUseAsBillingAddress.setOnClickListener(null);
    viewCbUseAsBillingAddress = null;
    viewSuggestionText.setOnClickListener(null);
    viewSuggestionText = null;
    viewSuggestionText2.setOnClickListener(null);
    viewSuggestionText2 = null;
    viewCbUseThisGiftMessage.setOnClickListener(null);
    viewCbUseThisGiftMessage = null;
    viewShppingContinue.setOnClickListener(null);
    viewShppingContinue = null;
    viewEditCardMonth.setOnClickListener(null);
    viewEditCardMonth = null;
    viewEditCardYear.setOnClickListener(null);
    viewEditCardYear = null;
    viewTextVisaCheckout.setOnClickListener(null);
    viewTextVisaCheckout = null;
    viewCbUseAsShippingAddress.setOnClickListener(null);
    viewCbUseAsShippingAddress = null;
    viewBillingProductdetailLocation.setOnClickListener(null);
    viewBillingProductdetailLocation = null;
    viewPromocodeHeader.setOnClickListener(null);
    viewPromocodeHeader = null;
    viewTextPromocodeApply.setOnClickListener(null);
    viewTextPromocodeApply = null;
    viewGiftVoucherHeader.setOnClickListener(null);
    viewGiftVoucherHeader = null;
    viewTextGiftcardApply.setOnClickListener(null);
    viewTextGiftcardApply = null;
    viewResetGiftcard.setOnClickListener(null);
    viewResetGiftcard = null;
    viewServiceChagreInfo.setOnClickListener(null);
    viewServiceChagreInfo = null;
    viewShippingChagreInfo.setOnClickListener(null);
    viewShippingChagreInfo = null;
    viewIvInfo.setOnClickListener(null);
    viewIvInfo = null;
    viewCheckboxLayout.setOnClickListener(null);
    viewCheckboxLayout = null;
    viewDtDateValue.setOnClickListener(null);
    viewDtDateValue = null;
    // After this line a tap on secureCheckOutButtonSubmitOrder no longer reaches onViewClicked,
    // even while the view is still on screen.
    viewSecureCheckOutButtonSubmitOrder.setOnClickListener(null);
    viewSecureCheckOutButtonSubmitOrder = null;
    viewBtnSubmitKlarna.setOnClickListener(null);
    viewBtnSubmitKlarna = null;
    viewTxtChangeAddress.setOnClickListener(null);
    viewTxtChangeAddress = null;
    viewDtwInfo.setOnClickListener(null);
    viewDtwInfo = null;
    viewSubmitPayPalLayout.setOnClickListener(null);
    viewSubmitPayPalLayout = null;
    viewSecureCheckOutGooglePaySubmitOrder.setOnClickListener(null);
    viewSecureCheckOutGooglePaySubmitOrder = null;
    viewTermsOfUse.setOnClickListener(null);
    viewTermsOfUse = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewPassportCross.setOnClickListener(null);
    viewPassportCross = null;
    viewResetCardNo.setOnClickListener(null);
    viewResetCardNo = null;
    viewTextAdresss.setOnClickListener(null);
    viewTextAdresss = null;
    viewEditTextBillingCountry.setOnClickListener(null);
    viewEditTextBillingCountry = null;
    viewTextViewTermConditionsId.setOnClickListener(null);
    viewTextViewTermConditionsId = null;
    viewEdtcountry.setOnClickListener(null);
    viewEdtcountry = null;
    // The last widget is detached and cleared. After this the object holds no view references and
    // a null target, so it cannot be bound again.
    viewSubmitVenmoLayout.setOnClickListener(null);
    viewSubmitVenmoLayout = null;
  }
}
