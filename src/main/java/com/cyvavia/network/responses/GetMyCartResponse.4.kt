package com.cyvavia.network.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GetMyCartResponse {
    @Keep
    class Product {
        @SerializedName("productCode")
        val productCode: String? = null

        @SerializedName("productName")
        val productName: String? = null

        @SerializedName("productType")
        val productType: String? = null

        @SerializedName("paymentMethod")
        val paymentMethod: String? = null

        @SerializedName("imageName")
        val imageName: String? = null

        /**
         * A key absent from the JSON keeps this initializer, so false can mean either "not a
         * default SKU" or "not sent".
         */
        @SerializedName("isDefaultSku")
        val isDefaultSku = false

        @SerializedName("imagePath")
        val imagePath: String? = null

        /**
         * Prices on this Product are strings, while CartItem and Addon.Product hold them as
         * Double. Parse these before doing arithmetic.
         */
        @SerializedName("listPrice")
        val listPrice: String? = null

        @SerializedName("salePrice")
        val salePrice: String? = null

        @SerializedName("parentProductCode")
        val parentProductCode: String? = null

        @SerializedName("parentProductName")
        val parentProductName: String? = null

        @SerializedName("seoUrl")
        val seoUrl: String? = null

        @SerializedName("isCodified")
        val isCodified = false

        @SerializedName("availabilityEndDate")
        val availabilityEndDate: String? = null

        @SerializedName("availabilityStartDate")
        val availabilityStartDate: String? = null

        @SerializedName("earliestShipDate")
        val earliestShipDate: String? = null

        @SerializedName("lastestShipDate")
        val lastestShipDate: String? = null

        @SerializedName("shipAlone")
        val shipAlone: String? = null

        @SerializedName("brandCode")
        val brandCode: String? = null

        @SerializedName("isShoprunnerEligible")
        val isShoprunnerEligible = false

        @SerializedName("isPassportEligible")
        val isPassportEligible = false

        @SerializedName("isPassport")
        val isPassport = false

        @SerializedName("sympathyValue")
        val sympathyValue: String? = null
    }

    /**
     * Recipient declares no fields of its own and only scopes CartItem.
     */
    @Keep
    class Recipient {

        @Keep
        class CartItem {
            /**
             * This is the top-level GetMyCartResponse.Product, not Addon.Product.
             */
            @SerializedName("product")
            private var product: Product? = null

            @SerializedName("attributes")
            val attribute: ArrayList<Attribute>? = null

            @SerializedName("addons")
            val addons: List<Addon>? = null

            @SerializedName("requestedDeliveryDate")
            val requestedDeliveryDate: String? = null

            /**
             * An integer property, so a fractional JSON value such as 1.5 makes Gson throw instead
             * of truncating.
             */
            @SerializedName("quantity")
            val quantity = 0

            @SerializedName("cartItemId")
            val cartItemId = 0

            @SerializedName("shopperBfoItemId")
            val shopperBfoItemId = 0

            @SerializedName("internationalSurchargeAmount")
            val internationalSurchargeAmount = 0.0

            @SerializedName("personalizationPrice")
            val personalizationPrice = 0.0

            @SerializedName("personalizationSalePrice")
            val personalizationSalePrice = 0.0

            @SerializedName("discountedAmount")
            val discountedAmount = 0.0

            @SerializedName("discountedPrice")
            val discountedPrice = 0.0

            @SerializedName("listPrice")
            val listPrice = 0.0

            @SerializedName("salePrice")
            val salePrice = 0.0

            @SerializedName("productCode")
            val productCode: String? = null

            /**
             * Null when the response omits "product".
             */
            fun getProduct(): Product? {
                return product
            }

            @Keep
            class Addon {
                // Resolves to the nested Addon.Product below
                @SerializedName("product")
                private val product: Product? = null

                /**
                 * This class has no no-argument constructor, so Gson creates it without running
                 * one. The non-null Kotlin types here are then not enforced: a missing
                 * "productCode" leaves null in a String property, and a missing "tryMe" or
                 * "listPrice" leaves false or 0.0.
                 */
                @Keep
                data class Product(
                    @SerializedName("availabilityEndDate")
                    val availabilityEndDate: String?,
                    @SerializedName("availabilityStartDate")
                    val availabilityStartDate: String?,
                    @SerializedName("brandCode")
                    val brandCode: String?,
                    @SerializedName("earliestShipDate")
                    val earliestShipDate: String?,
                    @SerializedName("imageName")
                    val imageName: String?,
                    @SerializedName("imagePath")
                    val imagePath: String?,
                    @SerializedName("isCodified")
                    val isCodified: Boolean?,
                    @SerializedName("isDefaultSku")
                    val isDefaultSku: Boolean?,
                    @SerializedName("isPassport")
                    val isPassport: Boolean?,
                    @SerializedName("isPassportEligible")
                    val isPassportEligible: Boolean?,
                    @SerializedName("isShoprunnerEligible")
                    val isShoprunnerEligible: Boolean?,
                    @SerializedName("lastestShipDate")
                    val lastestShipDate: String?,
                    @SerializedName("listPrice")
                    val listPrice: Double,
                    @SerializedName("parentProductCode")
                    val parentProductCode: String,
                    @SerializedName("parentProductName")
                    val parentProductName: String,
                    @SerializedName("paymentMethod")
                    val paymentMethod: String?,
                    @SerializedName("productCode")
                    val productCode: String,
                    @SerializedName("productName")
                    val productName: String,
                    @SerializedName("productType")
                    val productType: String,
                    @SerializedName("salePrice")
                    val salePrice: Double,
                    @SerializedName("seoUrl")
                    val seoUrl: String?,
                    @SerializedName("shipAlone")
                    val shipAlone: String?,
                    @SerializedName("sympathyValue")
                    val sympathyValue: String?,
                    @SerializedName("tryMe")
                    val tryMe: Boolean
                )
            }

            @Keep
            data class Attribute(
                @SerializedName("attributeName")
                val attributeName: String?,
                @SerializedName("attributeValue")
                val attributeValue: String?
            )
        }
    }

}
