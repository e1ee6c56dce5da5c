package com.cyvavia.callback.model.order

import com.cyvavia.callback.order.detail.AddressDetail
import com.google.gson.annotations.SerializedName

/** How an order was paid (card or third party) and its charges, with the billing address. */
data class BillingProfile(
    @SerializedName("billingThirdPartyType") val thirdPartyType: String?,
    @SerializedName("billingPaymentMethod") val cardType: String?,
    @SerializedName("cardNumber") val cardNumber: String?,
    @SerializedName("promotionDiscountAmount") val promotionDiscountAmount: String?,
    @SerializedName("shippingCharge") val shippingCharge: String?,
    @SerializedName("serviceCharge") val serviceCharge: String?,
    @SerializedName("tax") val tax: String?,
    @SerializedName("addressDetail") val addressDetail: AddressDetail?
)
