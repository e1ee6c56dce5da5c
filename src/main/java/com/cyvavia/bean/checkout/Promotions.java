/*
 * Wraps a list of Promotion objects into one XML element and appends each promotion's XML in list
 * order.
 */
package com.cyvavia.bean.checkout;

import com.cyvavia.callback.network.xml.XmlHelper;

import java.util.List;

public class Promotions {
    private List<Promotion> promotion;

    public List<Promotion> getPromotion() {
        return this.promotion;
    }

    public String getXML() {
        String xML = "";
        xML += XmlHelper.getOpenTag(getClass().getSimpleName());
        // With a null list the result is an empty wrapper: just the open and close tags.
        if (promotion != null) {
            for (int j = 0; j < promotion.size(); j++) {
                xML = xML + promotion.get(j).getXML();
            }
        }
        return xML + XmlHelper.getCloseTag(getClass().getSimpleName());
    }

    public void setPromotion(List<Promotion> promotion) {
        this.promotion = promotion;
    }
}
