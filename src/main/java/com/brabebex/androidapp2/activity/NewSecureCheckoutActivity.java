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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.widget.CustomeSpinner;
import com.brabebex.androidapp2.widget.InputAutoCompleteTextView;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.util.KeyboardUtils;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;
import com.visa.checkout.CheckoutButton;

/**
 * The secure checkout screen, as far as the other screens need it now: the views that its ButterKnife binding
 * (NewSecureCheckoutActivity_ViewBinding) sets, the click handler that the binding calls, and the calls of the base
 * screen and of the cart-line removal. The screen itself (its layout, its steps and their services) comes with the
 * checkout screen's issue.
 */
public class NewSecureCheckoutActivity extends BaseActivity {

    ImageView mImgPoweredGoogle;
    ImageView mBillingImgPoweredGoogle;
    TextView mLeftDrawableShipping;
    RelativeLayout mTabShipping;
    TextView mLeftDrawablePayment;
    RelativeLayout mTabPayment;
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
    EditText mAddGiftMsgEdtMessage;
    EditText mAddGiftMsgEdtFrom;
    LinearLayout mLinearGiftMessage;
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
    EditText mEditPaymentTxtCvv;
    TextView mCardCvvError;
    LinearLayout mLinPaymentAddCard;
    TextView mTextCardTitle;
    TextView mTextCardDetail;
    TextView mCardExpiryTitle;
    TextView mCardExpiryDate;
    EditText mCvvText;
    ImageView mInfoImg;
    RelativeLayout mRelSelectedPaymentDetail;
    TextView mTextChangeCard;
    TextView mTextVisaCheckout;
    RadioButton mRadioVisaCheckout;
    RadioButton mRadioAmex;
    RadioGroup mRadioGroupVisa;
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

    /** Each view that the binding ties a click to. */
    public void onViewClicked(View view) {
    }

    /** A cart line that the server has removed (or no longer holds), at its position in the checkout's list. */
    public void onCartItemRemoved(View view, ProductCheckoutModel model, int position) {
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
