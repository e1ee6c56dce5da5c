/*
 * Wraps a list of GiftCardPayment objects and serialises them as one XML element that contains
 * each entry's XML in list order.
 */
package com.cyvavia.bean.checkout;

import com.cyvavia.callback.network.xml.XmlHelper;

import java.util.List;

public class GiftCardPayments {
    public List<GiftCardPayment> giftCardPayment;

    public List<GiftCardPayment> getGiftCardPayment() {
        return this.giftCardPayment;
    }

    public String getXML() {
        String xML = "";
        xML += XmlHelper.getOpenTag(getClass().getSimpleName());
        // A null list yields just the open and close tags; a null entry inside the list would
        // throw NullPointerException on getXML.
        if (giftCardPayment != null) {
            for (int j = 0; j < getGiftCardPayment().size(); j++) {
                xML += GiftCardPayments.this.getGiftCardPayment().get(j).getXML();
            }
        }
        return xML + XmlHelper.getCloseTag(getClass().getSimpleName());
    }

    public void setGiftCardPayment(List<GiftCardPayment> giftCardPayment) {
        this.giftCardPayment = giftCardPayment;
    }
}
