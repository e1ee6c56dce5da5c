package com.cyvavia.callback.order;

import java.io.Serializable;

/**
 * A line of an order as the order screens show and change it: its order and brand numbers, pictures, gift message,
 * delivery date, recipient and the recipient's address (OrderHelper flattens an order into these).
 */
public class OrderData implements Serializable {

    private String initOrderNumber;
    private String brandOrderNumber;
    private String brandCode;
    private String prdImgCtg;
    private String prdImgTmn;
    private String giftMessage;
    private String delivery_on_or_before;
    private String recpFirstName;
    private String recpLastName;
    private String phone;
    private String addressLine1;
    private String addressLine2;
    private String cityName;
    private String stateCode;
    private String zipCode;

    public String getInitOrderNumber() {
        return initOrderNumber;
    }

    public void setInitOrderNumber(String initOrderNumber) {
        this.initOrderNumber = initOrderNumber;
    }

    public String getBrandOrderNumber() {
        return brandOrderNumber;
    }

    public void setBrandOrderNumber(String brandOrderNumber) {
        this.brandOrderNumber = brandOrderNumber;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getPrdImgCtg() {
        return prdImgCtg;
    }

    public void setPrdImgCtg(String prdImgCtg) {
        this.prdImgCtg = prdImgCtg;
    }

    public String getPrdImgTmn() {
        return prdImgTmn;
    }

    public void setPrdImgTmn(String prdImgTmn) {
        this.prdImgTmn = prdImgTmn;
    }

    public void setGiftMessage(String giftMessage) {
        this.giftMessage = giftMessage;
    }

    public String getDelivery_on_or_before() {
        return delivery_on_or_before;
    }

    public void setDelivery_on_or_before(String delivery_on_or_before) {
        this.delivery_on_or_before = delivery_on_or_before;
    }

    public String getRecpFirstName() {
        return recpFirstName;
    }

    public void setRecpFirstName(String recpFirstName) {
        this.recpFirstName = recpFirstName;
    }

    public void setRecpLastName(String recpLastName) {
        this.recpLastName = recpLastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
