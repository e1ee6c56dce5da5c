/*
 * Models one order record read from JSON by Gson. It combines flat order fields with nested
 * objects: a BillingDetail, a RecipientDetail and a list of ItemDetailList lines. Gson matches
 * fields to keys through the @SerializedName values, and any key that is absent leaves its field
 * null, including the item list. More than half of the fields are declared as Object, so their
 * Java type depends on what each JSON value turns out to be. The getters and setters read and
 * write the fields directly.
 */
package com.cyvavia.bean.response.subscriptionResult.subscriptionDetailedOrder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderInfoList {

    /**
     * For Object fields such as this date, Gson gives a String for JSON text, a Double for a
     * number and a map for an object. Callers therefore cannot assume a date type and must check
     * before casting.
     */
    @SerializedName("actualDeliveryDate")
    private Object mActualDeliveryDate;
    /**
     * The nested billing object is built only when the "billingDetail" key holds a JSON object. A
     * JSON null or a missing key leaves this field null.
     */
    @SerializedName("billingDetail")
    private BillingDetail mBillingDetail;
    @SerializedName("brandOrderNum")
    private String mBrandOrderNum;
    @SerializedName("carrier")
    private Object mCarrier;
    @SerializedName("deliverySignature")
    private Object mDeliverySignature;
    @SerializedName("exceptionCode")
    private Object mExceptionCode;
    @SerializedName("exceptionDateTime")
    private Object mExceptionDateTime;
    @SerializedName("exceptionMessage")
    private Object mExceptionMessage;
    /**
     * The internal, brand, parent and plain order numbers are four separate strings. Nothing here
     * derives one from another or checks that they agree.
     */
    @SerializedName("intOrderNumber")
    private String mIntOrderNumber;
    /**
     * Gson builds the list from a JSON array, one ItemDetailList per element, in array order. An
     * empty array gives an empty list, while a missing key gives null, so callers must handle
     * both.
     */
    @SerializedName("itemDetailList")
    private List<ItemDetailList> mItemDetailList;
    @SerializedName("orderDate")
    private String mOrderDate;
    @SerializedName("orderNumber")
    private String mOrderNumber;
    @SerializedName("orderType")
    private Object mOrderType;
    @SerializedName("parentOrderNumber")
    private String mParentOrderNumber;
    @SerializedName("phoneNumber")
    private Object mPhoneNumber;
    /**
     * The nested recipient object and the flat recipient name, state and zip fields below are
     * filled separately from different keys. Nothing keeps them in sync, so they can disagree or
     * one can be null while the other is set.
     */
    @SerializedName("recipientDetail")
    private RecipientDetail mRecipientDetail;
    @SerializedName("recipientFirstName")
    private String mRecipientFirstName;
    @SerializedName("recipientLastName")
    private String mRecipientLastName;
    @SerializedName("recipientState")
    private String mRecipientState;
    @SerializedName("recipientZip")
    private String mRecipientZip;
    @SerializedName("requestedDeliveryDate")
    private Object mRequestedDeliveryDate;
    @SerializedName("rescheduledDeliveryDate")
    private Object mRescheduledDeliveryDate;
    @SerializedName("resolutionDesc")
    private Object mResolutionDesc;
    /**
     * Unlike the line-level ship date, which is a String, this one is an Object. A JSON string
     * therefore arrives as a String, but a number arrives as a Double.
     */
    @SerializedName("shipDate")
    private Object mShipDate;
    @SerializedName("shipState")
    private Object mShipState;
    @SerializedName("shipmentCode")
    private Object mShipmentCode;
    @SerializedName("sourceSystem")
    private Object mSourceSystem;
    /**
     * Status is an Object, so comparing it to a string constant works only when the JSON held
     * text. A numeric status arrives as a Double, for example 3.0.
     */
    @SerializedName("status")
    private Object mStatus;
    @SerializedName("trackingNumber")
    private Object mTrackingNumber;

    public Object getActualDeliveryDate() {
        return mActualDeliveryDate;
    }

    public BillingDetail getBillingDetail() {
        return mBillingDetail;
    }

    public String getBrandOrderNum() {
        return mBrandOrderNum;
    }

    public Object getCarrier() {
        return mCarrier;
    }

    public Object getDeliverySignature() {
        return mDeliverySignature;
    }

    public Object getExceptionCode() {
        return mExceptionCode;
    }

    public Object getExceptionDateTime() {
        return mExceptionDateTime;
    }

    public Object getExceptionMessage() {
        return mExceptionMessage;
    }

    public String getIntOrderNumber() {
        return mIntOrderNumber;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every other holder of this object.
     */
    public List<ItemDetailList> getItemDetailList() {
        return mItemDetailList;
    }

    public String getOrderDate() {
        return mOrderDate;
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }

    public Object getOrderType() {
        return mOrderType;
    }

    public String getParentOrderNumber() {
        return mParentOrderNumber;
    }

    public Object getPhoneNumber() {
        return mPhoneNumber;
    }

    public RecipientDetail getRecipientDetail() {
        return mRecipientDetail;
    }

    public String getRecipientFirstName() {
        return mRecipientFirstName;
    }

    public String getRecipientLastName() {
        return mRecipientLastName;
    }

    public String getRecipientState() {
        return mRecipientState;
    }

    public String getRecipientZip() {
        return mRecipientZip;
    }

    public Object getRequestedDeliveryDate() {
        return mRequestedDeliveryDate;
    }

    public Object getRescheduledDeliveryDate() {
        return mRescheduledDeliveryDate;
    }

    public Object getResolutionDesc() {
        return mResolutionDesc;
    }

    public Object getShipDate() {
        return mShipDate;
    }

    public Object getShipState() {
        return mShipState;
    }

    public Object getShipmentCode() {
        return mShipmentCode;
    }

    public Object getSourceSystem() {
        return mSourceSystem;
    }

    public Object getStatus() {
        return mStatus;
    }

    public Object getTrackingNumber() {
        return mTrackingNumber;
    }

    /**
     * Setters assign directly without validation, and null is accepted for every field.
     */
    public void setActualDeliveryDate(Object actualDeliveryDate) {
        mActualDeliveryDate = actualDeliveryDate;
    }

    public void setBillingDetail(BillingDetail billingDetail) {
        mBillingDetail = billingDetail;
    }

    public void setBrandOrderNum(String brandOrderNum) {
        mBrandOrderNum = brandOrderNum;
    }

    public void setCarrier(Object carrier) {
        mCarrier = carrier;
    }

    public void setDeliverySignature(Object deliverySignature) {
        mDeliverySignature = deliverySignature;
    }

    public void setExceptionCode(Object exceptionCode) {
        mExceptionCode = exceptionCode;
    }

    public void setExceptionDateTime(Object exceptionDateTime) {
        mExceptionDateTime = exceptionDateTime;
    }

    public void setExceptionMessage(Object exceptionMessage) {
        mExceptionMessage = exceptionMessage;
    }

    public void setIntOrderNumber(String intOrderNumber) {
        mIntOrderNumber = intOrderNumber;
    }

    /**
     * Stores the given list reference as is, so later changes to that list by the caller show
     * through the getter.
     */
    public void setItemDetailList(List<ItemDetailList> itemDetailList) {
        mItemDetailList = itemDetailList;
    }

    public void setOrderDate(String orderDate) {
        mOrderDate = orderDate;
    }

    public void setOrderNumber(String orderNumber) {
        mOrderNumber = orderNumber;
    }

    public void setOrderType(Object orderType) {
        mOrderType = orderType;
    }

    public void setParentOrderNumber(String parentOrderNumber) {
        mParentOrderNumber = parentOrderNumber;
    }

    public void setPhoneNumber(Object phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setRecipientDetail(RecipientDetail recipientDetail) {
        mRecipientDetail = recipientDetail;
    }

    public void setRecipientFirstName(String recipientFirstName) {
        mRecipientFirstName = recipientFirstName;
    }

    public void setRecipientLastName(String recipientLastName) {
        mRecipientLastName = recipientLastName;
    }

    public void setRecipientState(String recipientState) {
        mRecipientState = recipientState;
    }

    public void setRecipientZip(String recipientZip) {
        mRecipientZip = recipientZip;
    }

    public void setRequestedDeliveryDate(Object requestedDeliveryDate) {
        mRequestedDeliveryDate = requestedDeliveryDate;
    }

    public void setRescheduledDeliveryDate(Object rescheduledDeliveryDate) {
        mRescheduledDeliveryDate = rescheduledDeliveryDate;
    }

    public void setResolutionDesc(Object resolutionDesc) {
        mResolutionDesc = resolutionDesc;
    }

    public void setShipDate(Object shipDate) {
        mShipDate = shipDate;
    }

    public void setShipState(Object shipState) {
        mShipState = shipState;
    }

    public void setShipmentCode(Object shipmentCode) {
        mShipmentCode = shipmentCode;
    }

    public void setSourceSystem(Object sourceSystem) {
        mSourceSystem = sourceSystem;
    }

    public void setStatus(Object status) {
        mStatus = status;
    }

    public void setTrackingNumber(Object trackingNumber) {
        mTrackingNumber = trackingNumber;
    }

}
