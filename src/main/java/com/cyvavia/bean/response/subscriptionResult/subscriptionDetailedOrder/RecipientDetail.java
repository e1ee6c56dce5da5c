/*
 * Describes one recipient, read from JSON by Gson, with a nested Address and Phone next to flat
 * name, contact and status fields. Fields are matched to keys by @SerializedName, and absent keys
 * leave nulls. Three fields are declared as Object, so their Java type follows the JSON value.
 */
package com.cyvavia.bean.response.subscriptionResult.subscriptionDetailedOrder;

import com.google.gson.annotations.SerializedName;

public class RecipientDetail {

    /**
     * The nested address is built only from a JSON object under "address". Otherwise it is null,
     * so check it before reading from it.
     */
    @SerializedName("address")
    private Address mAddress;
    /**
     * The address type, attention text and customer full name are Objects, which may arrive as a
     * String, Double, map or null.
     */
    @SerializedName("addressType")
    private Object mAddressType;
    @SerializedName("attentionText")
    private Object mAttentionText;
    @SerializedName("businessName")
    private String mBusinessName;
    @SerializedName("customerFullName")
    private Object mCustomerFullName;
    @SerializedName("customerId")
    private String mCustomerId;
    @SerializedName("emailAddress")
    private String mEmailAddress;
    @SerializedName("firstName")
    private String mFirstName;
    @SerializedName("lastName")
    private String mLastName;
    /**
     * The nested Phone is null when the key is absent, so check it before calling getNumber.
     */
    @SerializedName("phone")
    private Phone mPhone;
    @SerializedName("recId")
    private String mRecId;
    /**
     * The enable flag and its reason are strings. A JSON true becomes "true", so compare with
     * equals and treat null as not set.
     */
    @SerializedName("recipientEnable")
    private String mRecipientEnable;
    @SerializedName("recipientEnableReason")
    private String mRecipientEnableReason;
    /**
     * The full name is read from its own key and is not built from the first and last names, so
     * the two can differ.
     */
    @SerializedName("recipientFullName")
    private String mRecipientFullName;

    /**
     * Getters return the stored values and references directly, with no defaults.
     */
    public Address getAddress() {
        return mAddress;
    }

    public Object getAddressType() {
        return mAddressType;
    }

    public Object getAttentionText() {
        return mAttentionText;
    }

    public String getBusinessName() {
        return mBusinessName;
    }

    public Object getCustomerFullName() {
        return mCustomerFullName;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public Phone getPhone() {
        return mPhone;
    }

    public String getRecId() {
        return mRecId;
    }

    public String getRecipientEnable() {
        return mRecipientEnable;
    }

    public String getRecipientEnableReason() {
        return mRecipientEnableReason;
    }

    public String getRecipientFullName() {
        return mRecipientFullName;
    }

    public void setAddress(Address address) {
        mAddress = address;
    }

    public void setAddressType(Object addressType) {
        mAddressType = addressType;
    }

    public void setAttentionText(Object attentionText) {
        mAttentionText = attentionText;
    }

    public void setBusinessName(String businessName) {
        mBusinessName = businessName;
    }

    public void setCustomerFullName(Object customerFullName) {
        mCustomerFullName = customerFullName;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    public void setEmailAddress(String emailAddress) {
        mEmailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public void setPhone(Phone phone) {
        mPhone = phone;
    }

    public void setRecId(String recId) {
        mRecId = recId;
    }

    public void setRecipientEnable(String recipientEnable) {
        mRecipientEnable = recipientEnable;
    }

    public void setRecipientEnableReason(String recipientEnableReason) {
        mRecipientEnableReason = recipientEnableReason;
    }

    public void setRecipientFullName(String recipientFullName) {
        mRecipientFullName = recipientFullName;
    }

}
