/*
 * Holds one price with its type, currency, amount, display amount and adjustment, mapped from
 * JSON; the three amounts are doubles that stay 0.0 when their keys are absent.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Price implements Serializable {

    /**
     * Copy constructor that reads all five fields through the source's getters; a null source
     * throws NullPointerException. Declaring it removes the implicit no-argument constructor, so
     * new Price() does not compile.
     */
    public Price(Price price)
    {
        this.currency = price.getCurrency();
        this.type = price.getType();
        this.value = price.getValue();
        this.display = price.getDisplay();
        this.adjustment = price.getAdjustment();
    }

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("value")
    @Expose
    private double value;
    @SerializedName("display")
    @Expose
    private double display;
    @SerializedName("adjustment")
    @Expose
    private double adjustment;

    public double getAdjustment() {
        return adjustment;
    }

    public String getCurrency() {
        return currency;
    }

    public double getDisplay() {
        return display;
    }

    public String getType() {
        return type;
    }

    public double getValue()
    {
        return value;
    }

    public void setAdjustment(double adjustment) {
        this.adjustment = adjustment;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDisplay(double display) {
        this.display = display;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(double value) {
        this.value = value;
    }

}
