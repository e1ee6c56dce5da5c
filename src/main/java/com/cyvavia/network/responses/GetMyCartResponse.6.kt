package com.cyvavia.network.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GetMyCartResponse(
    @SerializedName("dateCreated") private val dateCreated: String?,
    @SerializedName("lastUpdated") private val lastUpdated: String?
) {

    /**
     * Recipient has no fields of its own and only groups the nested types.
     */
    @Keep
    class Recipient {

        /**
         * Every field is private with no accessor, so it can only be read inside CartItem.
         */
        @Keep
        class CartItem(
            @SerializedName("cartItemId") private val cartItemId: String?,
            @SerializedName("cartItemStatus") private val cartItemStatus: String?,
            @SerializedName("dateCreated") private val dateCreated: String?,
            @SerializedName("greetingMessage") private val greetingMessage: GreetingMessage?,
            @SerializedName("itemInfo") private val itemInfo: ItemInfo?,
            @SerializedName("lastUpdated") private val lastUpdated: String?,
            @SerializedName("product") private var product: Product?
        ) {

            /**
             * Gson skips Kotlin's null checks, so a missing key leaves a non-null String such as
             * brandCode as null, a Boolean as false and a Double as 0.0. Because this is a data
             * class, changing a var price or code changes equals and hashCode. Don't mutate an
             * instance held in a hash-based collection.
             */
            @Keep
            data class Product(
                @SerializedName("availabilityEndDate") val availabilityEndDate: String?,
                @SerializedName("availabilityStartDate") val availabilityStartDate: String?,
                @SerializedName("brandCode") val brandCode: String,
                @SerializedName("defaultDeliveryMethod") val defaultDeliveryMethod: String?,
                @SerializedName("earliestShipDate") val earliestShipDate: String?,
                @SerializedName("imageName") val imageName: String,
                @SerializedName("imagePath") val imagePath: String?,
                @SerializedName("isCodified") val isCodified: Boolean,
                @SerializedName("isDefaultSku") val isDefaultSku: Boolean,
                @SerializedName("isPassport") val isPassport: Boolean,
                @SerializedName("isPassportEligible") val isPassportEligible: Boolean?,
                @SerializedName("isShoprunnerEligible") val isShoprunnerEligible: Boolean?,
                @SerializedName("lastestShipDate") val lastestShipDate: String?,
                @SerializedName("listPrice") var listPrice: Double,
                @SerializedName("parentProductCode") val parentProductCode: String,
                @SerializedName("parentProductName") val parentProductName: String,
                @SerializedName("paymentMethod") val paymentMethod: String?,
                @SerializedName("productCode") var productCode: String,
                @SerializedName("productName") var productName: String,
                @SerializedName("productType") var productType: String,
                @SerializedName("salePrice") var salePrice: Double,
                @SerializedName("seoUrl") val seoUrl: String?,
                @SerializedName("shipAlone") val shipAlone: String?,
                @SerializedName("tryMe") val tryMe: Boolean
            )

            /**
             * product is typed non-null but stays null when the key is absent.
             */
            @Keep
            class GreetingCard(
                @SerializedName("cartItemId") val cartItemId: String?,
                @SerializedName("cartItemStatus") val cartItemStatus: String?,
                @SerializedName("dateCreated") val dateCreated: String?,
                @SerializedName("itemInfo") val itemInfo: ItemInfo?,
                @SerializedName("lastRefreshed") val lastRefreshed: String?,
                @SerializedName("lastUpdated") val lastUpdated: String?,
                @SerializedName("product") val product: Product,
                @SerializedName("greetingMessage") val greetingMessage: GreetingMessage?,
                @SerializedName("greetingCardKey") val greetingCardKey: String?,
                @SerializedName("greetingCardImage") val greetingCardImage: String?,
                @SerializedName("greetingCardName") val greetingCardName: String?,
                @SerializedName("greetingCardType") val greetingCardType: String?,
                @SerializedName("greetingThumbNail") val greetingThumbNail: String?
            )
        }
    }
}
