package com.cyvavia.network.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GetMyCartResponse {
    /**
     * Gson writes these private vals by reflection. A present key overwrites the null initializer,
     * and an absent key leaves null.
     */
    @SerializedName("dateCreated")
    private val dateCreated: String? = null

    @SerializedName("lastUpdated")
    private val lastUpdated: String? = null

    @SerializedName("totalProduct")
    private val totalProduct: String? = null

    @Keep
    class Recipient {

        /**
         * Gson does not enforce Kotlin nullability. If cartItemId, deliveryInfo, itemInfo or
         * product is missing, the non-null property still holds null at runtime.
         */
        @Keep
        data class CartItem(
            @SerializedName("addons")
            val addons: List<Addon>?,
            @SerializedName("attributes")
            val attributes: List<Attribute>?,
            @SerializedName("cartItemId")
            val cartItemId: String,
            @SerializedName("cartItemStatus")
            val cartItemStatus: String?,
            @SerializedName("dateCreated")
            val dateCreated: String?,
            @SerializedName("deliveryInfo")
            val deliveryInfo: DeliveryInfo,
            @SerializedName("greetingMessage")
            val greetingMessage: GreetingMessage?,
            @SerializedName("subscription")
            val subscription: Subscription?,
            @SerializedName("itemInfo")
            val itemInfo: ItemInfo,
            @SerializedName("lastUpdated")
            val lastUpdated: String?,
            @SerializedName("product")
            var product: Product,
            @SerializedName("greetingCards")
            val greetingCards: List<GreetingCard>?,
            @SerializedName("selectedFlexOption")
            val selectedFlexOption: Flex?
        ) {
            @Keep
            data class Addon(
                @SerializedName("cartItemId")
                val cartItemId: String?,
                @SerializedName("cartItemStatus")
                val cartItemStatus: String?,
                @SerializedName("dateCreated")
                val dateCreated: String?,
                @SerializedName("itemInfo")
                val itemInfo: ItemInfo?,
                @SerializedName("lastRefreshed")
                val lastRefreshed: String?,
                @SerializedName("lastUpdated")
                val lastUpdated: String?,
                @SerializedName("product")
                val product: Product
            ) {
                /**
                 * Price, quantity and totalProduct stay strings as sent. Callers must parse them
                 * and handle null before doing arithmetic.
                 */
                @Keep
                data class ItemInfo(
                    @SerializedName("isFreeGift")
                    val isFreeGift: Boolean?,
                    @SerializedName("lineItemType")
                    val lineItemType: String?,
                    @SerializedName("price")
                    val price: String?,
                    @SerializedName("priceRuleId")
                    val priceRuleId: String?,
                    @SerializedName("productCode")
                    val productCode: String?,
                    @SerializedName("quantity")
                    val quantity: String?,
                    @SerializedName("totalProduct")
                    val totalProduct: String?
                )
            }

        }
    }
}
