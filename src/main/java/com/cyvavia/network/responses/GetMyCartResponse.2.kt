package com.cyvavia.network.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GetMyCartResponse {

    /**
     * The JSON key orderType feeds the property cartType. Renaming the property does not change
     * which key is read.
     */
    @SerializedName("orderType")
    val cartType: String? = null

    @SerializedName("associateInfo")
    val associateInfo: String? = null

    /**
     * This field is private, so Gson fills it but nothing outside this class can read it.
     */
    @SerializedName("customer")
    private val customer: Customer? = null

    @SerializedName("orderStatus")
    val cartStatus: String? = null

    /**
     * The JSON key cartType feeds the property orderType, the reverse of the pairing above.
     */
    @SerializedName("cartType")
    val orderType: String? = null

    @SerializedName("dateCreated")
    private val dateCreated: String? = null

    @SerializedName("lastUpdated")
    private val lastUpdated: String? = null

    /**
     * The count arrives as a String. Parse it before doing any arithmetic with it.
     */
    @SerializedName("freeFtdCount")
    val freeFtdCount: String? = null

    @SerializedName("freeFtdApplied")
    val freeFtdApplied: Boolean? = null

    /**
     * Gson sets fields by reflection, so Kotlin does not enforce non-null types here. A missing
     * key can still leave one of these properties null.
     */
    @Keep
    data class Customer(
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("customerStatus")
        val customerStatus: String,
        @SerializedName("customerType")
        val customerType: String,
        @SerializedName("enterpriseId")
        val enterpriseId: String
    )

    @Keep
    data class AppliedPromotion(
        @SerializedName("promotionId")
        val promotionId: String,
        @SerializedName("promotionCode")
        val promotionCode: String,
        @SerializedName("membershipCode")
        val membershipCode: String,
        @SerializedName("promotionMessage")
        val promotionMessage: String,
        @SerializedName("promotionStatus")
        val promotionStatus: String,
        @SerializedName("isExclusive")
        val isExclusive: Boolean,
        @SerializedName("name")
        val name: String,
        @SerializedName("shortDesc")
        val shortDesc: String,
        @SerializedName("code")
        val code: String,
        @SerializedName("longDesc")
        val longDesc: String,
        @SerializedName("exclusivityMsg")
        val exclusivityMsg: String,
        @SerializedName("membershipPinType")
        val membershipPinType: String
    )

    @Keep
    data class Recipient(
        @SerializedName("cartItems")
        val cartItems: List<CartItem>,
        @SerializedName("recipientAddress")
        val recipientAddress: RecipientAddress?,
        @SerializedName("recipientId")
        val recipientId: String?
    ) {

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
        )
    }

    @Keep
    data class AppliedGiftCard(
        @SerializedName("giftCardId")
        val giftCardId: String,
        @SerializedName("giftCardNumber")
        val giftCardNumber: String,
        @SerializedName("transactionAmount")
        val transactionAmount: String,
        @SerializedName("remainingBalance")
        val remainingBalance: String
    )
}
