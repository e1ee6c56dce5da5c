/*
 * Carries one payment method's discount and promotion reply as plain strings, laid out for Gson so
 * each JSON key in a @SerializedName annotation fills its field, and read back through getters. It
 * does no parsing or checks of its own.
 */
package com.cyvavia.bean.cms.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayDiscountModel implements Serializable {

    @SerializedName("android_pay_discount_amount")
    private String android_pay_discount_amount;


    @SerializedName("android_pay_discount_status")
    private String android_pay_discount_status;


    /**
     * The JSON key drives binding here, not the field name. So message, promo_code and status can
     * be renamed freely, but changing an annotation string stops that key being read and leaves
     * the field null.
     */
    @SerializedName("android_pay_message")
    private String message;


    @SerializedName("android_pay_promo_code")
    private String promo_code;


    @SerializedName("android_pay_status")
    private String status;

    public String getAndroid_pay_discount_amount() {
        return android_pay_discount_amount;
    }

    public String getAndroid_pay_discount_status() {
        return android_pay_discount_status;
    }

    public String getMessage() {
        return message;
    }

    public String getPromo_code() {
        return promo_code;
    }

    public String getStatus() {
        return status;
    }

    public void setAndroid_pay_discount_amount(String android_pay_discount_amount) {
        this.android_pay_discount_amount = android_pay_discount_amount;
    }

    public void setAndroid_pay_discount_status(String android_pay_discount_status) {
        this.android_pay_discount_status = android_pay_discount_status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPromo_code(String promo_code) {
        this.promo_code = promo_code;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
