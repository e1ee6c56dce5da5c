/*
 * Holds the profile as plain strings, with getters for every field and setters for only a few. Its
 * one derived value is getUserBillingAddress, which turns the main address into a billing address,
 * with missing parts made empty strings.
 */
package com.cyvavia.bean;

/**
 * The customer's profile: name, gender, display name, main address and main phone, with the ids and update dates
 * of the account's records.
 */
public class UserDetails {

    /**
     * Every field is a String, ids and update dates included, so nothing here parses or checks a
     * value.
     */
    private String idPK;
    private String displayName;
    private String nameGivenNameOne;
    private String nameLastName;
    private String gender;
    private String phoneNumber;
    private String addressBookEntryId;
    private String addressMainLineOne;
    private String addressMainLinetwo;
    private String addressMainCity;
    private String addressMainState;
    private String addressMainZipCode;
    private String addressMainCountry;
    private String addressMainCountryCode;
    private String contactMethodIDPK;
    private String contactMethodPartyID;
    /**
     * The update dates stay as the text received; no code here reads them as dates.
     */
    private String contactMethodLastUpdateDate;
    private String contactMethodContactMethodLastUpdateDate;
    private String contactMethodMainIDPK;
    private String contactMethodMainReferenceNumber;
    private String contactMethodMainLastUpdateDate;
    private String xContactMethodMainLastUpdateDate;

    public String getIdPK() {
        return idPK;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Only the display name, given name, last name and phone have setters; the other fields have
     * none here.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getNameGivenNameOne() {
        return nameGivenNameOne;
    }

    public void setNameGivenNameOne(String nameGivenNameOne) {
        this.nameGivenNameOne = nameGivenNameOne;
    }

    public String getNameLastName() {
        return nameLastName;
    }

    public void setNameLastName(String nameLastName) {
        this.nameLastName = nameLastName;
    }

    public String getGender() {
        return gender;
    }

    /**
     * phoneNumber is separate from contactMethodMainReferenceNumber, which is what the billing
     * address takes.
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAddressBookEntryId() {
        return addressBookEntryId;
    }

    public String getAddressMainLineOne() {
        return addressMainLineOne;
    }

    public String getAddressMainLinetwo() {
        return addressMainLinetwo;
    }

    public String getAddressMainCity() {
        return addressMainCity;
    }

    public String getAddressMainState() {
        return addressMainState;
    }

    public String getAddressMainZipCode() {
        return addressMainZipCode;
    }

    public String getAddressMainCountry() {
        return addressMainCountry;
    }

    public String getAddressMainCountryCode() {
        return addressMainCountryCode;
    }

    public String getContactMethodIDPK() {
        return contactMethodIDPK;
    }

    public String getContactMethodPartyID() {
        return contactMethodPartyID;
    }

    public String getContactMethodLastUpdateDate() {
        return contactMethodLastUpdateDate;
    }

    public String getContactMethodContactMethodLastUpdateDate() {
        return contactMethodContactMethodLastUpdateDate;
    }

    public String getContactMethodMainIDPK() {
        return contactMethodMainIDPK;
    }

    public String getContactMethodMainReferenceNumber() {
        return contactMethodMainReferenceNumber;
    }

    public String getContactMethodMainLastUpdateDate() {
        return contactMethodMainLastUpdateDate;
    }

    public String getxContactMethodMainLastUpdateDate() {
        return xContactMethodMainLastUpdateDate;
    }

    /** The profile's main address as its billing address (the card screen fills its billing fields from it); null without one. */
    public BillingAddressModel getUserBillingAddress() {
        // The first address line alone decides. When it is null or empty there is no billing
        // address, even if the city or zip code are set, so callers must allow for null.
        if (addressMainLineOne == null || addressMainLineOne.isEmpty()) {
            return null;
        }
        // Every other part passes through orEmpty, so no null reaches the model from here. For
        // example, a null last name becomes "". The main contact method's reference number goes in
        // ninth place, and a fixed empty string goes last.
        return new BillingAddressModel(orEmpty(nameGivenNameOne), orEmpty(nameLastName), addressMainLineOne,
                orEmpty(addressMainLinetwo), orEmpty(addressMainCity), orEmpty(addressMainState), orEmpty(addressMainZipCode),
                orEmpty(addressMainCountry), orEmpty(contactMethodMainReferenceNumber), "");
    }

    /**
     * Null becomes an empty string; any other value, an empty one included, is returned as it is.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
