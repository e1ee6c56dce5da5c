/*
 * Holds the billing person's details inside BillingDetail: a nested Address and Phone, name and
 * contact fields, and several recipient values typed Object. Gson sets every field from the key in
 * its @SerializedName, so absent keys stay null. Nothing here combines or checks the values:
 * customerFullName is stored separately from firstName and lastName, and addressType and
 * attentionText repeat fields that Address also carries.
 */
package com.cyvavia.bean.response.subscriptionResult.subscriptionDetailedOrder;

import com.google.gson.annotations.SerializedName;

public class BillingPersonProfile {

    @SerializedName("address")
    private Address mAddress;
    @SerializedName("addressType")
    private String mAddressType;
    @SerializedName("attentionText")
    private String mAttentionText;
    @SerializedName("businessName")
    private String mBusinessName;
    /**
     * Not built from firstName and lastName; the three values can disagree if the server sends
     * them that way.
     */
    @SerializedName("customerFullName")
    private String mCustomerFullName;
    @SerializedName("customerId")
    private String mCustomerId;
    @SerializedName("emailAddress")
    private String mEmailAddress;
    @SerializedName("firstName")
    private String mFirstName;
    @SerializedName("lastName")
    private String mLastName;
    @SerializedName("phone")
    private Phone mPhone;
    /**
     * Each of these four fields is typed Object, so Gson picks its runtime type from the JSON
     * value (for example a Double for a number or a map for an object), and callers must check it
     * before casting.
     */
    @SerializedName("recId")
    private Object mRecId;
    @SerializedName("recipientEnable")
    private Object mRecipientEnable;
    @SerializedName("recipientEnableReason")
    private Object mRecipientEnableReason;
    @SerializedName("recipientFullName")
    private Object mRecipientFullName;

    /**
     * Returns the nested Address reference itself, or null when the response has no address key.
     */
    public Address getAddress() {
        return mAddress;
    }

    public void setAddress(Address address) {
        this.mAddress = address;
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

    public String getBusinessName() {
        return mBusinessName;
    }

    public void setBusinessName(String businessName) {
        this.mBusinessName = businessName;
    }

    public String getCustomerFullName() {
        return mCustomerFullName;
    }

    public void setCustomerFullName(String customerFullName) {
        this.mCustomerFullName = customerFullName;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        this.mCustomerId = customerId;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.mEmailAddress = emailAddress;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public Phone getPhone() {
        return mPhone;
    }

    public void setPhone(Phone phone) {
        this.mPhone = phone;
    }

    public Object getRecId() {
        return mRecId;
    }

    public void setRecId(Object recId) {
        this.mRecId = recId;
    }

    public Object getRecipientEnable() {
        return mRecipientEnable;
    }

    public void setRecipientEnable(Object recipientEnable) {
        this.mRecipientEnable = recipientEnable;
    }

    public Object getRecipientEnableReason() {
        return mRecipientEnableReason;
    }

    public void setRecipientEnableReason(Object recipientEnableReason) {
        this.mRecipientEnableReason = recipientEnableReason;
    }

    public Object getRecipientFullName() {
        return mRecipientFullName;
    }

    public void setRecipientFullName(Object recipientFullName) {
        this.mRecipientFullName = recipientFullName;
    }

}
