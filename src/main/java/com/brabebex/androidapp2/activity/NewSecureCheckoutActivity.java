/*
 * Runs checkout as a chain of asynchronous service calls, most of them holding the progress dialog
 * up until their last callback. onCreate starts the cart read and the location-type read side by
 * side, and loadCart, which fills the header and the summary, runs again after every change the
 * cart takes through cartChanged. Shipping goes from verifyAddress, through the check screen when
 * the level is not verified, to saveRecipient, which opens the payment tab. Payment goes from
 * placeOrder, through tokenizing for a typed card, to completeCart and the confirmation screen.
 * onViewClicked routes taps into these steps, which share cart, passportItemId, savedCard and
 * locationNames.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.AddressAdapter;
import com.brabebex.androidapp2.adapter.LocationSpinnerAdapter;
import com.brabebex.androidapp2.adapter.OrderConfirmAdapter;
import com.brabebex.androidapp2.dialog.PrivacyPolicyDialog;
import com.brabebex.androidapp2.dialog.TermsDialog;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.LayoutAnimator;
import com.brabebex.androidapp2.widget.CustomeSpinner;
import com.brabebex.androidapp2.widget.InputAutoCompleteTextView;
import com.cyvavia.bean.CreditCard;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.cms.passport.PassportProductModel;
import com.cyvavia.bean.location.CountryModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.locationbyproduct.LocationTypeByProductDetail;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.CartService;
import com.cyvavia.network.CartService2;
import com.cyvavia.network.CheckoutService;
import com.cyvavia.network.requests.ApplyPromotionRequest;
import com.cyvavia.network.requests.CompleteCartRequest;
import com.cyvavia.network.requests.DeleteCartItemRequest;
import com.cyvavia.network.requests.GiftCardPaymentRequest;
import com.cyvavia.network.requests.PassportRequest;
import com.cyvavia.network.requests.TokenizeCreditCardRequest;
import com.cyvavia.network.responses.GetMyCartResponse;
import com.cyvavia.network.responses.checkout.TokenizeCreditCardResponse;
import com.cyvavia.network.service.verification.AddressVerificationService;
import com.cyvavia.service.ApiClient;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.dao.CountryDao;
import com.cyvavia.session.store.AddOnsPreferences;
import com.cyvavia.util.Defaults;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.google.gson.JsonObject;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentViewCallback;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError;
import com.visa.checkout.CheckoutButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.IntFunction;

import butterknife.ButterKnife;

/**
 * The secure checkout of the session's cart in two steps: shipping (the recipient's address, typed in or chosen from
 * the address book, with its location type and country, checked by the address service and sent for the cart's lines,
 * and the gift message of its first line, as the cart holds it or as a suggestion picks it, sent back for it) and
 * payment (every line listed, Passport added or taken off, a promo code and a gift card applied, the card, typed and
 * tokenized or a saved one chosen, the ways to pay that the settings turn on, and the billing address, the shipping
 * one unless unticked), then the order placed and its confirmation. The views
 * are those that its ButterKnife binding (NewSecureCheckoutActivity_ViewBinding) sets; a click that the binding sends
 * and that no step here takes does nothing.
 */
public class NewSecureCheckoutActivity extends BaseActivity {

    ImageView mImgPoweredGoogle;
    ImageView mBillingImgPoweredGoogle;
    TextView mLeftDrawableShipping;
    RelativeLayout mTabShipping;
    TextView mLeftDrawablePayment;
    RelativeLayout mTabPayment;
    /**
     * showPaymentTab makes the inactive tab's underline INVISIBLE rather than GONE, so it keeps
     * its space and the tab row does not shift.
     */
    View mTabShippingSelector;
    View mTabPaymentSelector;
    TextView mTextTabShpiping;
    TextView mTextTabPayment;
    LinearLayout mLayoutCheckoutShipping;
    LinearLayout mLayoutCheckoutPayment;
    ImageView mProductImage;
    TextView mProductTitle;
    TextView mProductPriceRed;
    TextView mProductPrice;
    ImageView mProductRemoveCross;
    LinearLayout mCheckoutShippingAddonLayout;
    TextView mShippingManageAddress;
    EditText mEditTextName;
    EditText mEditTextLastName;
    TextView mTextViewProductdetailLocation;
    CustomeSpinner mCustomeSpinnerLocation;
    EditText mEditTextDeceasedName;
    EditText mEditTextFuneralHome;
    InputAutoCompleteTextView mAddShippingAddressEdtAddress1;
    RecyclerView mRecyclerViewSearchLoc;
    RecyclerView mBillingRecyclerViewSearchLoc;
    ScrollView mScrollViewRecycler;
    EditText mEditTextAddress2;
    EditText mEditTextZipcode;
    ProgressBar mProgressBar;
    RelativeLayout mRlZipcode;
    CustomeSpinner mCustomeSpinnerState;
    EditText mEditTextState;
    EditText mEditTextCityForInternational;
    CustomeSpinner mCustomeSpinnerCity;
    EditText mEditTextCity;
    TextView mTextViewTvTapToChange;
    LinearLayout mAddShippingAddressCityStateLayout;
    EditText mEditTextPhone;
    LinearLayout mLlHelpMessageOnly;
    TextView mNeededfordelivery;
    ImageView mImg3;
    CheckBox mCbUseAsBillingAddress;
    TextView mTxtGiftMessage;
    TextView mSuggestionText;
    TextView mSuggestionText2;
    TextView mTxtMessageLength;
    /**
     * Filled from the cart's first line on each read or from the occasion screen's result;
     * saveRecipient sends it only when it is not blank.
     */
    EditText mAddGiftMsgEdtMessage;
    EditText mAddGiftMsgEdtFrom;
    LinearLayout mLinearGiftMessage;
    /**
     * Its tick is passed to updateGreeting together with the message.
     */
    CheckBox mCbUseThisGiftMessage;
    Button mShppingContinue;
    ConstraintLayout mCLSubscription;
    TextView mTxtSubscriptionDisclaimer;
    NestedScrollView mScrollView;
    LinearLayout mLayoutAddressFrom;
    LinearLayout mLayoutSelectedAddress;
    TextView mTextSelectedAddressName;
    TextView mTextProductSubscription;
    TextView mTextSelectedAddress;
    RadioButton mRadioPaypal;
    RadioButton mRadioChasePay;
    RelativeLayout mCheckoutPaymentType;
    RadioButton mRadioGooglePay;
    RadioButton mRadioCreditDebitCard;
    RadioButton mRadioKlarna;
    RadioGroup mRadioGroup;
    EditText mAddPaymentCardName;
    EditText mAddPaymentCardNumber;
    EditText mEditCardMonth;
    CustomeSpinner mSpinnerPaymentCardMonth;
    ImageView mImageArrowMonth;
    RelativeLayout mRelMonthLayout;
    EditText mEditCardYear;
    CustomeSpinner mSpinnerPaymentCardYear;
    ImageView mImageArrowState1;
    RelativeLayout mRelYearLayout;
    /**
     * The CVV of a typed card; a saved card's CVV goes in mCvvText instead.
     */
    EditText mEditPaymentTxtCvv;
    TextView mCardCvvError;
    LinearLayout mLinPaymentAddCard;
    TextView mTextCardTitle;
    TextView mTextCardDetail;
    TextView mCardExpiryTitle;
    TextView mCardExpiryDate;
    /**
     * The security code asked for a saved card chosen through Browse cards; placeOrder requires it
     * only while such a card is chosen.
     */
    EditText mCvvText;
    ImageView mInfoImg;
    RelativeLayout mRelSelectedPaymentDetail;
    TextView mTextChangeCard;
    TextView mTextVisaCheckout;
    RadioButton mRadioVisaCheckout;
    RadioButton mRadioAmex;
    RadioGroup mRadioGroupVisa;
    /**
     * While ticked, completeCart takes the billing name, address, phone and country from the
     * shipping fields, and the billing rows stay hidden.
     */
    CheckBox mCbUseAsShippingAddress;
    RelativeLayout mCheckoutRelBilling;
    EditText mAddBillingAddressEdtName;
    EditText mAddBillingAddressEdtLName;
    TextView mBillingProductdetailLocation;
    CustomeSpinner mBillingProductdetailSpinnerlocationType;
    EditText mAddBillingFuneralhomeDeceasedname;
    EditText mAddBillingFuneralhomename;
    AutoCompleteTextView mAddBillingAddressEdtAddress1;
    ScrollView mBillingScrollView;
    EditText mAddBillingAddressEdtAddress2;
    EditText mAddBillingAddressEdtZipCode;
    /**
     * The customer's email, required before any order is placed; it goes both into the billing
     * address and to the confirmation screen.
     */
    EditText mAddBillingAddress_edtEmail;
    TextView mTxtEmailToSent;
    LinearLayout mLinEmailHolder;
    RelativeLayout mRlBillingZipcode;
    CustomeSpinner mBillingAddressSpinnerState;
    EditText mAddBillingAddressTxtState;
    EditText mAddBillingAddressCityForInternational;
    CustomeSpinner mBillingAddressSpinnerCity;
    EditText mAddBillingAddressEdtCity;
    TextView mBillingTvTaptochange;
    LinearLayout mAddBillingAddressCityStateLayout;
    EditText mAddBillingAddressEdtPhoneno;
    LinearLayout mLinearGuestBillingAddress;
    TextView mTxtBillingName;
    TextView mTxtBillingAddress;
    TextView mTxtBillingZipCity;
    TextView mTxtBillingPhone;
    TextView mTxtBillingEmail;
    TextView mTextAddressChange;
    LinearLayout mLinearLoggedInAddress;
    RelativeLayout mCheckoutPaymentOrderStatus;
    CheckBox mCbSmsOffer;
    CheckBox mCbPromotionSpecialOffer;
    TextView mPromocodeHeader;
    EditText mEditPromoCodeNo;
    EditText mEditPromoCodePin;
    TextView mTextPromocodeApply;
    LinearLayout mLinearPromocodeLayout;
    ImageView mSecureChkoutPromoCodeTick;
    RelativeLayout mPromocodeApplied;
    TextView mResetPromocode;
    RelativeLayout mRelCheckoutPromoCode;
    TextView mGiftVoucherHeader;
    EditText mEditGiftCardPin;
    TextView mTextGiftcardApply;
    LinearLayout mLinearGiftVoucherLayout;
    ImageView mSecureChkoutGiftCardTick;
    TextView mResetGiftcard;
    RelativeLayout mGiftcardApplied;
    RelativeLayout mRelCheckoutGiftCode;
    RecyclerView mRecyclerProduct;
    RecyclerView mRecyclerDt;
    LinearLayout mlayout_dtw;
    RelativeLayout mCheckoutPaymentOrderSummary;
    TextView mSecureCheckOutTextYourSaving;
    TextView mSecureCheckOutTextMerchandise;
    TextView mSecureCheckOutTextMerchandisePrice;
    TextView mSecureCheckOutTextServiceCharge;
    ImageView mServiceChagreInfo;
    TextView mSecureCheckOutTextServiceChargePrice;
    TextView mSecureCheckOutTextShippingCharge;
    ImageView mShippingChagreInfo;
    TextView mSecureCheckOutTextShippingChargePrice;
    TextView mSecureCheckOutTextDiscount;
    TextView mSecureCheckOutTextDiscountPrice;
    TextView mSecureCheckOutTextTax;
    TextView mSecureCheckOutTextMerchandisePriceStrike;
    TextView mSecureCheckOutTextTaxPrice;
    TextView mTextAppliedPromocode;
    EditText mEditGiftCardCode;
    TextView mTextAppliedGiftcard;
    /**
     * Mirrors the cart: loadCart ticks it whenever the cart holds a Passport line and unticks it
     * otherwise.
     */
    CheckBox mCbPassportMembership;
    ImageView mIvInfo;
    RelativeLayout mCheckboxLayout;
    ImageView mIv;
    TextView mPassportTv1;
    TextView mDtDateValue;
    TextView mDtProductType;
    RelativeLayout mSuccessfullAddPassportLayout;
    TextView mFreeShippingTextview;
    TextView mExclusivePerks;
    TextView mTextViewBottomId;
    /**
     * The Passport offer's panel; toggleDetailsPanel reads its visibility to decide whether to
     * collapse or expand it.
     */
    RelativeLayout mRlFreeShiping;
    RelativeLayout mCheckPassportLayout;
    TextView mSecureCheckOutTextGiftCard;
    TextView mSecureCheckOutTextGiftCardPrice;
    LinearLayout mPassportLl;
    TextView mSecureCheckOutTextOrderTotal;
    TextView mSecureCheckOutTextOrderTotalPrice;
    LinearLayout mOrderTotalLl;
    LinearLayout mOrderSummaryLl;
    Button mSecureCheckOutButtonSubmitOrder1;
    RelativeLayout mWalletButtonHolder;
    Button mSecureCheckOutButtonSubmitOrder;
    LinearLayout mSubmitLayout;
    Button mBtnSubmitKlarna;
    TextView mTxtChangeAddress;
    View mViewPromocode;
    RelativeLayout mButtonHolder;
    Button mSecureCheckOutMasterPassButtonSubmitOrder;
    LinearLayout mSubmitMasterPassLayout;
    ImageView mSecureCheckOutPayPalSubmitOrder;
    ImageView mDtwInfo;
    LinearLayout mSubmitPayPalLayout;
    ImageView mSecureCheckOutGooglePaySubmitOrder;
    LinearLayout mSubmitGooglePaylLayout;
    CheckoutButton mSecureCheckOutVisaSubmitOrder;
    TextView mTxtViewSecure;
    RelativeLayout mSubmitVisaLayout;
    TextView mDesclaimerTV;
    TextView mTermsOfUse;
    TextView mPrivacyPolicy;
    WebView mInvivibleWebView;
    TextView mSecureChkChildItemText1;
    ImageView mSecureChkChildImage;
    TextView mSecureChkChildCenterText1;
    TextView mSecureChkChildCenterText2;
    ImageView mPassportCross;
    TextView mPassportMembershipType;
    TextView mPassportMembershipAmount;
    TextView mSecureChkChildRightText1;
    LinearLayout mSecureChkChildRightLayout;
    RelativeLayout mPassportMembershipLayout;
    TextView mAddGiftMsg_txtMessageAll;
    TextView mTxtProductNotAvailable;
    ProgressBar mZipProgressBarBilling;
    ImageView mResetCardNo;
    RadioGroup mRadioCard;
    LinearLayout mlinnerCard;
    TextView mtvCardPrice;
    LinearLayout mLayoutShippingChargeBox;
    LinearLayout mLayoutServiceChargeBox;
    TextView mTxtServiceChargeTitle;
    TextView mTxtShippingChargeTitle;
    /**
     * Its callback, registered in showPaymentWays, turns an authorization or an error into the
     * not-paid dialog.
     */
    KlarnaPaymentView klarnaPaymentView;
    TextView mTextPaymentOffer;
    LinearLayout mLinearBillingLayout;
    ProgressBar mPgImageLoader;
    CustomeSpinner mCustomeSpinnerAddress;
    TextView mTextAdresss;
    EditText mEdtNewCity;
    EditText mEdtBillingNewCity;
    RelativeLayout mProductDetails;
    CustomeSpinner mBillingAddressSpinnerCountry;
    LinearLayout mAddBillingAddressCountry;
    EditText mEditTextBillingCountry;
    View mViewGiftcard;
    View mSecureChkChildItemText;
    TextView mTextViewTermConditionsId;
    LinearLayout mShippingAddressModule;
    /**
     * The billing rows, hidden while billing uses the shipping address.
     */
    LinearLayout mBillingAddressModule;
    LinearLayout mAddShippingLnrAddressCountry;
    EditText mEdtcountry;
    LinearLayout mAddShippingLnrZipState;
    LinearLayout mAddBillingLnrZipState;
    NestedScrollView mScrollViewPayment;
    RadioButton mRadioVenmoPay;
    LinearLayout mSubmitVenmoLayout;
    Button mBtnBrowseCard;
    Button mBtnEditCard;
    Button mBtnRemoveCard;
    ImageView mImgCardPreview;
    LinearLayout mLinEditRemove;
    TextView mTxtCardHint;
    RadioButton mRbgrettingCard;
    RadioButton mRbgiftMesssage;
    TextView mBillingAddressCountryError;

    /**
     * The request codes of the address book, the address check and the saved-card list;
     * onActivityResult tells results apart by these, along with the occasion screen's
     * AppConstants.REQUEST_CODE_ADD_MESSAGE.
     */
    private static final int REQUEST_ADDRESS = 1101, REQUEST_VERIFY = 1102, REQUEST_CARD = 1103;
    /**
     * The three-letter code that country() returns when a country spinner has nothing selected.
     */
    private static final String COUNTRY = "USA";
    /**
     * The cart as loadCart last read it, null until the first read succeeds; gift card removal,
     * the Passport toggle, saveRecipient and completeCart all read it, so they expect that read to
     * have succeeded.
     */
    private GetMyCartResponse cart;
    /** The location types of both location spinners, and the countries of both country spinners (the shipping one beside its row). */
    private final List<String> locationNames = new ArrayList<>();
    /**
     * Read from the local country table in onCreate; both country adapters show this same list, so
     * a spinner position indexes it directly.
     */
    private List<CountryModel> countries;
    /**
     * Looked up by id in onCreate; country() reads the shipping country from it.
     */
    private CustomeSpinner mShippingAddressSpinnerCountry;
    /**
     * The cart item id of the Passport line that the last cart read found, or null; togglePassport
     * deletes this line when it is set and adds a plan when it is null.
     */
    private String passportItemId;
    /** The saved card chosen through Browse cards, which pays instead of a typed one. */
    private CreditCard savedCard;
    /** Whether the location row has been put on the cart's own location type (once; a type picked later stays). */
    private boolean cartLocationTypeShown;

    /**
     * Content and binding come first, since every later step touches the views. The two service
     * reads then run side by side and may finish in either order, which is why both of them call
     * showCartLocationType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_secure_checkout);
        ButterKnife.bind(this);
        // Opens the saved-card list for a result; the chosen card comes back under REQUEST_CARD
        // and takes the place of a typed one.
        mBtnBrowseCard.setOnClickListener(v -> startActivityForResult(new Intent(this, PaymentMethodsListActivity.class)
                .putExtra("FROM", "NewSecureCheckoutActivity"), REQUEST_CARD));
        setupCheckoutNavigation(this);
        showPaymentWays();
        // A caller can open straight on the payment tab with this extra; without it the shipping
        // tab shows.
        showPaymentTab(getIntent().getBooleanExtra("is_redirect_to_payment_tab", false));
        loadCart();
        offerLocationTypes();
        // countries must be filled before the offer calls below, whose name lambdas read it.
        countries = new CountryDao(DatabaseProvider.getDatabase()).getCountries();
        mShippingAddressSpinnerCountry = findViewById(R.id.ShippingAddress_SpinnerCountry);
        // Each country spinner gets its own adapter over the shared list, and its row shows the
        // chosen country's name.
        offer(mShippingAddressSpinnerCountry, mEdtcountry, new AddressAdapter(this, R.layout.adapter_location_spinner_item, countries, null), i -> countries.get(i).getCountry_name());
        offer(mBillingAddressSpinnerCountry, mEditTextBillingCountry, new AddressAdapter(this, R.layout.adapter_location_spinner_item, countries, null), i -> countries.get(i).getCountry_name());
    }

    /** The location types (the location type service's, as on the product page) in the spinners beside both location rows. */
    private void offerLocationTypes() {
        // The SKU of the product on its way to checkout, or an empty string when there is none.
        CheckoutService.getInstance().getLocationTypesByProduct(AppContainer.from(this).getProductHolder().getSku(""), null, new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                // Appended, not replaced: only onCreate calls this method, so the list holds each
                // type once.
                locationNames.addAll(((LocationTypeByProductDetail) response).getLocationNameList());
                // Both location spinners share locationNames, so a given position means the same
                // type in either spinner.
                offer(mCustomeSpinnerLocation, mTextViewProductdetailLocation, new LocationSpinnerAdapter(NewSecureCheckoutActivity.this, R.layout.adapter_location_spinner_item_right, locationNames), locationNames::get);
                offer(mBillingProductdetailSpinnerlocationType, mBillingProductdetailLocation, new LocationSpinnerAdapter(NewSecureCheckoutActivity.this, R.layout.adapter_location_spinner_item_right, locationNames), locationNames::get);
                // Applies the type if the cart is already here; if not, loadCart applies it when
                // the cart arrives.
                showCartLocationType();
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                showErrorDialog(error, getString(R.string.app_name));
            }
        });
    }

    /** The location row starts on the type that the cart's first line holds (the first of the list when it holds none). */
    private void showCartLocationType() {
        // Returns until both the cart and the type names are in, so whichever read finishes second
        // gets past this guard. The flag then keeps a later cart reload from overriding a type
        // that the customer has picked.
        if (cartLocationTypeShown || cart == null || cart.getRecipients() == null || cart.getRecipients().isEmpty() || locationNames.isEmpty()) return;
        cartLocationTypeShown = true;
        // The first recipient's first line stands for the whole cart here.
        GetMyCartResponse.Recipient.CartItem line = cart.getRecipients().get(0).getCartItems().get(0);
        // indexOf gives -1 when the line has no delivery info or when its type is not offered.
        int type = line.getDeliveryInfo() == null ? -1 : locationNames.indexOf(line.getDeliveryInfo().getLocationType());
        // Index 0 is already selected, so only a later index needs setting. With types A, B and C
        // and a line holding C, index 2 is selected; a line holding A (0) or an unknown type (-1)
        // leaves the row on A.
        if (type > 0) mCustomeSpinnerLocation.setSelection(type);
    }

    /** The choices in the spinner beside a row; the chosen one (the first until another is) shows in the row by its name. */
    private static void offer(CustomeSpinner spinner, TextView row, ArrayAdapter<?> choices, IntFunction<String> name) {
        spinner.setAdapter(choices);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list that the adapter shows, so the name function
                // maps it straight to its text.
                row.setText(name.apply(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Fills the row with the first name at once, without waiting for the spinner's selection
        // callback; an empty adapter leaves the row as it was.
        if (!choices.isEmpty()) row.setText(name.apply(0));
    }

    /** The three-letter code of the country chosen in the spinner; USA while none is. */
    private static String country(CustomeSpinner spinner) {
        // The selected item is cast to CountryModel, so only spinners holding country adapters may
        // be passed in.
        return spinner.getSelectedItem() == null ? COUNTRY : ((CountryModel) spinner.getSelectedItem()).getCountry_code_3digit();
    }

    @Override
    protected void setupContent() {
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void refreshContent() {
    }

    @Override
    protected void loadData() {
    }

    /** The session's cart: its first line with its gift message, every line in the order summary, and the totals. */
    private void loadCart() {
        // Both callbacks below dismiss the dialog.
        showProgressSafely();
        CartService2.Companion.getCart(null, new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                dismissProgressDialog();
                cart = (GetMyCartResponse) response;
                // The cart badge follows the service's item count and is hidden at zero.
                if (CartService2.Companion.getItemCount() > 0) {
                    showCartCount(CartService2.Companion.getItemCount());
                } else {
                    hideCartCount();
                }
                if (cart.getRecipients() != null && !cart.getRecipients().isEmpty()) {
                    // Expects the first recipient to hold at least one line.
                    GetMyCartResponse.Recipient.CartItem line = cart.getRecipients().get(0).getCartItems().get(0);
                    mProductTitle.setText(line.getProduct().getParentProductName());
                    mProductPrice.setText(String.format("$ %s", StringUtils2.formatPrice(String.valueOf(line.getProduct().getSalePrice()))));
                    // When the cart holds a greeting, it replaces whatever the fields hold, and
                    // this repeats on every reload after a promo, gift card or Passport change.
                    if (line.getGreetingMessage() != null) {
                        mAddGiftMsgEdtMessage.setText(line.getGreetingMessage().getGreetingMessage());
                        mAddGiftMsgEdtFrom.setText(line.getGreetingMessage().getSignature());
                    }
                    // A second chance for the location type, for the case where the types arrived
                    // before the cart.
                    showCartLocationType();
                }
                List<ProductCheckoutModel> lines = new ArrayList<>();
                boolean hasFptProduct = false, hasGptProduct = false;
                // Cleared before the scan, so a Passport line that has left the cart unticks the
                // box below.
                passportItemId = null;
                if (cart.getRecipients() != null) for (GetMyCartResponse.Recipient recipient : cart.getRecipients()) {
                    for (GetMyCartResponse.Recipient.CartItem item : recipient.getCartItems()) {
                        ProductCheckoutModel line = new ProductCheckoutModel();
                        line.setProductName(item.getProduct().getProductName());
                        line.setPrice((float) item.getProduct().getSalePrice());
                        line.setDeliveryDate(item.getDeliveryInfo() == null ? "" : item.getDeliveryInfo().getDeliveryDate());
                        lines.add(line);
                        // Type codes match regardless of case; a single FPT line is enough to show
                        // the service charge row, and a single GPT line the shipping row.
                        hasFptProduct |= "FPT".equalsIgnoreCase(item.getProduct().getProductType());
                        hasGptProduct |= "GPT".equalsIgnoreCase(item.getProduct().getProductType());
                        // If there is more than one Passport line, the last one scanned is kept.
                        if (item.getProduct().isPassport()) passportItemId = item.getCartItemId();
                    }
                }
                mCbPassportMembership.setChecked(passportItemId != null);
                mRecyclerProduct.setLayoutManager(new LinearLayoutManager(NewSecureCheckoutActivity.this));
                mRecyclerProduct.setAdapter(new OrderConfirmAdapter(NewSecureCheckoutActivity.this, lines));
                mSecureCheckOutTextMerchandisePrice.setText(String.format("$ %s", StringUtils2.formatPrice(cart.getTotalProduct())));
                // As the confirmation shows them: the service charge with a florist (FPT) line, shipping with a shipped
                // (GPT) one, each never below zero, and the cart's discount (else its shipping discount) when there is one.
                float service = StringUtils2.formatPrice(cart.getTotalServiceCharge());
                float shipping = StringUtils2.formatPrice(cart.getTotalShipping());
                // Taken as an absolute value, so a total discount of -5.0 reads as "- $ 5.0"; when
                // it is zero, the net shipping discount is shown in its place.
                float discount = Math.abs(StringUtils2.formatPrice(cart.getTotalDiscount()));
                if (discount == 0) discount = Math.abs(StringUtils2.formatPrice(cart.getTotalNetShippingDiscount()));
                // A charge of zero or below is shown through formatDecimal(0.0) instead of its own
                // value.
                mSecureCheckOutTextServiceChargePrice.setText(String.format("$ %s", service > 0 ? String.valueOf(service) : StringUtils2.formatDecimal(0.0)));
                mSecureCheckOutTextShippingChargePrice.setText(String.format("$ %s", shipping > 0 ? String.valueOf(shipping) : StringUtils2.formatDecimal(0.0)));
                mSecureCheckOutTextDiscountPrice.setText(String.format("- $ %s", discount));
                showRow(hasFptProduct, mSecureCheckOutTextServiceCharge, mServiceChagreInfo, mSecureCheckOutTextServiceChargePrice);
                showRow(hasGptProduct, mSecureCheckOutTextShippingCharge, mShippingChagreInfo, mSecureCheckOutTextShippingChargePrice);
                showRow(discount > 0, mSecureCheckOutTextDiscount, mSecureCheckOutTextDiscountPrice);
                // The applied gift card (its masked number, Remove) and what it pays, only while one is applied.
                boolean giftCard = cart.getAppliedGiftCards() != null && !cart.getAppliedGiftCards().isEmpty();
                // Only the first applied gift card is shown, and that is the one Remove takes off.
                mTextAppliedGiftcard.setText(giftCard ? cart.getAppliedGiftCards().get(0).getGiftCardNumber() : "");
                mSecureCheckOutTextGiftCardPrice.setText(String.format("- $ %s", StringUtils2.formatDecimal(StringUtils2.parsePrice(cart.getTotalGiftCardAmount()))));
                showRow(giftCard, mGiftcardApplied, mTextAppliedGiftcard, mResetGiftcard, mSecureCheckOutTextGiftCard, mSecureCheckOutTextGiftCardPrice);
                mSecureCheckOutTextTaxPrice.setText(String.format("$ %s", StringUtils2.formatPrice(cart.getTotalTax())));
                // The total is the cart's own figure; nothing here adds up the rows.
                mSecureCheckOutTextOrderTotalPrice.setText(String.format("$ %s", StringUtils2.formatPrice(cart.getCartTotal())));
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                dismissProgressDialog();
                showErrorDialog(error, getString(R.string.app_name));
            }
        });
    }

    /**
     * Only the ways to pay that the program's settings turn on, as the payment methods list and the product page
     * decide: PayPal, Klarna, Google Pay (when the Wallet client said it is ready); the card is chosen from the start.
     */
    private void showPaymentWays() {
        AppContainer settings = AppContainer.getInstance(this);
        AppPreferences preferences = AppPreferences.getInstance();
        // PayPal needs the preference to read "1" (in any case) and the payment settings not to be
        // restricted.
        showRow("1".equalsIgnoreCase(preferences.getPayPalEnabled()) && !settings.getPaymentSettings().isRestricted(),
                mRadioPaypal, mSubmitPayPalLayout, mSecureCheckOutPayPalSubmitOrder);
        showRow(preferences.isWalletReady(), mRadioGooglePay, mSubmitGooglePaylLayout, mSecureCheckOutGooglePaySubmitOrder);
        // Klarna needs its feature flag, and then either an eligible customer or a guest.
        showRow(settings.getFeatureFlags().isKlarnaEnabled() && (preferences.isKlarnaEligible() || !preferences.isLoggedIn()),
                mRadioKlarna, mBtnSubmitKlarna);
        // These are always hidden here, whatever the settings say.
        showRow(false, mRadioChasePay, mTextVisaCheckout, mRadioVisaCheckout, mRadioAmex,
                mSecureCheckOutMasterPassButtonSubmitOrder, mRadioVenmoPay, mSecureCheckOutButtonSubmitOrder1);
        // The card starts chosen, so placeOrder's card checks apply unless another way of paying
        // is tapped.
        mRadioCreditDebitCard.setChecked(true);
        klarnaPaymentView.registerPaymentViewCallback(new KlarnaPaymentViewCallback() {
            @Override public void onInitialized(KlarnaPaymentView view) { }
            @Override public void onLoaded(KlarnaPaymentView view) { }
            @Override public void onLoadPaymentReview(KlarnaPaymentView view, boolean showForm) { }
            // Neither the approved flag nor the token is read: any authorization result shows the
            // not-paid dialog, and so does an SDK error.
            @Override public void onAuthorized(KlarnaPaymentView view, boolean approved, String authToken, Boolean finalizeRequired) { notPaid(); }
            @Override public void onReauthorized(KlarnaPaymentView view, boolean approved, String authToken) { }
            @Override public void onFinalized(KlarnaPaymentView view, boolean approved, String authToken) { }
            @Override public void onErrorOccurred(KlarnaPaymentView view, KlarnaPaymentsSDKError error) { notPaid(); }
        });
    }

    /** A way to pay whose service does not run here (Klarna's stand-in authorizes nothing): the order stays unpaid. */
    private void notPaid() {
        // Builds a ServiceError with code 0 that carries the not-paid text and shows it through
        // the usual error dialog.
        showErrorDialog(new ServiceError(0L, getString(R.string.payment_not_paid)), getString(R.string.app_name));
    }

    private void showPaymentTab(boolean payment) {
        // Only one step's scroll view is laid out at a time.
        mScrollView.setVisibility(payment ? View.GONE : View.VISIBLE);
        mScrollViewPayment.setVisibility(payment ? View.VISIBLE : View.GONE);
        mTabShippingSelector.setVisibility(payment ? View.INVISIBLE : View.VISIBLE);
        mTabPaymentSelector.setVisibility(payment ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shows or hides a row of the order summary: its label, price and any info icon. */
    private static void showRow(boolean shown, View... row) {
        // Every view passed in gets the same visibility; GONE frees its space, so the summary
        // closes up around a hidden row.
        for (View view : row) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    private static String text(TextView view) {
        // Every field read goes through this, so checks and requests see values with no
        // surrounding spaces.
        return view.getText().toString().trim();
    }

    /** Each view that the binding ties a click to. */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_shipping:
            case R.id.txt_change_address:
                showPaymentTab(false);
                break;
            case R.id.shipping_manage_address:
                startActivityForResult(new Intent(this, ShippingAddressActvity.class), REQUEST_ADDRESS);
                break;
            case R.id.tab_payment:
            // Both go through the address check, so the payment tab opens only after the recipient
            // has been saved.
            case R.id.shpping_continue:
                verifyAddress();
                break;
            case R.id.secureCheckOutButtonSubmitOrder:
                placeOrder();
                break;
            case R.id.text_promocode_apply:
                applyPromotion();
                break;
            case R.id.text_giftcard_apply:
                showProgressSafely();
                // Sends the typed code and PIN; the code is recorded in the preferences only once
                // the cart accepts it.
                CartService.Companion.applyGiftCard(new GiftCardPaymentRequest(text(mEditGiftCardCode), text(mEditGiftCardPin)), cartChanged(() -> AppPreferences.getInstance().setAppliedGift(text(mEditGiftCardCode))));
                break;
            case R.id.reset_giftcard:
                showProgressSafely();
                // Removes the first applied card; the Remove button is shown only while the cart
                // holds one.
                CartService.Companion.removeGiftCard(cart.getCartId(), cart.getAppliedGiftCards().get(0).getGiftCardId(), cartChanged(() -> AppPreferences.getInstance().setAppliedGift("")));
                break;
            case R.id.suggestion_text:
            case R.id.suggestion_text2:
                // The occasion screen's message comes back under REQUEST_CODE_ADD_MESSAGE and goes
                // into the message field.
                startActivityForResult(new Intent(this, GiftMessageOccasionActivity.class), AppConstants.REQUEST_CODE_ADD_MESSAGE);
                break;
            case R.id.productdetail_location:
            case R.id.billing_productdetail_location:
                KeyboardUtils.hideKeyboard(this);
                // The types load asynchronously; until they arrive, a tap gets a wait toast
                // instead of an empty spinner.
                if (locationNames.isEmpty()) {
                    ToastUtils.showMessageRes(this, R.string.alert_please_wait);
                } else {
                    (view.getId() == R.id.productdetail_location ? mCustomeSpinnerLocation : mBillingProductdetailSpinnerlocationType).performClick();
                }
                break;
            case R.id.addShippingAddress_TxtCountry:
                mShippingAddressSpinnerCountry.performClick();
                break;
            case R.id.addBillingAddress_TxtCountry:
                mBillingAddressSpinnerCountry.performClick();
                break;
            case R.id.cb_use_as_billing_address:
            case R.id.cb_use_as_shipping_address:
                // "Use as my billing address" ticks "billing address is the same as shipping", which hides the billing rows.
                if (view == mCbUseAsBillingAddress && mCbUseAsBillingAddress.isChecked()) mCbUseAsShippingAddress.setChecked(true);
                // completeCart reads this same box to choose where the billing fields come from.
                mBillingAddressModule.setVisibility(mCbUseAsShippingAddress.isChecked() ? View.GONE : View.VISIBLE);
                break;
            case R.id.reset_cardno:
                // Clears the typed card number and puts the cursor back in it with the keyboard
                // up.
                mAddPaymentCardNumber.setText("");
                mAddPaymentCardNumber.requestFocus();
                KeyboardUtils.showKeyboard(this);
                break;
            case R.id.terms_of_use:
                new TermsDialog(this, "Terms of Use").show();
                break;
            case R.id.privacy_policy:
                new PrivacyPolicyDialog(this).show();
                break;
            case R.id.textViewTermConditionsId:
                new TermsDialog(this, "Terms and Conditions").show();
                break;
            case R.id.passport_cross:
                toggleDetailsPanel();
                break;
            case R.id.checkboxLayout:
                togglePassport();
                break;
            case R.id.btnSubmitKlarna:
                klarnaPaymentView.k(true, null);
                break;
            case R.id.submitPayPalLayout:
            case R.id.secure_checkout_googlepay_submit_order:
                // These buttons end in the not-paid dialog; no order is placed through them.
                notPaid();
                break;
        }
    }

    /** The typed promo code goes to the cart; once applied, it is recorded and the cart read again for its discount. */
    private void applyPromotion() {
        // Sent after two empty strings; the code is recorded in the preferences only after the
        // cart accepts it.
        String code = text(mEditPromoCodeNo);
        showProgressSafely();
        CartService.Companion.applyPromotion(new ApplyPromotionRequest("", "", code), cartChanged(() -> AppPreferences.getInstance().setAppliedPromo(code)));
    }

    /** A change that the cart has taken is recorded ([taken]) and the cart read again; a refusal shows the server's error. */
    private ResponseCallback cartChanged(Runnable taken) {
        // Every cart change on this screen goes through this, so the summary, the Passport tick
        // and the gift card row are rebuilt from the server's cart afterwards.
        return new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                dismissProgressDialog();
                // Runs only on success, so a code or card that the cart refuses is never recorded.
                taken.run();
                loadCart();
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                dismissProgressDialog();
                showErrorDialog(error, getString(R.string.app_name));
            }
        };
    }

    /** Opens or closes the Passport offer, as the product page's icon does; the icon tells what the next tap does. */
    private void toggleDetailsPanel() {
        // The panel's current visibility decides the direction: an open panel collapses and its
        // icon turns to the open one, while a closed panel expands and its icon turns to the close
        // one.
        boolean open = mRlFreeShiping.getVisibility() == View.VISIBLE;
        mPassportCross.setImageResource(open ? R.drawable.open_pass_pdp : R.drawable.close_pass_pdp);
        mPassportCross.setContentDescription(getString(open ? R.string.info : R.string.close));
        if (open) LayoutAnimator.collapseView(mRlFreeShiping, Boolean.TRUE);
        else LayoutAnimator.expandView(mRlFreeShiping, Boolean.TRUE);
    }

    /**
     * The Passport box: its line leaves the cart when the cart holds one, else the first Passport plan that the start
     * keeps goes in (renewing a member's), as on the product page; the cart is read again, which ticks the box.
     */
    private void togglePassport() {
        // The Passport plans kept in the add-ons store.
        List<PassportProductModel> plans = new AddOnsPreferences(DatabaseProvider.getDatabase()).getPassportProducts();
        // With no Passport line and no plan to add, nothing happens and no dialog is shown.
        if (passportItemId == null && plans.isEmpty()) return;
        // There is no local change to record; the reload alone resets passportItemId and the tick.
        ResponseCallback reload = cartChanged(() -> { });
        showProgressSafely();
        if (passportItemId != null) {
            CartService2.Companion.deleteCartItem(cart.getCartId(), new DeleteCartItemRequest(false, passportItemId), reload);
        } else {
            // Adds the first kept plan under the primary brand, flagged "true" when the customer
            // is already a Passport member.
            ApiClient.INSTANCE.addPassportToCart(new PassportRequest(plans.get(0).getProductSKU(),
                    AppPreferences.getInstance().isPassportMember() ? "true" : "false", CheckoutConstant.primaryBrand), null, reload);
        }
    }

    /** A verified address goes to the cart; another is shown on the address check first, whose "use" sends it. */
    private void verifyAddress() {
        // Address 2 and state may be blank; the other six fields are required before the service
        // is called.
        if (text(mEditTextName).isEmpty() || text(mEditTextLastName).isEmpty() || text(mAddShippingAddressEdtAddress1).isEmpty()
                || text(mEditTextCity).isEmpty() || text(mEditTextZipcode).isEmpty() || text(mEditTextPhone).isEmpty()) {
            ToastUtils.showMessageRes(this, R.string.enter_shipping_address);
            return;
        }
        showProgressSafely();
        // Builds one line for the service, with the fields joined by spaces; a blank address 2 or
        // state leaves a double space.
        String address = text(mAddShippingAddressEdtAddress1) + " " + text(mEditTextAddress2) + " " + text(mEditTextCity) + " "
                + text(mEditTextState) + " " + text(mEditTextZipcode);
        AddressVerificationService.verify(address, country(mShippingAddressSpinnerCountry), new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object level) {
                dismissProgressDialog();
                // A verified level saves at once. Any other level opens the check screen with the
                // form's fields, and its OK result comes back under REQUEST_VERIFY and goes to
                // saveRecipient.
                if (AppConstants.VERIFIED.equalsIgnoreCase((String) level)) {
                    saveRecipient();
                    return;
                }
                Intent intent = new Intent(NewSecureCheckoutActivity.this, AddressVarificationActivity.class);
                intent.putExtra(AppConstants.SOURCE_ACTIVITY, "NewSecureCheckoutActivity");
                intent.putExtra("VerifyLevel", (String) level);
                intent.putExtra("firstName", text(mEditTextName));
                intent.putExtra("lastName", text(mEditTextLastName));
                intent.putExtra("address1", text(mAddShippingAddressEdtAddress1));
                intent.putExtra("address2", text(mEditTextAddress2));
                intent.putExtra("city", text(mEditTextCity));
                intent.putExtra("state", text(mEditTextState));
                intent.putExtra("zipcode", text(mEditTextZipcode));
                intent.putExtra("country", country(mShippingAddressSpinnerCountry));
                intent.putExtra("phone", text(mEditTextPhone));
                intent.putExtra("businessName", text(mEditTextFuneralHome));
                startActivityForResult(intent, REQUEST_VERIFY);
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                dismissProgressDialog();
                showErrorDialog(error, getString(R.string.app_name));
            }
        });
    }

    /** The shipping address becomes the recipient of the cart's lines, the gift message the first line's; the payment step follows. */
    private void saveRecipient() {
        JsonObject recipient = new JsonObject();
        recipient.addProperty("firstName", text(mEditTextName));
        recipient.addProperty("lastName", text(mEditTextLastName));
        recipient.addProperty("address1", text(mAddShippingAddressEdtAddress1));
        recipient.addProperty("address2", text(mEditTextAddress2));
        recipient.addProperty("city", text(mEditTextCity));
        recipient.addProperty("state", text(mEditTextState));
        recipient.addProperty("zipCode", text(mEditTextZipcode));
        recipient.addProperty("country", country(mShippingAddressSpinnerCountry));
        // The location type is the spinner's selected text, or null while the types have not
        // loaded.
        recipient.addProperty("locationType", (String) mCustomeSpinnerLocation.getSelectedItem());
        recipient.addProperty("phoneNumber", text(mEditTextPhone));
        showProgressSafely();
        // The recipient and the greeting go to the cart's first line, by its id.
        String cartItemId = cart.getRecipients().get(0).getCartItems().get(0).getCartItemId();
        ResponseCallback saved = new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                dismissProgressDialog();
                // Fills the payment tab's summary of the address just saved.
                mTextSelectedAddressName.setText(text(mEditTextName) + " " + text(mEditTextLastName));
                mTextSelectedAddress.setText(text(mAddShippingAddressEdtAddress1) + ", " + text(mEditTextCity) + " " + text(mEditTextZipcode));
                showPaymentTab(true);
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                dismissProgressDialog();
                showErrorDialog(error, getString(R.string.app_name));
            }
        };
        // Without a message, the recipient update answers saved directly. With one, the greeting
        // is sent only after the recipient is stored, and the greeting's result answers saved.
        CartService2.Companion.updateRecipient(cartItemId, recipient, text(mAddGiftMsgEdtMessage).isEmpty() ? saved : new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                JsonObject greeting = new JsonObject();
                greeting.addProperty("message", text(mAddGiftMsgEdtMessage));
                greeting.addProperty("signature", text(mAddGiftMsgEdtFrom));
                // The use-this-message tick goes with the greeting.
                CartService2.Companion.updateGreeting(cartItemId, greeting, mCbUseThisGiftMessage.isChecked(), saved);
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                // A failed recipient update ends the same way as a failed greeting: the dialog is
                // dismissed and the error shown.
                saved.handleOnFailure(error, response);
            }
        });
    }

    /** The card goes to the card tokenizer; the order is placed with its token, or with a chosen saved card and its security code. */
    private void placeOrder() {
        // The conditional binds loosest, so with a saved card only its CVV is required; otherwise
        // the number, month, year and CVV all are.
        if (savedCard != null ? text(mCvvText).isEmpty() : text(mAddPaymentCardNumber).isEmpty() || text(mEditCardMonth).isEmpty() || text(mEditCardYear).isEmpty()
                || text(mEditPaymentTxtCvv).isEmpty()) {
            ToastUtils.showMessageRes(this, R.string.alert_payment_method_card_number);
            return;
        }
        // The email is required for both kinds of card.
        if (text(mAddBillingAddress_edtEmail).isEmpty()) {
            ToastUtils.showMessageRes(this, R.string.email_blank_error);
            return;
        }
        showProgressSafely();
        if (savedCard != null) {
            // A saved card needs no token; completeCart sends its wallet id instead.
            completeCart(null);
            return;
        }
        // Only the card number goes to the tokenizer, together with the configured API key.
        TokenizeCreditCardRequest request = new TokenizeCreditCardRequest(text(mAddPaymentCardNumber), Defaults.config.apiKey);
        CartService.Companion.tokenizeCard(request, new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                // The progress dialog stays up here; completeCart's callbacks dismiss it.
                completeCart(((TokenizeCreditCardResponse) response).getCyptoccNumber());
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                dismissProgressDialog();
                showErrorDialog(error, getString(R.string.app_name));
            }
        });
    }

    private void completeCart(String token) {
        // When ticked, every billing field below is read from the shipping form, the country
        // spinner included.
        boolean same = mCbUseAsShippingAddress.isChecked();
        String firstName = text(same ? mEditTextName : mAddBillingAddressEdtName);
        String lastName = text(same ? mEditTextLastName : mAddBillingAddressEdtLName);
        String street = text(same ? mAddShippingAddressEdtAddress1 : mAddBillingAddressEdtAddress1);
        String city = text(same ? mEditTextCity : mAddBillingAddressEdtCity);
        String zipCode = text(same ? mEditTextZipcode : mAddBillingAddressEdtZipCode);
        String phone = text(same ? mEditTextPhone : mAddBillingAddressEdtPhoneno);
        String email = text(mAddBillingAddress_edtEmail);
        String country = country(same ? mShippingAddressSpinnerCountry : mBillingAddressSpinnerCountry);
        CompleteCartRequest.Customer.BillingAddress billing = new CompleteCartRequest.Customer.BillingAddress(street,
                text(same ? mEditTextAddress2 : mAddBillingAddressEdtAddress2), "", city, country, "", email, firstName, lastName,
                phone, "", phone, text(same ? mEditTextState : mAddBillingAddressTxtState), zipCode);
        // A saved card brings its own type, while a typed card's type is detected from its number;
        // this brand also goes to the confirmation screen as paymentType.
        String brand = savedCard != null ? savedCard.getCardType() : StringUtils2.detectCardType(text(mAddPaymentCardNumber));
        // The saved-card payment carries its CVV and wallet id, with no token or expiry. The
        // typed-card payment carries the token, the expiry month and year, and the name on the
        // card.
        CompleteCartRequest.Payment payment = savedCard != null
                ? new CompleteCartRequest.Payment(null, cart.getCartTotal(), brand, text(mCvvText), null, null, null, null, "CREDIT_CARD", null, "false", savedCard.getWalletId())
                : new CompleteCartRequest.Payment(token, cart.getCartTotal(), brand, text(mEditPaymentTxtCvv),
                        text(mEditCardMonth), text(mEditCardYear), "true", text(mAddPaymentCardName), "CREDIT_CARD", null, "false", null);
        // The two offer boxes go as "true" or "false" strings.
        CompleteCartRequest request = new CompleteCartRequest(new CompleteCartRequest.Customer(billing, phone,
                String.valueOf(mCbPromotionSpecialOffer.isChecked()), "false", String.valueOf(mCbSmsOffer.isChecked())), payment, "ANDROID");
        // The amount charged is the cart's total as last read.
        CheckoutService.getInstance().completeCart(cart.getCartId(), request, new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                dismissProgressDialog();
                Intent intent = new Intent(NewSecureCheckoutActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("cart_id", cart.getCartId());
                intent.putExtra("paymentType", brand);
                intent.putExtra("userEmail", email);
                intent.putExtra("firstName", firstName);
                intent.putExtra("lastName", lastName);
                intent.putExtra("street", street);
                intent.putExtra("city", city);
                intent.putExtra("zip_city", city + " " + zipCode);
                intent.putExtra("country_code", country);
                intent.putExtra("phone", phone);
                // The order date is today's, formatted in the device's default time zone.
                intent.putExtra("orderPlacedTime", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()));
                // The customer counts as a guest unless the login preference is exactly "1".
                intent.putExtra("isGuestUser", !"1".equals(AppPreferences.getInstance().getString("key_is_login")));
                startActivity(intent);
                // Finished so that back from the confirmation does not return to a checkout that
                // is already complete.
                finish();
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                dismissProgressDialog();
                showErrorDialog(error, getString(R.string.app_name));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check screen's OK saves the form's address as it currently stands.
        if (resultCode == RESULT_OK && requestCode == REQUEST_VERIFY) {
            saveRecipient();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CARD && data != null) {
            // From here on, placeOrder uses this card instead of the typed fields.
            savedCard = (CreditCard) data.getSerializableExtra("key_credit_card");
            mTextCardTitle.setText(savedCard.getCardType() + " " + savedCard.getCardNumber());
            mTextCardDetail.setText(savedCard.getNameOnCard());
            mCardExpiryDate.setText(savedCard.getCardExpiryDate());
            // Shows the saved card's block, including the CVV field that placeOrder now requires.
            for (View row : new View[]{mTextCardTitle, mTextCardDetail, mCardExpiryTitle, mCardExpiryDate, mCvvText, mRelSelectedPaymentDetail}) row.setVisibility(View.VISIBLE);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_ADDRESS && data != null && data.hasExtra(ShippingAddressActvity.ADDRESS1_KEY)) {
            mEditTextName.setText(data.getStringExtra(ShippingAddressActvity.FIRST_NAME_KEY));
            mEditTextLastName.setText(data.getStringExtra(ShippingAddressActvity.LAST_NAME_KEY));
            mAddShippingAddressEdtAddress1.setText(data.getStringExtra(ShippingAddressActvity.ADDRESS1_KEY));
            mEditTextAddress2.setText(data.getStringExtra(ShippingAddressActvity.ADDRESS2_KEY));
            mEditTextCity.setText(data.getStringExtra(ShippingAddressActvity.CITY_KEY));
            mEditTextState.setText(data.getStringExtra(ShippingAddressActvity.STATE_KEY));
            mEditTextZipcode.setText(data.getStringExtra(ShippingAddressActvity.ZIPCODE_KEY));
            mEditTextPhone.setText(data.getStringExtra(ShippingAddressActvity.PHONE_NUMBER_KEY));
        } else if (resultCode == RESULT_OK && requestCode == AppConstants.REQUEST_CODE_ADD_MESSAGE && data != null) {
            mAddGiftMsgEdtMessage.setText(data.getStringExtra(AppConstants.GIFT_MESSAGE));
            // Moves the cursor to the end of the message.
            mAddGiftMsgEdtMessage.setSelection(mAddGiftMsgEdtMessage.length());
        }
    }

    /** A cart line that the server has removed (or no longer holds): the cart is read again. */
    public void onCartItemRemoved(View view, ProductCheckoutModel model, int position) {
        // The summary is rebuilt from the server rather than by removing the row locally.
        loadCart();
    }

    /** A touch outside the fields closes the keyboard. */
    public void hideKeyboardAndRefresh() {
        KeyboardUtils.hideKeyboard(this);
    }

    /** The header's back button leaves the checkout. */
    public void handleBackNavigation() {
        finish();
    }
}
