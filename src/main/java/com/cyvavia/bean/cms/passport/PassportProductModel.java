/*
 * Carries one passport product's data as strings (id, duration, SKU, description, price, active
 * flag and an entrance message), plus the AtCheckout object taken from the passport response.
 * Several accessors are named differently from the fields they use, for example getProductId for
 * id and setProductStatus for is_active.
 */
package com.cyvavia.bean.cms.passport;

import com.cyvavia.network.responses.passport.PassportResponse.AtCheckout;

import java.io.Serializable;

public class PassportProductModel implements Serializable {

    private static final long serialVersionUID = 4L;

    /**
     * Passport product id
     */
    private String id;

    private String duration;

    /**
     * Passport product SKU
     */
    private String product_sku;

    /**
     * Passport product description
     */
    private String description;

    /**
     * Passport product price
     */
    private String price;

    private String is_active;

    private String messageAtEntrance;

    public AtCheckout getAtCheckout() {
        return atCheckout;
    }

    public void setAtCheckout(AtCheckout atCheckout) {
        this.atCheckout = atCheckout;
    }

    /**
     * Java serialization of this model includes this field, so writing a model only succeeds when
     * the AtCheckout it holds is itself Serializable.
     */
    private AtCheckout atCheckout;

    public String getMessageAtEntrance() {
        return messageAtEntrance;
    }

    public void setMessageAtEntrance(String messageAtEntrance) {
        this.messageAtEntrance = messageAtEntrance;
    }

    /**
     * Returns the is_active text exactly as stored; no conversion to a boolean happens here, so
     * callers have to interpret the value.
     */
    public String isProductStatus() {
        return is_active;
    }

    public void setProductStatus(String is_active) {
        this.is_active = is_active;
    }

    public String getProductId() {
        return id;
    }

    public void setProductId(String id) {
        this.id = id;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getProductSKU() {
        return product_sku;
    }

    public void setProductSKU(String product_sku) {
        this.product_sku = product_sku;
    }

    public String getProductDescription() {
        return description;
    }

    public void setProductDescription(String description) {
        this.description = description;
    }

    public String getProductPrice() {
        return price;
    }

    public void setProductPrice(String price) {
        this.price = price;
    }
}
