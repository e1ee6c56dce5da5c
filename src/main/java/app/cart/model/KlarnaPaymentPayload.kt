/*
 * Plain data holders that Jackson maps to and from JSON. The outer payload holds two Address
 * values, one for billing and one for shipping, plus a list of OrderLine values. The JsonProperty
 * names give each field its wire key. No field is nullable and none has a default, so every value
 * must be supplied when the payload is built. Keep stops code shrinking from removing or renaming
 * these classes and their members.
 */
package app.cart.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * What the Klarna SDK is authorized with: the purchase in minor units, the two addresses and the
 * order lines of the cart's Klarna session, under Klarna's snake_case names.
 */
@Keep
data class KlarnaPaymentPayload(
    @JsonProperty("locale")
    val locale: String,
    @JsonProperty("purchase_amount")
    val purchaseAmount: Long,
    @JsonProperty("purchase_country")
    val purchaseCountry: String,
    @JsonProperty("purchase_currency")
    val currency: String,
    @JsonProperty("billing_address")
    val billingAddress: Address,
    @JsonProperty("shipping_address")
    val shippingAddress: Address,
    @JsonProperty("order_lines")
    val orderLines: List<OrderLine>
) {
    /**
     * One type serves both billing_address and shipping_address. streetAddress2 is a non-null
     * String, so a second address line must still be supplied as a String.
     */
    @Keep
    data class Address(
        @JsonProperty("title")
        val title: String,
        @JsonProperty("given_name")
        val givenName: String,
        @JsonProperty("family_name")
        val familyName: String,
        @JsonProperty("email")
        val email: String,
        @JsonProperty("phone")
        val phone: String,
        @JsonProperty("street_address")
        val streetAddress: String,
        @JsonProperty("street_address2")
        val streetAddress2: String,
        @JsonProperty("postal_code")
        val postalCode: String,
        @JsonProperty("city")
        val city: String,
        @JsonProperty("region")
        val region: String,
        @JsonProperty("country")
        val country: String
    )

    /**
     * All amounts, quantity and quantityUnit are Long, so they carry only whole numbers. Every
     * field is required, including reference, productUrl and imageUrl.
     */
    @Keep
    data class OrderLine(
        @JsonProperty("name")
        val name: String,
        @JsonProperty("quantity")
        val quantity: Long,
        @JsonProperty("unit_price")
        val unitPrice: Long,
        @JsonProperty("total_discount_amount")
        val totalDiscountAmount: Long,
        @JsonProperty("total_amount")
        val totalAmount: Long,
        @JsonProperty("total_tax_amount")
        val totalTaxAmount: Long,
        @JsonProperty("quantity_unit")
        val quantityUnit: Long,
        @JsonProperty("type")
        val type: String,
        @JsonProperty("reference")
        val reference: String,
        @JsonProperty("product_url")
        val productUrl: String,
        @JsonProperty("image_url")
        val imageUrl: String
    )
}
