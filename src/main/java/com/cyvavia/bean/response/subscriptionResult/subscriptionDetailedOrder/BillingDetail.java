/*
 * Holds the billing part of a detailed order as Gson fills it: the nested BillingPersonProfile,
 * card fields, promotion values and the separate charges and total. Every amount and percentage is
 * stored as text and none is derived from the others, so totalCharge is whatever the server sent.
 * Two fields are typed Object, which makes Gson pick their runtime type from the JSON. Like
 * Address, the class is a plain bean with no serialization support of its own.
 */
package com.cyvavia.bean.response.subscriptionResult.subscriptionDetailedOrder;

import com.google.gson.annotations.SerializedName;

public class BillingDetail {

    /**
     * Stays null when the key is absent, so reading the address or name through it needs a null
     * check first.
     */
    @SerializedName("billingPersonProfile")
    private BillingPersonProfile mBillingPersonProfile;
    /**
     * Holds the card number exactly as the server sent it; this class does no masking or
     * formatting.
     */
    @SerializedName("cardNumber")
    private String mCardNumber;
    @SerializedName("cardType")
    private String mCardType;
    /**
     * Because the type is Object, Gson produces whatever the JSON holds: a map for an object, a
     * list for an array, a Double for a number, a String or Boolean, or null. Callers must check
     * the runtime type before casting.
     */
    @SerializedName("giftCardPayments")
    private Object mGiftCardPayments;
    /**
     * Separate from the orderDate in SubscriptionOrderHistoryResult; no code links the two values.
     */
    @SerializedName("orderDate")
    private String mOrderDate;
    /**
     * Also typed Object, so the same runtime-type rules as giftCardPayments apply to it.
     */
    @SerializedName("paymentMethod")
    private Object mPaymentMethod;
    @SerializedName("promotionCode")
    private String mPromotionCode;
    /**
     * The discount amount and percent are kept independently, and neither is computed from the
     * other or applied to totalCharge here.
     */
    @SerializedName("promotionDiscountAmount")
    private String mPromotionDiscountAmount;
    @SerializedName("promotionDiscountPercent")
    private String mPromotionDiscountPercent;
    @SerializedName("serviceCharge")
    private String mServiceCharge;
    @SerializedName("shippingCharge")
    private String mShippingCharge;
    @SerializedName("surcharge")
    private String mSurcharge;
    @SerializedName("tax")
    private String mTax;
    @SerializedName("thirdPartyType")
    private String mThirdPartyType;
    @SerializedName("totalCharge")
    private String mTotalCharge;

    public BillingPersonProfile getBillingPersonProfile() {
        return mBillingPersonProfile;
    }

    public void setBillingPersonProfile(BillingPersonProfile billingPersonProfile) {
        this.mBillingPersonProfile = billingPersonProfile;
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.mCardNumber = cardNumber;
    }

    public String getCardType() {
        return mCardType;
    }

    public void setCardType(String cardType) {
        this.mCardType = cardType;
    }

    public Object getGiftCardPayments() {
        return mGiftCardPayments;
    }

    public void setGiftCardPayments(Object giftCardPayments) {
        this.mGiftCardPayments = giftCardPayments;
    }

    public String getOrderDate() {
        return mOrderDate;
    }

    public void setOrderDate(String orderDate) {
        this.mOrderDate = orderDate;
    }

    public Object getPaymentMethod() {
        return mPaymentMethod;
    }

    public void setPaymentMethod(Object paymentMethod) {
        this.mPaymentMethod = paymentMethod;
    }

    public String getPromotionCode() {
        return mPromotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.mPromotionCode = promotionCode;
    }

    public String getPromotionDiscountAmount() {
        return mPromotionDiscountAmount;
    }

    public void setPromotionDiscountAmount(String promotionDiscountAmount) {
        this.mPromotionDiscountAmount = promotionDiscountAmount;
    }

    public String getPromotionDiscountPercent() {
        return mPromotionDiscountPercent;
    }

    public void setPromotionDiscountPercent(String promotionDiscountPercent) {
        this.mPromotionDiscountPercent = promotionDiscountPercent;
    }

    public String getServiceCharge() {
        return mServiceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.mServiceCharge = serviceCharge;
    }

    public String getShippingCharge() {
        return mShippingCharge;
    }

    public void setShippingCharge(String shippingCharge) {
        this.mShippingCharge = shippingCharge;
    }

    public String getSurcharge() {
        return mSurcharge;
    }

    public void setSurcharge(String surcharge) {
        this.mSurcharge = surcharge;
    }

    public String getTax() {
        return mTax;
    }

    public void setTax(String tax) {
        this.mTax = tax;
    }

    public String getThirdPartyType() {
        return mThirdPartyType;
    }

    public void setThirdPartyType(String thirdPartyType) {
        this.mThirdPartyType = thirdPartyType;
    }

    public String getTotalCharge() {
        return mTotalCharge;
    }

    public void setTotalCharge(String totalCharge) {
        this.mTotalCharge = totalCharge;
    }

}
