package com.cyvavia.network.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetMyCartResponse
(
    @SerializedName("totalProduct")
    private val totalProduct: String?
)
{

    @Keep
    data class Recipient
    constructor(
        @SerializedName("items")
        val items: List<CartItem>
    ) {
        @Keep
        data class CartItem
        // Gson does not call this constructor, so a field typed as non-null can still be null at
        // runtime when its key is missing or null in the JSON. errorList and subscriptionDetails
        // are Any, so they arrive as Gson's generic maps, lists, strings, numbers or booleans.
        constructor(
            @SerializedName("attributes")
            val attributes: Attributes,
            @SerializedName("cartItemId")
            val cartItemId: String,
            @SerializedName("errorList")
            val errorList: List<Any>,
            @SerializedName("greetingMessage")
            val greetingMessage: GreetingMessage ?,
            @SerializedName("isAmending")
            val isAmending: Boolean,
            @SerializedName("itemInfo")
            val itemInfo: ItemInfo,
            @SerializedName("subscription")
            val subscription: Subscription ?,
            @SerializedName("subscriptionDetails")
            val subscriptionDetails: Any,
            ) {
            @Keep
            data class Attributes
            constructor(
                @SerializedName("deliveryInfo")
                val deliveryInfo: DeliveryInfo,
                @SerializedName("mpcId")
                val mpcId: String,
                @SerializedName("productImageUrl") val productImageUrl: String,
            )

            @Keep
            data class DeliveryInfo
            // Gson does not apply the "" default for countryCode, so an absent key leaves it null.
            // The default only takes effect when Kotlin code builds the object.
            constructor(
                @SerializedName("deliveryDate")
                val deliveryDate: String?,
                @SerializedName("deliveryDateType")
                val deliveryDateType: String?,
                @SerializedName("deliveryRangeStartDate")
                val deliveryRangeStartDate: String?,
                @SerializedName("deliverySLA")
                val deliverySLA: String?,
                @SerializedName("holidayCode")
                val holidayCode: String ?,
                @SerializedName("locationType")
                val locationType: String?,
                @SerializedName("countryCode")
                val countryCode: String? = "",
                @SerializedName("zipCode")
                val zipCode: String,
                @SerializedName("deliveryTimeWindow")
                val deliveryTimeWindow: DeliveryTimeWindow?
            ) {
                @Keep
                data class DeliveryTimeWindow
                // These properties are var, so changing one after the object is used as a set
                // element or map key changes its hashCode and equality.
                constructor(
                    @SerializedName("amount")
                    var amount: String?,
                    @SerializedName("dtwId")
                    var dtwId: String?,
                    @SerializedName("expiration")
                    var expiration: String?,
                    @SerializedName("name")
                    var name: String?,
                    @SerializedName("startTime")
                    var startTime: String?
                )
            }

            @Keep
            data class GreetingMessage
            constructor(
                @SerializedName("greetingMessage")
                val greetingMessage: String? ,
                @SerializedName("signature")
                val signature: String? ,
                @SerializedName("occasionCode")
                val occasionCode: String?
            )

            @Keep
            data class Subscription
            constructor(
                @SerializedName("duration")
                val duration: String,
                @SerializedName("interval")
                val interval: String,
                @SerializedName("type")
                val type: String
            )

            // quantity and price are strings, so arithmetic on them must parse them first and
            // handle null or unparsable values.
            @Keep
            data class ItemInfo
            constructor(
                @SerializedName("isFreeGift")
                val isFreeGift: Boolean ?,
                @SerializedName("lineItemType")
                val lineItemType: String? ,
                @SerializedName("price")
                val price: String? ,
                @SerializedName("priceRuleId")
                val priceRuleId: String? ,
                @SerializedName("productCode")
                val productCode: String?,
                @SerializedName("quantity")
                val quantity: String,
                @SerializedName("totalProduct")
                val totalProduct: String?
            )
        }
    }
}
