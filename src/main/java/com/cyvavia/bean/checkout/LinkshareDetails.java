/*
 * Holds a linkshare identifier and the order start and completion times as strings, and serialises
 * them into one XML element.
 */
package com.cyvavia.bean.checkout;

import com.cyvavia.callback.network.xml.XmlHelper;

public class LinkshareDetails {
    private String linkshareId;
    private String orderCompleteTime;
    private String orderStartTime;

    public String getLinkshareId() {
        return this.linkshareId;
    }

    public String getOrderCompleteTime() {
        return this.orderCompleteTime;
    }

    public String getOrderStartTime() {
        return this.orderStartTime;
    }

    /**
     * Writes orderStartTime before orderCompleteTime, the reverse of the field order, inside tags
     * named after the runtime class; the times are passed through as given, so their format is set
     * by whoever calls the setters.
     */
    public String getXML() {
        String xML = "";
        xML += XmlHelper.getOpenTag(getClass().getSimpleName());
        xML += XmlHelper.getElement("linkshareId", getLinkshareId());
        xML += XmlHelper.getElement("orderStartTime", getOrderStartTime());
        xML += XmlHelper.getElement("orderCompleteTime", getOrderCompleteTime());
        return xML + XmlHelper.getCloseTag(getClass().getSimpleName());
    }

    public void setLinkshareId(String linkshareId) {
        this.linkshareId = linkshareId;
    }

    public void setOrderCompleteTime(String orderCompleteTime) {
        this.orderCompleteTime = orderCompleteTime;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }
}
