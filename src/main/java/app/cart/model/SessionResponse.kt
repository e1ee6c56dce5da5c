/*
 * Models a checkout session payload read from JSON: a client token, a session id, optional order
 * lines, payment method categories and a shipping address. The nested data classes mirror the
 * nested JSON objects, and @JsonProperty maps each snake_case key to a constructor parameter. Each
 * toString joins literal text with strings fetched from ResourceStrings when it is called, so its
 * output depends on that lookup.
 */
package app.cart.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.ResourceStrings


@Keep
data class SessionResponse(
    @JsonProperty("client_token")
    val clientToken: String? = "",
    @JsonProperty("order_lines")
    val orderLines: List<OrderLine>? = null,
    @JsonProperty("payment_method_categories")
    val paymentMethodCategories: List<PaymentMethodCategory> = emptyList(),
    @JsonProperty("session_id")
    val sessionId: String? = "",
    @JsonProperty("shipping_address")
    val shippingAddress: ShippingAddress = ShippingAddress()
) {
    /**
     * Fields are printed in declaration order. The separator before shippingAddress comes from a
     * ResourceStrings lookup rather than a literal, and the address prints through its own
     * toString.
     */
    override fun toString(): String {
        return "KlarnaSessionResponse(clientToken=$clientToken, orderLines=$orderLines, paymentMethodCategories=$paymentMethodCategories, sessionId=$sessionId" + ResourceStrings.getString("8298") + "$shippingAddress)"
    }

    /**
     * quantity, unitPrice and totalAmount are Long values that default to 0. Nothing here checks
     * that they agree, so a line with quantity 2 and unitPrice 500 may still carry any
     * totalAmount.
     */
    @Keep
    data class OrderLine(
        @JsonProperty("image_url")
        val imageUrl: String? = null,
        @JsonProperty("merchant_data")
        val merchantData: String? = null,
        @JsonProperty("name")
        val name: String = "",
        @JsonProperty("product_identifiers")
        val productIdentifiers: ProductIdentifiers? = null,
        @JsonProperty("product_url")
        val productUrl: String? = null,
        @JsonProperty("quantity")
        val quantity: Long = 0,
        @JsonProperty("reference")
        val reference: String? = null,
        @JsonProperty("total_amount")
        val totalAmount: Long = 0,
        @JsonProperty("type")
        val type: String? = null,
        @JsonProperty("unit_price")
        val unitPrice: Long = 0
    ) {
        /**
         * Two ResourceStrings lookups are spliced in, one before productUrl and one before
         * unitPrice, and the remaining text is literal.
         */
        override fun toString(): String {
            return "OrderLine(imageUrl=$imageUrl, merchantData=$merchantData, name=$name, productIdentifiers=$productIdentifiers" + ResourceStrings.getString("8179") + "$productUrl, quantity=$quantity, reference=$reference, totalAmount=$totalAmount, type=$type" + ResourceStrings.getString("8180") + "$unitPrice)"
        }

        /**
         * Each identifier is a non-null string that defaults to empty. By contrast, the whole
         * object is nullable on OrderLine and is null by default.
         */
        @Keep
        data class ProductIdentifiers(
            @JsonProperty("brand")
            val brand: String = "",
            @JsonProperty("global_trade_item_number")
            val globalTradeItemNumber: String = "",
            @JsonProperty("manufacturer_part_number")
            val manufacturerPartNumber: String = ""
        ) {
            override fun toString(): String {
                return "ProductIdentifiers(brand=$brand, globalTradeItemNumber=$globalTradeItemNumber, manufacturerPartNumber=$manufacturerPartNumber)"
            }
        }
    }

    /**
     * assetUrls defaults to an AssetUrls with empty strings, so it is never null even when
     * constructed without that argument.
     */
    @Keep
    data class PaymentMethodCategory(
        @JsonProperty("asset_urls")
        val assetUrls: AssetUrls = AssetUrls(),
        @JsonProperty("identifier")
        val identifier: String = "",
        @JsonProperty("name")
        val name: String = ""
    ) {
        override fun toString(): String {
            return "PaymentMethodCategory(assetUrls=$assetUrls, identifier=$identifier" + ResourceStrings.getString("8221") + "$name)"
        }

        @Keep
        data class AssetUrls(
            @JsonProperty("descriptive")
            val descriptive: String = "",
            @JsonProperty("standard")
            val standard: String = ""
        ) {
            /**
             * The opening text up to descriptive comes entirely from a ResourceStrings lookup, and
             * only the tail is literal.
             */
            override fun toString(): String {
                return ResourceStrings.getString("8205") + "$descriptive, standard=$standard)"
            }
        }
    }

    /**
     * Every field is a non-null String that defaults to "", so an address built without arguments
     * reads as all-empty rather than null.
     */
    @Keep
    data class ShippingAddress(
        @JsonProperty("city")
        val city: String = "",
        @JsonProperty("country")
        val country: String = "",
        @JsonProperty("email")
        val email: String = "",
        @JsonProperty("family_name")
        val familyName: String = "",
        @JsonProperty("given_name")
        val givenName: String = "",
        @JsonProperty("organization_name")
        val organizationName: String = "",
        @JsonProperty("phone")
        val phone: String = "",
        @JsonProperty("postal_code")
        val postalCode: String = "",
        @JsonProperty("region")
        val region: String = "",
        @JsonProperty("street_address")
        val streetAddress: String = "",
        @JsonProperty("street_address2")
        val streetAddress2: String = ""
    ) {
        /**
         * Three ResourceStrings lookups are inserted, and the text that ends the string also comes
         * from a lookup rather than a literal.
         */
        override fun toString(): String {
            return "ShippingAddress(city=$city" + ResourceStrings.getString("8265") + "$country, email=$email, familyName=$familyName, givenName=$givenName, organizationName=$organizationName" + ResourceStrings.getString("8266") + "$phone, postalCode=$postalCode, region=$region, streetAddress=$streetAddress, streetAddress2=$streetAddress2" + ResourceStrings.getString("8267")
        }
    }
}
