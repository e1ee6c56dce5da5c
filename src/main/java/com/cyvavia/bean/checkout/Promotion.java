/*
 * Holds one promotion's code, member id, discount amount and discount percent as strings and turns
 * them into an XML element; Promotions combines several of these by concatenating their getXML
 * output.
 */
package com.cyvavia.bean.checkout;

import com.cyvavia.callback.network.xml.XmlHelper;

public class Promotion {
    /**
     * Values are not validated when set; getXML writes whatever the setters stored.
     */
    private String promotionCode;
    private String promotionDiscountAmount;
    private String promotionDiscountPercent;
    private String promotionMemberId;

    public String getPromotionCode() {
        return this.promotionCode;
    }

    public String getPromotionDiscountAmount() {
        return this.promotionDiscountAmount;
    }

    public String getPromotionDiscountPercent() {
        return this.promotionDiscountPercent;
    }

    public String getPromotionMemberId() {
        return this.promotionMemberId;
    }

    /**
     * Emits the code, member id, discount amount, then discount percent, each through
     * XmlHelper.getElement; both discount fields are written every time, and nothing here checks
     * or combines them.
     */
    public String getXML() {
        String xML = "";
        xML = xML + XmlHelper.getOpenTag(getClass().getSimpleName());
        xML = xML + XmlHelper.getElement("promotionCode", getPromotionCode());
        xML = xML + XmlHelper.getElement("promotionMemberId", getPromotionMemberId());
        xML = xML + XmlHelper.getElement("promotionDiscountAmount", getPromotionDiscountAmount());
        xML = xML + XmlHelper.getElement("promotionDiscountPercent", getPromotionDiscountPercent());
        return xML + XmlHelper.getCloseTag(getClass().getSimpleName());
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setPromotionDiscountAmount(String promotionDiscountAmount) {
        this.promotionDiscountAmount = promotionDiscountAmount;
    }

    public void setPromotionDiscountPercent(String promotionDiscountPercent) {
        this.promotionDiscountPercent = promotionDiscountPercent;
    }

    public void setPromotionMemberId(String promotionMemberId) {
        this.promotionMemberId = promotionMemberId;
    }
}
