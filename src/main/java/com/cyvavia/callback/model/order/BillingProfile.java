package com.cyvavia.callback.model.order;

import com.cyvavia.callback.order.detail.AddressDetail;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** How an order was paid: the card or third party, the charges and the billing address. */
public class BillingProfile implements Serializable {

    @SerializedName(value = "thirdPartyType", alternate = {"billingThirdPartyType"})
    private String thirdPartyType;
    @SerializedName(value = "cardType", alternate = {"billingPaymentMethod"})
    private String cardType;
    private String cardNumber;
    private String shippingCharge;
    private String serviceCharge;
    private String tax;
    private String promotionDiscountAmount;
    private AddressDetail addressDetail;

    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getShippingCharge() {
        return shippingCharge;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getTax() {
        return tax;
    }

    public String getPromotionDiscountAmount() {
        return promotionDiscountAmount;
    }

    public AddressDetail getAddressDetail() {
        return addressDetail;
    }
}
