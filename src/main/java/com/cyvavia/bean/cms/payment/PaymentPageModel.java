/*
 * Holds payment-page settings for several payment methods as independent string fields, each with
 * a plain getter and setter. The fields are grouped by a platform prefix and a method name. Most
 * android groups carry a status, a discount status, a message and a promo code, and some add an
 * expiry date, while the iphone fields carry only a status. Nothing is parsed or validated, so a
 * value never set stays null and callers must handle that. Several accessors are named differently
 * from the fields they touch, so trace values by field name.
 */
package com.cyvavia.bean.cms.payment;

import com.cyvavia.bean.AbsBindObject;

public class PaymentPageModel extends AbsBindObject {
    /**
     * Fixed serialization ID. If instances go through Java serialization, streams written earlier
     * stay readable after compatible field changes only while this number is kept. Changing it
     * makes older streams fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = -6778227964488717872L;

    /**
     * These fields have no serialization annotations, unlike PayDiscountModel. Any binder that
     * maps by field name therefore sees exactly these names, and renaming a field changes the key
     * it answers to.
     */
    private String android_google_pay_discount_status;

    private String android_google_pay_expiry_date;

    private String android_google_pay_message;

    private String android_google_pay_promo_code;

    private String android_google_pay_status;

    /**
     * This group has only a status field on the android side, with no discount status, message or
     * promo code.
     */
    private String android_google_wallet_status;

    /**
     * The android_masterpass_ group has no expiry date field. Its getters and setters use a
     * different spelling, covered below.
     */
    private String android_masterpass_discount_status;

    private String android_masterpass_message;

    private String android_masterpass_promo_code;

    private String android_masterpass_status;


    /**
     * These four field names match PayDiscountModel's JSON keys, but PayDiscountModel also has a
     * discount amount, which has no counterpart here.
     */
    private String android_pay_discount_status;

    private String android_pay_message;

    private String android_pay_promo_code;

    private String android_pay_status;

    private String android_paypal_discount_status;

    private String android_paypal_expiry_date;


    private String android_paypal_message;


    private String android_paypal_promo_code;

    private String android_paypal_status;

    private String android_venmo_pay_discount_status;


    private String android_venmo_pay_expiry_date;

    private String android_venmo_pay_message;


    private String android_venmo_pay_promo_code;


    private String android_venmo_pay_status;

    /**
     * The android_visa_checkout_ group, like android_masterpass_, has no expiry date, and its
     * accessors are renamed in the same way.
     */
    private String android_visa_checkout_discount_status;

    private String android_visa_checkout_message;

    private String android_visa_checkout_promo_code;


    private String android_visa_checkout_status;

    /**
     * The iphone_ prefix keeps only status flags. No message, promo code, discount status or
     * expiry date exists for it.
     */
    private String iphone_apple_pay_status;

    private String iphone_google_wallet_status;

    private String iphone_paypal_status;

    private String iphone_visa_checkout_status;

    public String getAndroid_google_pay_discount_status() {
        return android_google_pay_discount_status;
    }

    public String getAndroid_google_pay_expiry_date() {
        return android_google_pay_expiry_date;
    }

    public String getAndroid_google_pay_message() {
        return android_google_pay_message;
    }

    public String getAndroid_google_pay_promo_code() {
        return android_google_pay_promo_code;
    }

    public String getAndroid_google_pay_status() {
        return android_google_pay_status;
    }

    public String getAndroid_google_wallet_status() {
        return android_google_wallet_status;
    }

    /**
     * Accessor names differ from the field here. This getter reads android_masterpass_message, and
     * all four masterpass getters and setters use the master_pass spelling with an extra
     * underscore. Bean tools that go by getter names see these names, while field-based tools see
     * the field names.
     */
    public String getAndroid_master_pass_discount_message() {
        return android_masterpass_message;
    }

    public String getAndroid_master_pass_discount_status() {
        return android_masterpass_discount_status;
    }

    /**
     * The name uses promocode without an underscore, yet it returns android_masterpass_promo_code.
     */
    public String getAndroid_master_pass_promocode() {
        return android_masterpass_promo_code;
    }

    public String getAndroid_master_pass_status() {
        return android_masterpass_status;
    }

    /**
     * The android_pay_ accessors, unlike the masterpass and visa checkout ones, match their field
     * names exactly.
     */
    public String getAndroid_pay_discount_status() {
        return android_pay_discount_status;
    }

    public String getAndroid_pay_message() {
        return android_pay_message;
    }

    public String getAndroid_pay_promo_code() {
        return android_pay_promo_code;
    }

    public String getAndroid_pay_status() {
        return android_pay_status;
    }

    public String getAndroid_paypal_discount_status() {
        return android_paypal_discount_status;
    }

    /**
     * The expiry date comes back as raw text. It is not parsed as a date here, so any format
     * checking falls to the caller.
     */
    public String getAndroid_paypal_expiry_date() {
        return android_paypal_expiry_date;
    }

    public String getAndroid_paypal_message() {
        return android_paypal_message;
    }

    public String getAndroid_paypal_promo_code() {
        return android_paypal_promo_code;
    }

    public String getAndroid_paypal_status() {
        return android_paypal_status;
    }

    public String getAndroid_venmo_pay_discount_status() {
        return android_venmo_pay_discount_status;
    }

    public String getAndroid_venmo_pay_expiry_date() {
        return android_venmo_pay_expiry_date;
    }

    public String getAndroid_venmo_pay_message() {
        return android_venmo_pay_message;
    }

    public String getAndroid_venmo_pay_promo_code() {
        return android_venmo_pay_promo_code;
    }

    public String getAndroid_venmo_pay_status() {
        return android_venmo_pay_status;
    }

    /**
     * This has the same mismatch as the masterpass group. discount_message reads
     * android_visa_checkout_message, and promocode (below) reads android_visa_checkout_promo_code.
     */
    public String getAndroid_visa_checkout_discount_message() {
        return android_visa_checkout_message;
    }

    public String getAndroid_visa_checkout_discount_status() {
        return android_visa_checkout_discount_status;
    }

    public String getAndroid_visa_checkout_promocode() {
        return android_visa_checkout_promo_code;
    }

    public String getAndroid_visa_checkout_status() {
        return android_visa_checkout_status;
    }

    public String getIphone_apple_pay_status() {
        return iphone_apple_pay_status;
    }

    public String getIphone_google_wallet_status() {
        return iphone_google_wallet_status;
    }

    public String getIphone_paypal_status() {
        return iphone_paypal_status;
    }

    public String getIphone_visa_checkout_status() {
        return iphone_visa_checkout_status;
    }

    /**
     * Setters store the given string as is, null and empty included, with no trimming or format
     * check.
     */
    public void setAndroid_google_pay_discount_status(String android_google_pay_discount_status) {
        this.android_google_pay_discount_status = android_google_pay_discount_status;
    }

    /**
     * Any text is accepted as an expiry date. Nothing here compares it with the current date or
     * rejects a bad format.
     */
    public void setAndroid_google_pay_expiry_date(String android_google_pay_expiry_date) {
        this.android_google_pay_expiry_date = android_google_pay_expiry_date;
    }

    public void setAndroid_google_pay_message(String android_google_pay_message) {
        this.android_google_pay_message = android_google_pay_message;
    }

    public void setAndroid_google_pay_promo_code(String android_google_pay_promo_code) {
        this.android_google_pay_promo_code = android_google_pay_promo_code;
    }

    public void setAndroid_google_pay_status(String android_google_pay_status) {
        this.android_google_pay_status = android_google_pay_status;
    }

    public void setAndroid_google_wallet_status(String android_google_wallet_status) {
        this.android_google_wallet_status = android_google_wallet_status;
    }

    /**
     * The parameter is named after the field, not the setter, and this writes
     * android_masterpass_message, the same field getAndroid_master_pass_discount_message reads.
     */
    public void setAndroid_master_pass_discount_message(String android_masterpass_message) {
        this.android_masterpass_message = android_masterpass_message;
    }

    public void setAndroid_master_pass_discount_status(String android_masterpass_discount_status) {
        this.android_masterpass_discount_status = android_masterpass_discount_status;
    }

    /**
     * Writes android_masterpass_promo_code despite the promocode spelling in the method name.
     */
    public void setAndroid_master_pass_promocode(String android_masterpass_promo_code) {
        this.android_masterpass_promo_code = android_masterpass_promo_code;
    }

    public void setAndroid_master_pass_status(String android_masterpass_status) {
        this.android_masterpass_status = android_masterpass_status;
    }

    public void setAndroid_pay_discount_status(String android_pay_discount_status) {
        this.android_pay_discount_status = android_pay_discount_status;
    }

    public void setAndroid_pay_message(String android_pay_message) {
        this.android_pay_message = android_pay_message;
    }

    public void setAndroid_pay_promo_code(String android_pay_promo_code) {
        this.android_pay_promo_code = android_pay_promo_code;
    }

    public void setAndroid_pay_status(String android_pay_status) {
        this.android_pay_status = android_pay_status;
    }

    public void setAndroid_paypal_discount_status(String android_paypal_discount_status) {
        this.android_paypal_discount_status = android_paypal_discount_status;
    }

    public void setAndroid_paypal_expiry_date(String android_paypal_expiry_date) {
        this.android_paypal_expiry_date = android_paypal_expiry_date;
    }

    public void setAndroid_paypal_message(String android_paypal_message) {
        this.android_paypal_message = android_paypal_message;
    }

    public void setAndroid_paypal_promo_code(String android_paypal_promo_code) {
        this.android_paypal_promo_code = android_paypal_promo_code;
    }

    public void setAndroid_paypal_status(String android_paypal_status) {
        this.android_paypal_status = android_paypal_status;
    }

    public void setAndroid_venmo_pay_discount_status(String android_venmo_pay_discount_status) {
        this.android_venmo_pay_discount_status = android_venmo_pay_discount_status;
    }

    public void setAndroid_venmo_pay_expiry_date(String android_venmo_pay_expiry_date) {
        this.android_venmo_pay_expiry_date = android_venmo_pay_expiry_date;
    }

    public void setAndroid_venmo_pay_message(String android_venmo_pay_message) {
        this.android_venmo_pay_message = android_venmo_pay_message;
    }

    public void setAndroid_venmo_pay_promo_code(String android_venmo_pay_promo_code) {
        this.android_venmo_pay_promo_code = android_venmo_pay_promo_code;
    }

    public void setAndroid_venmo_pay_status(String android_venmo_pay_status) {
        this.android_venmo_pay_status = android_venmo_pay_status;
    }

    /**
     * Writes android_visa_checkout_message, the field read by
     * getAndroid_visa_checkout_discount_message.
     */
    public void setAndroid_visa_checkout_discount_message(String android_visa_checkout_message) {
        this.android_visa_checkout_message = android_visa_checkout_message;
    }

    public void setAndroid_visa_checkout_discount_status(String android_visa_checkout_discount_status) {
        this.android_visa_checkout_discount_status = android_visa_checkout_discount_status;
    }

    /**
     * Writes android_visa_checkout_promo_code, matching getAndroid_visa_checkout_promocode.
     */
    public void setAndroid_visa_checkout_promocode(String android_visa_checkout_promo_code) {
        this.android_visa_checkout_promo_code = android_visa_checkout_promo_code;
    }

    public void setAndroid_visa_checkout_status(String android_visa_checkout_status) {
        this.android_visa_checkout_status = android_visa_checkout_status;
    }

    /**
     * The iphone setters touch only the four status fields and leave every android field
     * unchanged.
     */
    public void setIphone_apple_pay_status(String iphone_apple_pay_status) {
        this.iphone_apple_pay_status = iphone_apple_pay_status;
    }

    public void setIphone_google_wallet_status(String iphone_google_wallet_status) {
        this.iphone_google_wallet_status = iphone_google_wallet_status;
    }

    public void setIphone_paypal_status(String iphone_paypal_status) {
        this.iphone_paypal_status = iphone_paypal_status;
    }

    public void setIphone_visa_checkout_status(String iphone_visa_checkout_status) {
        this.iphone_visa_checkout_status = iphone_visa_checkout_status;
    }
}
