/*
 * Carries shipping and delivery attributes of a product, mapped from JSON keys of the same names
 * through Gson annotations, with a plain setter for each field. Most getters return the raw field,
 * but four substitute defaults so callers can skip null checks: shipNow and shipAlone fall back to
 * "0" and "N", and deliveryMessage and productDeliveryType fall back to an empty string. Only
 * getShipAlone writes its default back into the field; the others leave the stored value
 * untouched.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.cyvavia.util.StringUtils2;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Availability implements Serializable {

    @SerializedName("availabilityIndicator")
    @Expose
    private String availabilityIndicator;
    @SerializedName("defaultDeliveryMethod")
    @Expose
    private String defaultDeliveryMethod;
    /**
     * Typed as Object, so the deserializer keeps whatever JSON shape arrives and callers must
     * check the runtime type before use; taxCode is held the same way.
     */
    @SerializedName("deliveryDateType")
    @Expose
    private Object deliveryDateType;
    @SerializedName("deliveryMessage")
    @Expose
    private String deliveryMessage;
    @SerializedName("displayEndDate")
    @Expose
    private String displayEndDate;
    @SerializedName("displayStartDate")
    @Expose
    private String displayStartDate;
    @SerializedName("earliestShipDate")
    @Expose
    private String earliestShipDate;
    @SerializedName("latestShipDate")
    @Expose
    private String latestShipDate;
    @SerializedName("perishable")
    @Expose
    private String perishable;
    @SerializedName("productDeliveryType")
    @Expose
    private String productDeliveryType;
    @SerializedName("shipAlone")
    @Expose
    private String shipAlone;

    /**
     * Returns "0" for a null or empty shipNow without changing the field; any other value,
     * whitespace included, is returned as stored. Example: a payload lacking the "shipNow" key
     * yields "0".
     */
    public String getShipNow()
    {
        if ((shipNow == null) || (shipNow.equals("")))
        {
            return "0";
        }

        return shipNow;
    }

    @SerializedName("shipNow")
    @Expose
    private String shipNow;

    @SerializedName("taxCode")
    @Expose
    private Object taxCode;
    /**
     * Primitive, so a missing key leaves it false and absence cannot be told apart from an
     * explicit false.
     */
    @SerializedName("taxIndicator")
    @Expose
    private boolean taxIndicator;

    public String getAvailabilityIndicator() {
        return availabilityIndicator;
    }

    public String getDefaultDeliveryMethod() {
        return defaultDeliveryMethod;
    }

    public Object getDeliveryDateType() {
        return deliveryDateType;
    }

    /**
     * Returns "" whenever StringUtils2.isNullOrEmpty holds for the message, so a null from the
     * payload reaches callers as an empty string.
     */
    public String getDeliveryMessage() {
        if (StringUtils2.isNullOrEmpty(deliveryMessage))
        {
            return "";
        }
        return deliveryMessage;
    }

    public String getDisplayEndDate() {
        return displayEndDate;
    }

    public String getDisplayStartDate() {
        return displayStartDate;
    }

    public String getEarliestShipDate() {
        return earliestShipDate;
    }

    public String getLatestShipDate() {
        return latestShipDate;
    }

    public String getPerishable() {
        return perishable;
    }

    /**
     * Same empty-string fallback as getDeliveryMessage, applied to productDeliveryType.
     */
    public String getProductDeliveryType() {
        if (StringUtils2.isNullOrEmpty(productDeliveryType))
        {
            return "";
        }
        return productDeliveryType;
    }

    /**
     * Unlike the other defaulting getters, this one stores "N" into the field on the first call
     * that finds it null, so later reads and Java serialization see "N". An empty string is not
     * replaced and is returned as is.
     */
    public String getShipAlone()
    {
        if (shipAlone == null)
        {
            shipAlone = "N";
        }
        return shipAlone;
    }

    public Object getTaxCode() {
        return taxCode;
    }

    public boolean isTaxIndicator() {
        return taxIndicator;
    }

    public void setAvailabilityIndicator(String availabilityIndicator) {
        this.availabilityIndicator = availabilityIndicator;
    }

    public void setDefaultDeliveryMethod(String defaultDeliveryMethod) {
        this.defaultDeliveryMethod = defaultDeliveryMethod;
    }

    public void setDeliveryDateType(Object deliveryDateType) {
        this.deliveryDateType = deliveryDateType;
    }

    public void setDeliveryMessage(String deliveryMessage) {
        this.deliveryMessage = deliveryMessage;
    }

    public void setDisplayEndDate(String displayEndDate) {
        this.displayEndDate = displayEndDate;
    }

    public void setDisplayStartDate(String displayStartDate) {
        this.displayStartDate = displayStartDate;
    }

    public void setEarliestShipDate(String earliestShipDate) {
        this.earliestShipDate = earliestShipDate;
    }

    public void setLatestShipDate(String latestShipDate) {
        this.latestShipDate = latestShipDate;
    }

    public void setPerishable(String perishable) {
        this.perishable = perishable;
    }

    public void setProductDeliveryType(String productDeliveryType) {
        this.productDeliveryType = productDeliveryType;
    }

    /**
     * Setting null here brings the "N" default back on the next getShipAlone call.
     */
    public void setShipAlone(String shipAlone) {
        this.shipAlone = shipAlone;
    }

    public void setShipNow(String shipNow) {
        this.shipNow = shipNow;
    }

    public void setTaxCode(Object taxCode) {
        this.taxCode = taxCode;
    }

    public void setTaxIndicator(boolean taxIndicator) {
        this.taxIndicator = taxIndicator;
    }

}
