package com.cyvavia.bean.checkout;

import com.cyvavia.callback.network.xml.XmlHelper;

/**
 * One house account payment, serialized by getXML. All values, including paymentAmount, are stored
 * and sent as the strings given, with no formatting or checks.
 */
public class HouseAccountPayment {
    private String accountNumber;
    private String costCenterCode;
    private String paymentAmount;
    private String poNumber;
    private String referenceCode;
    
    /**
     * getAccountNumber
     * @return the accountNumber
     */
    public String getAccountNumber() {
        return accountNumber;
    }
    
    /**
     * getCostCenterCode
     * @return the costCenterCode
     */
    public String getCostCenterCode() {
        return costCenterCode;
    }
    
    /**
     * getPaymentAmount
     * @return the paymentAmount
     */
    public String getPaymentAmount() {
        return paymentAmount;
    }
    
    /**
     * getPoNumber
     * @return the poNumber
     */
    public String getPoNumber() {
        return poNumber;
    }
    
    /**
     * getReferenceCode
     * @return the referenceCode
     */
    public String getReferenceCode() {
        return referenceCode;
    }
    
    /**
     * Output order is accountNumber, referenceCode, costCenterCode, poNumber, paymentAmount. This
     * is not the field order. Reordering these lines changes the payload. The root tag is the
     * runtime class name.
     */
    public String getXML() {
        String xml = "";
        xml+=XmlHelper.getOpenTag(getClass().getSimpleName());
        xml+=XmlHelper.getElement("accountNumber",getAccountNumber());
        xml+=XmlHelper.getElement("referenceCode",getReferenceCode());
        xml+=XmlHelper.getElement("costCenterCode",getCostCenterCode());
        xml+=XmlHelper.getElement("poNumber",getPoNumber());
        xml+=XmlHelper.getElement("paymentAmount",getPaymentAmount());
        xml += XmlHelper.getCloseTag(getClass().getSimpleName());
        return xml;
    }

    /**
     * setAccountNumber
     * @param accountNumber the accountNumber to set
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
    
    /**
     * setCostCenterCode
     * @param costCenterCode the costCenterCode to set
     */
    public void setCostCenterCode(String costCenterCode) {
        this.costCenterCode = costCenterCode;
    }
    
    /**
     * setPaymentAmount
     * @param paymentAmount the paymentAmount to set
     */
    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
    
    /**
     * setPoNumber
     * @param poNumber the poNumber to set
     */
    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }
    
    /**
     * setReferenceCode
     * @param referenceCode the referenceCode to set
     */
    public void setReferenceCode(String referenceCode) {
        this.referenceCode = referenceCode;
    }
}
