/*
 * Holds one telephone number with a type, takes the default type from CheckoutConstant, and writes
 * both as an XML element.
 */
package com.cyvavia.bean.checkout;

import com.cyvavia.callback.network.xml.XmlHelper;

public class Phones {
    private String telephoneNumber;
    private String type;

    public Phones() {
        // Every new instance starts with CheckoutConstant.type, so getXML emits a type even if
        // setType is never called; setType overrides it, including with null.
        this.type = CheckoutConstant.type;
    }

    public String getTelephoneNumber() {
        return this.telephoneNumber;
    }

    public String getType() {
        return this.type;
    }

    public String getXML() {
        String xML = "";
        xML += XmlHelper.getOpenTag(getClass().getSimpleName());
        xML += XmlHelper.getElement("type", getType());
        xML += XmlHelper.getElement("telephoneNumber", getTelephoneNumber());
        return xML + XmlHelper.getCloseTag(getClass().getSimpleName());
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public void setType(String type) {
        this.type = type;
    }
}
