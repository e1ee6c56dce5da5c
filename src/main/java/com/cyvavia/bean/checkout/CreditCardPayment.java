/*
 * Holds one card payment's details as plain string fields and turns them into an XML fragment.
 * Callers fill it through the setters, then call getXML, which wraps each value in an element
 * named after the field, inside a root element named after the runtime class. The nested bill-to
 * block is built by BillToInfo.getXML. getXML has a side effect: it installs an empty BillToInfo
 * when none was set, so getBillToInfo returns non-null afterwards. cardType must be set before
 * getXML runs.
 */
package com.cyvavia.bean.checkout;

import com.cyvavia.callback.network.xml.XmlHelper;

public class CreditCardPayment {
    /**
     * Every value, amounts and dates included, is stored as a String and written to the XML
     * without parsing, rounding or format checks, so callers must supply values already formatted;
     * cardType is the only value getXML alters.
     */
    private String AVSResponseCode;
    private String approvalCode;
    private String authType;
    private String authorizedAmount;
    /**
     * Nested bill-to block; it may be null until getXML replaces it with a new empty BillToInfo.
     */
    private BillToInfo billToInfo;
    private String CAVVResponseCode;
    private String CAVVValue;
    private String cardSecurityValue;
    private String cardSecurityValueResponse;
    private String cardType;
    private String creditCardNumber;
    private String cryptogram;
    private String currencyValue;
    private String expirationDate;
    private String googleTransactionId;
    private String IPAddress;
    private String nameOnCard;
    private String secureIdentifier;
    private String thirdPartyPaymentType;
    private String thirdPartyTransactionId;
    private String transactionXid;

    public String getAVSResponseCode() {
        return this.AVSResponseCode;
    }

    public String getApprovalCode() {
        return this.approvalCode;
    }

    public String getAuthType() {
        return this.authType;
    }

    public String getAuthorizedAmount() {
        return this.authorizedAmount;
    }

    public BillToInfo getBillToInfo() {
        return this.billToInfo;
    }

    public String getCAVVResponseCode() {
        return this.CAVVResponseCode;
    }

    public String getCAVVValue() {
        return this.CAVVValue;
    }

    public String getCardSecurityValue() {
        return this.cardSecurityValue;
    }

    public String getCardSecurityValueResponse() {
        return this.cardSecurityValueResponse;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getCreditCardNumber() {
        return this.creditCardNumber;
    }

    public String getCryptogram() {
        return this.cryptogram;
    }

    public String getCurrencyValue() {
        return this.currencyValue;
    }

    public String getExpirationDate() {
        return this.expirationDate;
    }

    public String getGoogleTransactionId() {
        return this.googleTransactionId;
    }

    public String getIPAddress() {
        return this.IPAddress;
    }

    public String getNameOnCard() {
        return this.nameOnCard;
    }

    public String getSecureIdentifier() {
        return this.secureIdentifier;
    }

    public String getThirdPartyPaymentType() {
        return this.thirdPartyPaymentType;
    }

    public String getThirdPartyTransactionId() {
        return this.thirdPartyTransactionId;
    }

    public String getTransactionXid() {
        return this.transactionXid;
    }

    /**
     * Builds the XML by appending in a fixed order that differs from the field declaration order:
     * card number, name, the nested bill-to block, expiration, card type, then the remaining
     * payment and authorization values, ending with googleTransactionId. Anything that reads the
     * output by position depends on this order, so reorder with care.
     */
    public String getXML() {
        // The bill-to block is created lazily so it can always be emitted; without this the call
        // on getBillToInfo below would throw NullPointerException when no BillToInfo was set. The
        // new object stays on this instance.
        if (billToInfo == null) {
            billToInfo = new BillToInfo();
        }
        String xML = "";
        // The root name comes from getClass().getSimpleName(), so this writes CreditCardPayment,
        // while a subclass would write its own simple name; the closing tag uses the same call so
        // the pair matches.
        xML = xML + XmlHelper.getOpenTag(CreditCardPayment.this.getClass().getSimpleName());
        xML = xML + XmlHelper.getElement("creditCardNumber", CreditCardPayment.this.getCreditCardNumber());
        xML = xML + XmlHelper.getElement("nameOnCard", CreditCardPayment.this.getNameOnCard());
        // The bill-to XML is spliced in as a nested block rather than a single element, between
        // nameOnCard and expirationDate.
        xML = xML + getBillToInfo().getXML();
        xML = xML + XmlHelper.getElement("expirationDate", CreditCardPayment.this.getExpirationDate());
        // Only the DS code is normalised to upper case: a stored "ds" or "Ds" is written as "DS",
        // while any other value, such as "vi", passes through as is. equalsIgnoreCase is called on
        // the getter's result, so a null cardType throws NullPointerException here.
        xML = xML + XmlHelper.getElement("cardType", CreditCardPayment.this.getCardType().equalsIgnoreCase("DS") ? "DS" : CreditCardPayment.this.getCardType());
        xML = xML + XmlHelper.getElement("cryptogram", CreditCardPayment.this.getCryptogram());
        xML = xML + XmlHelper.getElement("thirdPartyPaymentType", CreditCardPayment.this.getThirdPartyPaymentType());
        xML = xML + XmlHelper.getElement("thirdPartyTransactionId", CreditCardPayment.this.getThirdPartyTransactionId());
        xML = xML + XmlHelper.getElement("approvalCode", CreditCardPayment.this.getApprovalCode());
        xML = xML + XmlHelper.getElement("secureIdentifier", CreditCardPayment.this.getSecureIdentifier());
        xML = xML + XmlHelper.getElement("CAVVValue", CreditCardPayment.this.getCAVVValue());
        xML = xML + XmlHelper.getElement("AVSResponseCode", CreditCardPayment.this.getAVSResponseCode());
        xML = xML + XmlHelper.getElement("currencyValue", CreditCardPayment.this.getCurrencyValue());
        xML = xML + XmlHelper.getElement("IPAddress", CreditCardPayment.this.getIPAddress());
        xML = xML + XmlHelper.getElement("transactionXid", CreditCardPayment.this.getTransactionXid());
        xML = xML + XmlHelper.getElement("cardSecurityValue", CreditCardPayment.this.getCardSecurityValue());
        xML = xML + XmlHelper.getElement("CAVVResponseCode", CreditCardPayment.this.getCAVVResponseCode());
        xML = xML + XmlHelper.getElement("cardSecurityValueResponse", CreditCardPayment.this.getCardSecurityValueResponse());
        xML = xML + XmlHelper.getElement("authType", CreditCardPayment.this.getAuthType());
        xML = xML + XmlHelper.getElement("authorizedAmount", CreditCardPayment.this.getAuthorizedAmount());
        xML = xML + XmlHelper.getElement("googleTransactionId", CreditCardPayment.this.getGoogleTransactionId());
        return xML + XmlHelper.getCloseTag(CreditCardPayment.this.getClass().getSimpleName());
    }

    public void setAVSResponseCode(String aVSResponseCode) {
        this.AVSResponseCode = aVSResponseCode;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAuthorizedAmount(String authorizedAmount) {
        this.authorizedAmount = authorizedAmount;
    }

    /**
     * Replaces the bill-to block outright; passing null is allowed, since getXML then substitutes
     * an empty BillToInfo.
     */
    public void setBillToInfo(BillToInfo billToInfo) {
        this.billToInfo = billToInfo;
    }

    public void setCAVVResponseCode(String cAVVResponseCode) {
        this.CAVVResponseCode = cAVVResponseCode;
    }

    public void setCAVVValue(String cAVVValue) {
        this.CAVVValue = cAVVValue;
    }

    public void setCardSecurityValue(String cardSecurityValue) {
        this.cardSecurityValue = cardSecurityValue;
    }

    public void setCardSecurityValueResponse(String cardSecurityValueResponse) {
        this.cardSecurityValueResponse = cardSecurityValueResponse;
    }

    /**
     * The value is stored as given; upper-casing of DS happens only at getXML time, so getCardType
     * still returns the original case.
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCreditCardNumber(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    public void setCryptogram(String cryptogram) {
        this.cryptogram = cryptogram;
    }

    public void setCurrencyValue(String currencyValue) {
        this.currencyValue = currencyValue;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setGoogleTransactionId(String googleTransactionId) {
        this.googleTransactionId = googleTransactionId;
    }

    public void setIPAddress(String iPAddress) {
        this.IPAddress = iPAddress;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public void setSecureIdentifier(String secureIdentifier) {
        this.secureIdentifier = secureIdentifier;
    }

    public void setThirdPartyPaymentType(String thirdPartyPaymentType) {
        this.thirdPartyPaymentType = thirdPartyPaymentType;
    }

    public void setThirdPartyTransactionId(String thirdPartyTransactionId) {
        this.thirdPartyTransactionId = thirdPartyTransactionId;
    }

    public void setTransactionXid(String transactionXid) {
        this.transactionXid = transactionXid;
    }
}
