/*
 * Carries one gift card charge as strings (card number, amount and approval code) and serialises
 * it to an XML fragment; GiftCardPayments combines several of these by concatenating each one's
 * getXML output.
 */
package com.cyvavia.bean.checkout;

import com.cyvavia.callback.network.xml.XmlHelper;

public class GiftCardPayment {
    /**
     * The amount is kept as a string, so its formatting is up to the caller.
     */
    private String giftCardAmount;
    private String giftCardApprovalCode;
    private String giftCardNumber;
    
    /**
     * getGiftCardAmount
     * @return the giftCardAmount
     */
    public String getGiftCardAmount() {
        return giftCardAmount;
    }
    
    /**
     * getGiftCardApprovalCode
     * @return the giftCardApprovalCode
     */
    public String getGiftCardApprovalCode() {
        return giftCardApprovalCode;
    }
    
    /**
     * getGiftCardNumber
     * @return the giftCardNumber
     */
    public String getGiftCardNumber() {
        return giftCardNumber;
    }

    /**
     * Writes the approval code, amount and number in that order, which differs from the field
     * order, between opening and closing tags named after the runtime class; values go to
     * XmlHelper as they are, with no null handling in this method.
     */
    public String getXML() {
        String xML = "";
        xML += XmlHelper.getOpenTag(getClass().getSimpleName());
        xML += XmlHelper.getElement("giftCardApprovalCode", getGiftCardApprovalCode());
        xML += XmlHelper.getElement("giftCardAmount", getGiftCardAmount());
        xML += XmlHelper.getElement("giftCardNumber", getGiftCardNumber());
        xML += XmlHelper.getCloseTag(getClass().getSimpleName());
        return xML;
    }

    /**
     * setGiftCardAmount
     * @param giftCardAmount the giftCardAmount to set
     */
    public void setGiftCardAmount(String giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
    }
    
    /**
     * setGiftCardApprovalCode
     * @param giftCardApprovalCode the giftCardApprovalCode to set
     */
    public void setGiftCardApprovalCode(String giftCardApprovalCode) {
        this.giftCardApprovalCode = giftCardApprovalCode;
    }
    
    /**
     * setGiftCardNumber
     * @param giftCardNumber the giftCardNumber to set
     */
    public void setGiftCardNumber(String giftCardNumber) {
        this.giftCardNumber = giftCardNumber;
    }
}
