/*
 * Defines a purchase request as immutable data classes that Jackson maps to snake_case JSON keys
 * through @JsonProperty. The top-level request holds country, currency, locale, billing and
 * shipping addresses, an order amount and optional order lines, and it nests the Address and
 * OrderLine types.
 */
package app.cart.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class KlarnaPayloadRequest(
    @JsonProperty("purchase_country") val purchaseCountry: String,
    @JsonProperty("purchase_currency") val purchaseCurrency: String,
    @JsonProperty("locale") val locale: String,
    @JsonProperty("billing_address") val billingAddress: Address,
    @JsonProperty("shipping_address") val shippingAddress: Address,
    @JsonProperty("order_amount") val orderAmount: Long,
    @JsonProperty("order_lines") val orderLines: List<OrderLine>? = null,
) {
    /**
     * One Address type serves both billing and shipping. Every field is a non-null String, so each
     * one must be given, even street_address2.
     */
    @Keep
    data class Address(
        @JsonProperty("given_name") val givenName: String,
        @JsonProperty("family_name") val familyName: String,
        @JsonProperty("email") val email: String,
        @JsonProperty("phone") val phone: String,
        @JsonProperty("title") val title: String,
        @JsonProperty("street_address") val streetAddress: String,
        @JsonProperty("street_address2") val streetAddress2: String,
        @JsonProperty("postal_code") val postalCode: String,
        @JsonProperty("city") val city: String,
        @JsonProperty("region") val region: String,
        @JsonProperty("country") val country: String,
    )

    /**
     * Quantity, prices, tax rate and totals are plain Long values with no checks between them.
     * Only the four trailing text fields may be null, but since they have no defaults, callers
     * must still pass them.
     */
    @Keep
    data class OrderLine(
        @JsonProperty("name") val name: String,
        @JsonProperty("quantity") val quantity: Long,
        @JsonProperty("unit_price") val unitPrice: Long,
        @JsonProperty("tax_rate") val taxRate: Long,
        @JsonProperty("total_amount") val totalAmount: Long,
        @JsonProperty("total_discount_amount") val totalDiscountAmount: Long,
        @JsonProperty("total_tax_amount") val totalTaxAmount: Long,
        @JsonProperty("type") val type: String?,
        @JsonProperty("reference") val reference: String?,
        @JsonProperty("product_url") val productURL: String?,
        @JsonProperty("image_url") val imageURL: String?
    )
}
