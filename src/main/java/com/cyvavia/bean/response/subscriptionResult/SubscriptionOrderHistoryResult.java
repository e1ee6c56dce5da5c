/*
 * Holds one row of a subscription's order history as plain text fields that Gson fills from the
 * JSON keys named in each @SerializedName. Dates, money amounts and the quantity are all kept as
 * Strings, so nothing is parsed, checked or totalled here. The class is Parcelable, so a row can
 * be put into an Intent or Bundle. writeToParcel and the Parcel constructor form one format that
 * relies on order alone: both walk the thirteen fields in the same sequence, and CREATOR rebuilds
 * an object by calling that constructor.
 */
package com.cyvavia.bean.response.subscriptionResult;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubscriptionOrderHistoryResult implements Parcelable{

    /**
     * Each annotation maps the JSON key to the m-prefixed field, so renaming a field is harmless
     * but changing the annotation string breaks the mapping; a key missing from the response
     * leaves its field null.
     */
    @SerializedName("deliveryDate")
    private String mDeliveryDate;
    @SerializedName("discountAmount")
    private String mDiscountAmount;
    @SerializedName("giftCertificateAmount")
    private String mGiftCertificateAmount;
    @SerializedName("orderDate")
    private String mOrderDate;
    @SerializedName("orderNumber")
    private String mOrderNumber;
    @SerializedName("productCode")
    private String mProductCode;
    @SerializedName("productName")
    private String mProductName;
    /**
     * Amounts stay as the server's text, so a value such as "12.50" is never rounded, but callers
     * must parse it before any arithmetic, and totalAmount is not checked against price, tax,
     * discount and charges.
     */
    @SerializedName("productPrice")
    private String mProductPrice;
    @SerializedName("quantity")
    private String mQuantity;
    @SerializedName("serviceCharge")
    private String mServiceCharge;
    @SerializedName("shipDate")
    private String mShipDate;
    @SerializedName("taxAmount")
    private String mTaxAmount;
    @SerializedName("totalAmount")
    private String mTotalAmount;

    /**
     * Android reads this public static field by name when unparcelling, so it must keep the name
     * CREATOR; newArray only allocates an array of nulls of the requested size.
     */
    public  static final Creator<SubscriptionOrderHistoryResult> CREATOR = new Creator<SubscriptionOrderHistoryResult>() {
        @Override
        public SubscriptionOrderHistoryResult createFromParcel(Parcel source) {
            return new SubscriptionOrderHistoryResult(source);
        }

        @Override
        public SubscriptionOrderHistoryResult[] newArray(int size) {
            return new SubscriptionOrderHistoryResult[size];
        }
    };

    public String getDeliveryDate() {
        return mDeliveryDate;
    }

    public String getDiscountAmount() {
        return mDiscountAmount;
    }

    public String getGiftCertificateAmount() {
        return mGiftCertificateAmount;
    }

    public String getOrderDate() {
        return mOrderDate;
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }

    public String getProductCode() {
        return mProductCode;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getProductPrice() {
        return mProductPrice;
    }

    public String getQuantity() {
        return mQuantity;
    }

    public String getServiceCharge() {
        return mServiceCharge;
    }

    public String getShipDate() {
        return mShipDate;
    }

    public String getTaxAmount() {
        return mTaxAmount;
    }

    public String getTotalAmount() {
        return mTotalAmount;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.mDeliveryDate = deliveryDate;
    }

    public void setDiscountAmount(String discountAmount) {
        this.mDiscountAmount = discountAmount;
    }

    public void setGiftCertificateAmount(String giftCertificateAmount) {
        this.mGiftCertificateAmount = giftCertificateAmount;
    }

    public void setOrderDate(String orderDate) {
        this.mOrderDate = orderDate;
    }

    public void setOrderNumber(String orderNumber) {
        this.mOrderNumber = orderNumber;
    }

    public void setProductCode(String productCode) {
        this.mProductCode = productCode;
    }

    public void setProductName(String productName) {
        this.mProductName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.mProductPrice = productPrice;
    }

    public void setQuantity(String quantity) {
        this.mQuantity = quantity;
    }

    public void setServiceCharge(String serviceCharge) {
        this.mServiceCharge = serviceCharge;
    }

    public void setShipDate(String shipDate) {
        this.mShipDate = shipDate;
    }

    public void setTaxAmount(String taxAmount) {
        this.mTaxAmount = taxAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.mTotalAmount = totalAmount;
    }

    /**
     * Leaves every field null; Gson can build instances through this no-argument constructor and
     * then set the fields reflectively.
     */
    public SubscriptionOrderHistoryResult() {
    }


    @Override
    public int describeContents() {
        // Zero means no special contents such as file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: the constructor below must read the same fields in the
        // same positions, otherwise every following value shifts into the wrong field. writeString
        // accepts null and readString returns it again, so unset fields survive the round trip.
        dest.writeString(this.mDeliveryDate);
        dest.writeString(this.mDiscountAmount);
        dest.writeString(this.mGiftCertificateAmount);
        dest.writeString(this.mOrderDate);
        dest.writeString(this.mOrderNumber);
        dest.writeString(this.mProductCode);
        dest.writeString(this.mProductName);
        dest.writeString(this.mProductPrice);
        dest.writeString(this.mQuantity);
        dest.writeString(this.mServiceCharge);
        dest.writeString(this.mShipDate);
        dest.writeString(this.mTaxAmount);
        dest.writeString(this.mTotalAmount);
    }

    /**
     * Mirrors writeToParcel field for field, so a new field must be added at the same position in
     * both methods.
     */
    protected SubscriptionOrderHistoryResult(Parcel in) {
        this.mDeliveryDate = in.readString();
        this.mDiscountAmount = in.readString();
        this.mGiftCertificateAmount = in.readString();
        this.mOrderDate = in.readString();
        this.mOrderNumber = in.readString();
        this.mProductCode = in.readString();
        this.mProductName = in.readString();
        this.mProductPrice = in.readString();
        this.mQuantity = in.readString();
        this.mServiceCharge = in.readString();
        this.mShipDate = in.readString();
        this.mTaxAmount = in.readString();
        this.mTotalAmount = in.readString();
    }

}
