/*
 * Describes one delivery calendar entry for a product. It holds the price parts as strings (base,
 * surcharge and upcharge, each with a strike counterpart, plus a total surcharge), along with the
 * delivery date and its type. It also holds a list of options and optional flex details that carry
 * their own option list. Only the total surcharge getter adds logic; every other accessor passes
 * the stored value straight through.
 */
package com.cyvavia.bean.deliverycalendar;

import com.cyvavia.bean.AbsBindObject;

import java.util.List;

public class DeliveryCalendarModel extends AbsBindObject {

    private String baseCharge;
    private String calendarDateType;
    private String deliveryDate;
    private String deliverySLA;
    private FlexDetails flexDetails;
    /**
     * This list is separate from flexDetails.option. The two are never merged here, so code
     * reading options must choose which list it wants.
     */
    private List<OptionModel> option;
    private String productSku;
    private String strikeBaseCharge;
    private String strikeSurcharge;
    private String strikeUpCharge;
    private String surcharge;
    private String totSurcharge;
    private String upcharge;

    public String getBaseCharge() {
        return baseCharge;
    }

    public String getCalendarDateType() {
        return calendarDateType;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliverySLA() {
        return deliverySLA;
    }

    public FlexDetails getFlexDetails() {
        return flexDetails;
    }

    public List<OptionModel> getOption() {
        return option;
    }

    public String getProductSku() {
        return productSku;
    }

    public String getStrikeBaseCharge() {
        return strikeBaseCharge;
    }

    public String getStrikeSurcharge() {
        return strikeSurcharge;
    }

    public String getStrikeUpCharge() {
        return strikeUpCharge;
    }

    public String getSurcharge() {
        return surcharge;
    }

    /**
     * Falls back to the text "0" only when the field is null. An unset value gives "0", while ""
     * or "12.50" is returned unchanged, so callers parsing a number must still handle empty text.
     */
    public String getTotSurcharge() {
        return totSurcharge == null ? "0" : totSurcharge;
    }

    /**
     * The accessor uses UpCharge with a capital C while the field is upcharge, so getter-based and
     * field-based binders see different names.
     */
    public String getUpCharge() {
        return upcharge;
    }

    public void setBaseCharge(String baseCharge) {
        this.baseCharge = baseCharge;
    }

    public void setCalendarDateType(String calendarDateType) {
        this.calendarDateType = calendarDateType;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliverySLA(String deliverySLA) {
        this.deliverySLA = deliverySLA;
    }

    public void setFlexDetails(FlexDetails flexDetails) {
        this.flexDetails = flexDetails;
    }

    /**
     * Stores the given list reference, so later changes to that list show through this model.
     */
    public void setOption(List<OptionModel> option) {
        this.option = option;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public void setStrikeBaseCharge(String strikeBaseCharge) {
        this.strikeBaseCharge = strikeBaseCharge;
    }

    public void setStrikeSurcharge(String strikeSurcharge) {
        this.strikeSurcharge = strikeSurcharge;
    }

    public void setStrikeUpCharge(String strikeUpCharge) {
        this.strikeUpCharge = strikeUpCharge;
    }

    public void setSurcharge(String surcharge) {
        this.surcharge = surcharge;
    }

    public void setTotSurcharge(String totSurcharge) {
        this.totSurcharge = totSurcharge;
    }

    public void setUpCharge(String upcharge) {
        this.upcharge = upcharge;
    }
}
