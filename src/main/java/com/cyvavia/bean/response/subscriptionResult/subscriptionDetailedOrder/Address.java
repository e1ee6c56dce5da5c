/*
 * Holds a postal address as nine text fields that Gson fills from the keys in the @SerializedName
 * annotations, with no validation or formatting. Any key absent from the response leaves its field
 * null, so callers that join the lines or show the city must check for null. The class is neither
 * Parcelable nor Serializable, so it cannot be put into a Bundle as it stands.
 * BillingPersonProfile holds it as its address field.
 */
package com.cyvavia.bean.response.subscriptionResult.subscriptionDetailedOrder;

import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("addressLine1")
    private String mAddressLine1;
    @SerializedName("addressLine2")
    private String mAddressLine2;
    @SerializedName("addressLine3")
    private String mAddressLine3;
    /**
     * BillingPersonProfile keeps its own addressType and attentionText, and nothing here keeps the
     * two copies in step.
     */
    @SerializedName("addressType")
    private String mAddressType;
    @SerializedName("attentionText")
    private String mAttentionText;
    @SerializedName("cityName")
    private String mCityName;
    @SerializedName("countryCode")
    private String mCountryCode;
    @SerializedName("state")
    private String mState;
    /**
     * The zipcode is stored as a String, so leading zeros and letters are kept exactly as the
     * server sent them.
     */
    @SerializedName("zipcode")
    private String mZipcode;

    public String getAddressLine1() {
        return mAddressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.mAddressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return mAddressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.mAddressLine2 = addressLine2;
    }

    public String getAddressLine3() {
        return mAddressLine3;
    }

    public void setAddressLine3(String addressLine3) {
        this.mAddressLine3 = addressLine3;
    }

    public String getAddressType() {
        return mAddressType;
    }

    public void setAddressType(String addressType) {
        this.mAddressType = addressType;
    }

    public String getAttentionText() {
        return mAttentionText;
    }

    public void setAttentionText(String attentionText) {
        this.mAttentionText = attentionText;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String cityName) {
        this.mCityName = cityName;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        this.mState = state;
    }

    public String getZipcode() {
        return mZipcode;
    }

    public void setZipcode(String zipcode) {
        this.mZipcode = zipcode;
    }

}
