package com.cyvavia.network.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson response for a cart. Every parameter has a default, so Kotlin emits a no-arg constructor;
 * Gson uses it, and any key absent from the JSON leaves its field null.
 */
@Keep
class GetMyCartResponse(
    @SerializedName(value = "id")
    private var id: Int? = null,
    @SerializedName(value = "dateCreated")
    private val dateCreated: String? = null,
    @SerializedName(value = "lastUpdated")
    private val lastUpdated: String? = null,
    @SerializedName(value = "totalProduct")
    private val totalProduct: String? = null
) {

    /**
     * Nested, not inner, so Gson can create it without an enclosing GetMyCartResponse.
     */
    @Keep
    class Recipient {
        @SerializedName(value = "deliveryMethod")
        var deliveryMethod: String? = null

        @SerializedName(value = "deliveryType")
        var deliveryType: String? = null

        @SerializedName(value = "delivery")
        var delivery: Delivery? = null

        /**
         * Null when the key is missing; an empty list when the JSON holds [].
         */
        @SerializedName(value = "cartItems")
        var cartItems: ArrayList<CartItem>? = null

        @Keep
        class CartItem(
            @SerializedName(value = "cartItemId") private val cartItemId: String? = null,
            @SerializedName(value = "cartItemStatus") private val cartItemStatus: String? = null,
            @SerializedName(value = "dateCreated") private val dateCreated: String? = null,
            @SerializedName(value = "greetingMessage")
            private val greetingMessage: GreetingMessage? = null,
            @SerializedName(value = "lastUpdated") private val lastUpdated: String? = null,
            @SerializedName(value = "product")
            private var product: Product? = null,
            @SerializedName(value = "itemInfo")
            private val itemInfo: ItemInfo? = null
        ) {
            /**
             * Price, quantity and totals stay as strings. Gson's string adapter also accepts a
             * JSON number here, so 12.5 arrives as "12.5" and callers do any parsing.
             */
            @Keep
            data class ItemInfo(
                @SerializedName(value = "isFreeGift") val isFreeGift: Boolean? = null,
                @SerializedName(value = "lineItemType") val lineItemType: String? = null,
                @SerializedName(value = "price") val price: String? = null,
                @SerializedName(value = "displayPrice") val displayPrice: String? = null,
                @SerializedName(value = "productCode") val productCode: String? = null,
                @SerializedName(value = "quantity") val quantity: String? = null,
                @SerializedName(value = "totalProduct") val totalProduct: String? = null,
                @SerializedName(value = "priceAdjustments") val priceAdjustments: String? = null,

                )

            @Keep
            data class GreetingCard(
                @SerializedName(value = "cartItemId") private val cartItemId: String? = null,
                @SerializedName(value = "cartItemStatus") private val cartItemStatus: String? = null,
                @SerializedName(value = "dateCreated") private val dateCreated: String? = null,
                @SerializedName(value = "itemInfo")
                private val itemInfo: ItemInfo? = null,
                @SerializedName(value = "lastRefreshed") private val lastRefreshed: String? = null,
                @SerializedName(value = "lastUpdated") private val lastUpdated: String? = null,
                @SerializedName(value = "product")
                private val product: Product,
                @SerializedName(value = "greetingMessage")
                private val greetingMessage: GreetingMessage? = null,
                @SerializedName(value = "greetingCardKey") private val greetingCardKey: String? = null,
                @SerializedName(value = "greetingCardImage") private val greetingCardImage: String? = null,
                @SerializedName(value = "greetingCardName") private val greetingCardName: String? = null,
                @SerializedName(value = "greetingCardType") private val greetingCardType: String? = null,
                @SerializedName(value = "greetingThumbNail") private val greetingThumbNail: String? = null,
            ) {

                // Inside GreetingCard this ItemInfo shadows CartItem.ItemInfo, so
                // GreetingCard.itemInfo is read into this type. Both declare the same keys, so a
                // key added to one is not picked up by the other.
                @Keep
                data class ItemInfo(
                    @SerializedName(value = "isFreeGift") val isFreeGift: Boolean? = null,
                    @SerializedName(value = "lineItemType") val lineItemType: String? = null,
                    @SerializedName(value = "price") val price: String? = null,
                    @SerializedName(value = "displayPrice") val displayPrice: String? = null,
                    @SerializedName(value = "productCode") val productCode: String? = null,
                    @SerializedName(value = "quantity") val quantity: String? = null,
                    @SerializedName(value = "totalProduct") val totalProduct: String? = null,
                    @SerializedName(value = "priceAdjustments") val priceAdjustments: String? = null,

                    )
            }
        }

    }
}
