/*
 * Holds one line item of an order as Gson reads it from JSON. Each field's @SerializedName gives
 * its exact JSON key, and Gson fills the private fields by reflection through the implicit
 * no-argument constructor, so parsing does not go through the getters and setters. All but two
 * fields are Strings, so dates, amounts, counts and flags reach callers as text, and any parsing
 * happens outside this class. A key that is missing from the JSON, or sent as null, leaves its
 * field null. OrderInfoList holds a list of these objects, one per line.
 */
package com.cyvavia.bean.response.subscriptionResult.subscriptionDetailedOrder;

import com.google.gson.annotations.SerializedName;

public class ItemDetailList {

    /**
     * The JSON key must match the annotation string exactly, including case. Renaming the Java
     * field is harmless, but changing the annotation value stops that key from being read, and the
     * field then stays null.
     */
    @SerializedName("addonType")
    private String mAddonType;
    @SerializedName("arrivalEndDate")
    private String mArrivalEndDate;
    /**
     * Arrival window dates are kept as unparsed text, so no format is checked here. A malformed or
     * empty date is stored as received and fails only where a caller parses it.
     */
    @SerializedName("arrivalStartDate")
    private String mArrivalStartDate;
    @SerializedName("cardMessage")
    private String mCardMessage;
    /**
     * Enable flags are strings, not booleans. A JSON true arrives as the text "true", because
     * Gson's string reading also accepts booleans and numbers. Callers must therefore compare with
     * equals, and a missing flag gives null rather than false.
     */
    @SerializedName("cardMsgEnable")
    private String mCardMsgEnable;
    @SerializedName("cardMsgEnableReason")
    private String mCardMsgEnableReason;
    /**
     * Child and parent line numbers are plain strings. Nothing here checks that they refer to
     * another line in the same list, so callers must resolve any link between lines.
     */
    @SerializedName("childLineNumber")
    private String mChildLineNumber;
    @SerializedName("deliveryDate")
    private String mDeliveryDate;
    @SerializedName("deliveryDateEnable")
    private String mDeliveryDateEnable;
    @SerializedName("deliveryDateEnableReason")
    private String mDeliveryDateEnableReason;
    @SerializedName("dtwCharge")
    private String mDtwCharge;
    @SerializedName("dtwName")
    private String mDtwName;
    /**
     * Duration and interval are text with no unit or type attached in this class, so callers
     * decide how to read them.
     */
    @SerializedName("duration")
    private String mDuration;
    @SerializedName("flexDate")
    private String mFlexDate;
    @SerializedName("flexGuaranteedFlag")
    private String mFlexGuaranteedFlag;
    @SerializedName("flexMessage")
    private String mFlexMessage;
    /**
     * This field is declared as Object, so Gson picks the runtime type from the JSON shape: a
     * string becomes a String, a number a Double, an object a map, an array a list, and null stays
     * null. For example, "fulfillSku": 12 gives the Double 12.0, not an Integer.
     */
    @SerializedName("fulfillSku")
    private Object mFulfillSku;
    @SerializedName("interval")
    private String mInterval;
    /**
     * Money amounts are strings, so a JSON number keeps its written digits: "itemTaxAmount": 1.25
     * becomes "1.25", with no rounding through double. Adding amounts needs a parse per field, and
     * Double.parseDouble or new BigDecimal throws on null or empty text.
     */
    @SerializedName("itemDiscountAmount")
    private String mItemDiscountAmount;
    @SerializedName("itemLineId")
    private String mItemLineId;
    @SerializedName("itemServiceChargeAmount")
    private String mItemServiceChargeAmount;
    @SerializedName("itemShippingChargeAmount")
    private String mItemShippingChargeAmount;
    @SerializedName("itemTaxAmount")
    private String mItemTaxAmount;
    @SerializedName("itemType")
    private String mItemType;
    @SerializedName("parentLineNumber")
    private String mParentLineNumber;
    @SerializedName("personalization")
    private String mPersonalization;
    @SerializedName("prdImgCtg")
    private String mPrdImgCtg;
    @SerializedName("prdImgTmn")
    private String mPrdImgTmn;
    /**
     * Price follows the same rule: JSON 19.99 and "19.99" both give the string "19.99".
     */
    @SerializedName("price")
    private String mPrice;
    @SerializedName("productBrand")
    private String mProductBrand;
    @SerializedName("productName")
    private String mProductName;
    @SerializedName("productSku")
    private String mProductSku;
    /**
     * This field gets the same Object handling as the fulfilment SKU above, so a caller must check
     * the runtime type before casting.
     */
    @SerializedName("promCode")
    private Object mPromCode;
    /**
     * Quantity is also text. Integer.parseInt("2") gives 2, but a JSON value of 2.0 is stored as
     * "2.0" and fails that parse.
     */
    @SerializedName("quantity")
    private String mQuantity;
    @SerializedName("recipientSeqNumber")
    private String mRecipientSeqNumber;
    @SerializedName("seoUrl")
    private String mSeoUrl;
    @SerializedName("sequenceNumber")
    private String mSequenceNumber;
    @SerializedName("sfItemType")
    private String mSfItemType;
    @SerializedName("shipDate")
    private String mShipDate;
    @SerializedName("shippingMethod")
    private String mShippingMethod;
    /**
     * The shipping tax is a string amount, like the item amounts above, and needs the same parsing
     * and null checks before any arithmetic.
     */
    @SerializedName("shippingTax")
    private String mShippingTax;
    @SerializedName("subItemType")
    private String mSubItemType;
    @SerializedName("subscriptionType")
    private String mSubscriptionType;

    /**
     * Each getter returns the stored value with no default, so it returns null whenever the key
     * was absent or null in the JSON.
     */
    public String getAddonType() {
        return mAddonType;
    }

    public String getArrivalEndDate() {
        return mArrivalEndDate;
    }

    public String getArrivalStartDate() {
        return mArrivalStartDate;
    }

    public String getCardMessage() {
        return mCardMessage;
    }

    public String getCardMsgEnable() {
        return mCardMsgEnable;
    }

    public String getCardMsgEnableReason() {
        return mCardMsgEnableReason;
    }

    public String getChildLineNumber() {
        return mChildLineNumber;
    }

    public String getDeliveryDate() {
        return mDeliveryDate;
    }

    public String getDeliveryDateEnable() {
        return mDeliveryDateEnable;
    }

    public String getDeliveryDateEnableReason() {
        return mDeliveryDateEnableReason;
    }

    public String getDtwCharge() {
        return mDtwCharge;
    }

    public String getDtwName() {
        return mDtwName;
    }

    public String getDuration() {
        return mDuration;
    }

    public String getFlexDate() {
        return mFlexDate;
    }

    public String getFlexGuaranteedFlag() {
        return mFlexGuaranteedFlag;
    }

    public String getFlexMessage() {
        return mFlexMessage;
    }

    /**
     * Returns whatever runtime type Gson chose for the JSON value, or null, so check with
     * instanceof before casting.
     */
    public Object getFulfillSku() {
        return mFulfillSku;
    }

    public String getInterval() {
        return mInterval;
    }

    public String getItemDiscountAmount() {
        return mItemDiscountAmount;
    }

    public String getItemLineId() {
        return mItemLineId;
    }

    public String getItemServiceChargeAmount() {
        return mItemServiceChargeAmount;
    }

    public String getItemShippingChargeAmount() {
        return mItemShippingChargeAmount;
    }

    public String getItemTaxAmount() {
        return mItemTaxAmount;
    }

    public String getItemType() {
        return mItemType;
    }

    public String getParentLineNumber() {
        return mParentLineNumber;
    }

    public String getPersonalization() {
        return mPersonalization;
    }

    public String getPrdImgCtg() {
        return mPrdImgCtg;
    }

    public String getPrdImgTmn() {
        return mPrdImgTmn;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getProductBrand() {
        return mProductBrand;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getProductSku() {
        return mProductSku;
    }

    /**
     * The result may be a String, Double, map, list or null, depending on what the JSON held.
     */
    public Object getPromCode() {
        return mPromCode;
    }

    public String getQuantity() {
        return mQuantity;
    }

    public String getRecipientSeqNumber() {
        return mRecipientSeqNumber;
    }

    public String getSeoUrl() {
        return mSeoUrl;
    }

    public String getSequenceNumber() {
        return mSequenceNumber;
    }

    public String getSfItemType() {
        return mSfItemType;
    }

    public String getShipDate() {
        return mShipDate;
    }

    public String getShippingMethod() {
        return mShippingMethod;
    }

    public String getShippingTax() {
        return mShippingTax;
    }

    public String getSubItemType() {
        return mSubItemType;
    }

    public String getSubscriptionType() {
        return mSubscriptionType;
    }

    /**
     * Setters store the argument as given, with no validation or trimming, and null replaces any
     * parsed value. They matter when an instance is built or changed in code, for example before
     * Gson writes it back out under the same annotated keys. With default Gson settings, fields
     * left null are left out of that output.
     */
    public void setAddonType(String addonType) {
        mAddonType = addonType;
    }

    public void setArrivalEndDate(String arrivalEndDate) {
        mArrivalEndDate = arrivalEndDate;
    }

    public void setArrivalStartDate(String arrivalStartDate) {
        mArrivalStartDate = arrivalStartDate;
    }

    public void setCardMessage(String cardMessage) {
        mCardMessage = cardMessage;
    }

    public void setCardMsgEnable(String cardMsgEnable) {
        mCardMsgEnable = cardMsgEnable;
    }

    public void setCardMsgEnableReason(String cardMsgEnableReason) {
        mCardMsgEnableReason = cardMsgEnableReason;
    }

    public void setChildLineNumber(String childLineNumber) {
        mChildLineNumber = childLineNumber;
    }

    public void setDeliveryDate(String deliveryDate) {
        mDeliveryDate = deliveryDate;
    }

    public void setDeliveryDateEnable(String deliveryDateEnable) {
        mDeliveryDateEnable = deliveryDateEnable;
    }

    public void setDeliveryDateEnableReason(String deliveryDateEnableReason) {
        mDeliveryDateEnableReason = deliveryDateEnableReason;
    }

    public void setDtwCharge(String dtwCharge) {
        mDtwCharge = dtwCharge;
    }

    public void setDtwName(String dtwName) {
        mDtwName = dtwName;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    public void setFlexDate(String flexDate) {
        mFlexDate = flexDate;
    }

    public void setFlexGuaranteedFlag(String flexGuaranteedFlag) {
        mFlexGuaranteedFlag = flexGuaranteedFlag;
    }

    public void setFlexMessage(String flexMessage) {
        mFlexMessage = flexMessage;
    }

    /**
     * Any object is accepted here. When serializing, Gson writes the value according to its
     * runtime type, not the declared Object type.
     */
    public void setFulfillSku(Object fulfillSku) {
        mFulfillSku = fulfillSku;
    }

    public void setInterval(String interval) {
        mInterval = interval;
    }

    public void setItemDiscountAmount(String itemDiscountAmount) {
        mItemDiscountAmount = itemDiscountAmount;
    }

    public void setItemLineId(String itemLineId) {
        mItemLineId = itemLineId;
    }

    public void setItemServiceChargeAmount(String itemServiceChargeAmount) {
        mItemServiceChargeAmount = itemServiceChargeAmount;
    }

    public void setItemShippingChargeAmount(String itemShippingChargeAmount) {
        mItemShippingChargeAmount = itemShippingChargeAmount;
    }

    public void setItemTaxAmount(String itemTaxAmount) {
        mItemTaxAmount = itemTaxAmount;
    }

    public void setItemType(String itemType) {
        mItemType = itemType;
    }

    public void setParentLineNumber(String parentLineNumber) {
        mParentLineNumber = parentLineNumber;
    }

    public void setPersonalization(String personalization) {
        mPersonalization = personalization;
    }

    public void setPrdImgCtg(String prdImgCtg) {
        mPrdImgCtg = prdImgCtg;
    }

    public void setPrdImgTmn(String prdImgTmn) {
        mPrdImgTmn = prdImgTmn;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public void setProductBrand(String productBrand) {
        mProductBrand = productBrand;
    }

    public void setProductName(String productName) {
        mProductName = productName;
    }

    public void setProductSku(String productSku) {
        mProductSku = productSku;
    }

    /**
     * Accepts any object, as the fulfilment SKU setter does, and writes it out by its runtime
     * type.
     */
    public void setPromCode(Object promCode) {
        mPromCode = promCode;
    }

    public void setQuantity(String quantity) {
        mQuantity = quantity;
    }

    public void setRecipientSeqNumber(String recipientSeqNumber) {
        mRecipientSeqNumber = recipientSeqNumber;
    }

    public void setSeoUrl(String seoUrl) {
        mSeoUrl = seoUrl;
    }

    public void setSequenceNumber(String sequenceNumber) {
        mSequenceNumber = sequenceNumber;
    }

    public void setSfItemType(String sfItemType) {
        mSfItemType = sfItemType;
    }

    public void setShipDate(String shipDate) {
        mShipDate = shipDate;
    }

    public void setShippingMethod(String shippingMethod) {
        mShippingMethod = shippingMethod;
    }

    public void setShippingTax(String shippingTax) {
        mShippingTax = shippingTax;
    }

    public void setSubItemType(String subItemType) {
        mSubItemType = subItemType;
    }

    public void setSubscriptionType(String subscriptionType) {
        mSubscriptionType = subscriptionType;
    }

}
