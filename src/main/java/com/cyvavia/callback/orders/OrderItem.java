package com.cyvavia.callback.orders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A line of an order in the customer's order history: its product, recipient, delivery date and status. */
public class OrderItem implements Serializable {

    private String productSku;
    private String prdImgCtg;
    private String recpFirstName;
    private String recpLastName;
    private String estimatedDeliveryDate;
    private String price;
    private String cardMessage;
    private String deliveryDate;
    /** The line's status (PaymentStatus names it). */
    @SerializedName(value = "paymentStatus", alternate = {"status"})
    private String paymentStatus;

    public String getProductSku() {
        return productSku;
    }

    public String getPrdImgCtg() {
        return prdImgCtg;
    }

    public String getRecpFirstName() {
        return recpFirstName;
    }

    public String getRecpLastName() {
        return recpLastName;
    }

    public String getEstimatedDeliveryDate() {
        return estimatedDeliveryDate;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPrice() {
        return price;
    }

    public String getCardMessage() {
        return cardMessage;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }
}
