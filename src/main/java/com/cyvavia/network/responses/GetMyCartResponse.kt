package com.cyvavia.network.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetMyCartResponse(

    @SerializedName("appliedGiftCards") val appliedGiftCards: List<AppliedGiftCard>?,
    @SerializedName("appliedPromotions") val appliedPromotions: List<AppliedPromotion>?,
    @SerializedName("cartId") val cartId: String,
    @SerializedName("cartStatus") val cartStatus: String,
    @SerializedName("cartTotal") val cartTotal: String,
    @SerializedName("customer") val customer: Customer?,
    @SerializedName("dateCreated") val dateCreated: String,
    @SerializedName("lastUpdated") val lastUpdated: String,
    @SerializedName("locale") val locale: String,
    @SerializedName("orderIdWithSourceId") val orderIdWithSourceId: String?,
    @SerializedName("primaryBrand") val primaryBrand: String,
    @SerializedName("recipients") val recipients: List<Recipient>,
    @SerializedName("totalBeforeTaxes") val totalBeforeTaxes: String,
    @SerializedName("totalDiscount") val totalDiscount: String = "0.0",
    @SerializedName("totalNetShippingDiscount") val totalNetShippingDiscount: String = "0.0",
    @SerializedName("totalGiftCardAmount") val totalGiftCardAmount: String,
    @SerializedName("totalNetShipping") val totalNetShipping: String,
    @SerializedName("totalProduct") val totalProduct: String,
    @SerializedName("totalServiceCharge") val totalServiceCharge: String,
    @SerializedName("totalServiceChargeDiscount") val totalServiceChargeDiscount: String = "0.0",
    @SerializedName("totalShipping") val totalShipping: String,
    @SerializedName("totalShippingDiscount") val totalShippingDiscount: String = "0.0",
    @SerializedName("totalTax") val totalTax: String,
    @SerializedName("giftCardPayment") val giftCardPayment: String? = null
)
