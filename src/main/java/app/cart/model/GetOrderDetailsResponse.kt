/*
 * Models the order-details payload that Jackson maps from JSON: a response with order totals holds
 * a list of orders, and each order holds items, recipient profiles and an optional billing
 * profile. Boolean properties named with an "is" prefix are bound through @JsonProperty to JSON
 * keys without that prefix. @Keep stops the Android shrinker from removing or renaming these
 * classes, so reflection-based mapping still finds them. BillingProfile adds getters that derive
 * payment labels and gift card values from its raw fields each time they are read.
 */
package app.cart.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The top-level cancelFlag is a non-null Boolean, while NetworkOrder.cancelFlag is a nullable
 * String.
 */
@Keep
data class GetOrderDetailsResponse(
    val orderID: String?,
    val brandID: String?,
    @JsonProperty("modifyOrder")
    val isModifyOrder: Boolean = false,
    val orders: List<NetworkOrder> = emptyList(),
    val orderTotal: Double?,
    val productTotal: Double?,
    val shippingTotal: Double?,
    val taxTotal: Double?,
    val cancelFlag: Boolean
) {

    /**
     * One order within the response. isPendingUpdate is a nullable Boolean, so an absent value can
     * be told apart from false.
     */
    @Keep
    data class NetworkOrder(
        val orderNumber: String,
        val intOrderNumber: String,
        val bcsOrderNumber: String? = null,
        @JsonProperty("modifyOrder")
        val isModifyOrder: Boolean = false,
        val items: List<OrderItem> = emptyList(),
        val brandID: String?,
        val orderPlacedDate: String?,
        val trackingNumber: String?,
        val estimatedDeliveryDate: String?,
        val statusDescription: String?,
        val brandCode: String? = null,
        val deliveryLink: String?,
        val recipientProfiles: List<RecipientProfile> = emptyList(),
        val cancelFlag: String? = null,
        val billingProfile: BillingProfile? = null,
        @JsonProperty("pendingUpdate")
        val isPendingUpdate: Boolean? = null
    )

    /**
     * All charge amounts are non-null Doubles. thirdPartyType defaults to an empty string, which
     * the derived getters treat the same as null because they test it with isNullOrBlank.
     */
    @Keep
    data class BillingProfile(
        val firstName: String,
        val lastName: String,
        val emailAddress: String,
        val addressDetail: AddressDetail,
        val paymentMethod: String,
        val cardNumber: String,
        val totalCharge: Double,
        val shippingCharge: Double,
        val serviceCharge: Double,
        val tax: Double,
        val deliveryFee: Double,
        val bottleFee: Double,
        val promotionCode: String? = null,
        val promotionDiscountAmount: Double,
        val thirdPartyType: String? = "",
        @JsonProperty("giftCardPaymets")
    val giftCardPayments: GiftCardPayments? = null
    ) {

        /**
         * Both the wrapper and its list may be null, so readers below use safe calls on each
         * level.
         */
        @Keep
        data class GiftCardPayments(
            @JsonProperty("giftCardPaymet")
        val giftCardPayments: List<GiftCardPayment>? = null
        ) {
            /**
             * The amount is held as text and is converted to a number only in
             * BillingProfile.giftCardAmount.
             */
            @Keep
            data class GiftCardPayment(
                @JsonProperty("giftCardNumber")
            val giftCardNumber: String? = "",
                @JsonProperty("giftCardAmount")
            val giftCardAmount: String? = ""
            )
        }

        /**
         * The branches are checked in order and compare case-insensitively. Google Pay always maps
         * to its billing label. Gift card maps to its label only when at least one gift card entry
         * exists. Every other case returns paymentMethod unchanged, including a gift card method
         * whose list is empty.
         */
        val billingPaymentMethod: String
            get() = when {
                paymentMethod.equals(CardType.GOOGLE_PAY.value, ignoreCase = true) -> {
                    BillingPaymentType.GOOGLE_PAY.value
                }

                paymentMethod.equals(CardType.GIFT_CARD.value, ignoreCase = true) -> {
                    // Only check giftCardPayments when it's GIFT_CARD
                    if (!giftCardPayments?.giftCardPayments.isNullOrEmpty()) {
                        BillingPaymentType.GIFT_CARD.value
                    } else {
                        paymentMethod
                    }
                }

                else -> paymentMethod
            }

        /**
         * The order of branches matters. A blank card and a blank third party give null, and a
         * card with no third party gives the credit card label. A third party matching KLARNA_K4
         * returns the stored string in its own casing. Any other third party gives null even when
         * a card number is present.
         */
        val billingThirdPartyType: String?
            get() = when {
                cardNumber.isBlank() && thirdPartyType.isNullOrBlank() -> null
                cardNumber.isNotBlank() && thirdPartyType.isNullOrBlank() -> BillingPaymentType.CREDIT_CARD.value
                !thirdPartyType.isNullOrBlank() && thirdPartyType.equals(
                    BillingPaymentType.KLARNA_K4.value,
                    ignoreCase = true
                ) -> thirdPartyType
                else -> null
            }


        val giftCardAmount: Double?
            get() = giftCardPayments?.giftCardPayments?.firstOrNull()?.giftCardAmount?.toDoubleOrNull()

        val giftCardNumber: String?
            get() = giftCardPayments?.giftCardPayments?.firstOrNull()?.giftCardNumber


        /**
         * This is false when the wrapper or its list is null, as well as when the list is empty.
         */
        val isGiftCardApplied: Boolean
            get() = giftCardPayments?.giftCardPayments?.isNotEmpty() ?: false

        /**
         * This uses the same two conditions as the gift card branch of billingPaymentMethod, so
         * whenever it is true that getter returns the gift card label.
         */
        val isCompletePaymentDoneUsingGiftCard: Boolean
            get() = isGiftCardApplied && paymentMethod.equals(CardType.GIFT_CARD.value, ignoreCase = true)

    }

    /**
     * Dates stay as raw strings and are never parsed here. quantity is a nullable Double, and the
     * display flags default to false.
     */
    @Keep
    data class OrderItem(
        val cardMessage: String?,
        val productSku: String,
        val productBrand: String,
        val estimatedDeliveryDate: String?,
        val actualDeliveryDate: String?,
        val price: Double,
        val quantity: Double? = null,
        val deliveryDate: String?,
        val shippingMethod: String?,
        val carrier: String?,
        val productName: String,
        val prdImgCtg: String?,
        val flexDate: String? = null,
        val flexMessage: String? = null,
        val flexGuaranteedFlag: String? = null,
        val arrivalStartDate: String? = null,
        val arrivalEndDate: String? = null,
        @JsonProperty("cardMsgEnable")
        val isCardMsgEnable: Boolean = false,
        @JsonProperty("deliveryDateEnable")
        val isDeliveryDateEnable: Boolean = false,
        val sequenceNumber: String? = null,
        val recipientSeqNumber: String? = null,
        val status: String? = null,
        val sourceId: String? = null,
        @JsonProperty("modifyOrder")
        val isModifyOrder: Boolean = false,
        val itemType: String,
        @JsonProperty("pendingUpdate")
        val isPendingUpdate: Boolean? = null,
        @JsonProperty("displayed")
        val isDisplayItem: Boolean = false
    )

    /**
     * A recipient carries a list of addresses, whereas BillingProfile holds a single
     * AddressDetail.
     */
    @Keep
    data class RecipientProfile(
        @JsonProperty("recipientEnable")
        val isRecipientEnable: Boolean? = null,
        val firstName: String,
        val lastName: String,
        val businessName: String? = null,
        val addressDetail: List<AddressDetail> = emptyList(),
        val phones: List<Phone> = emptyList()
    )

    @Keep
    data class AddressDetail(
        val addressLine1: String,
        val addressLine2: String?,
        val addressLine3: String?,
        val cityName: String,
        val state: String?,
        val countryCode: String?,
        val zipCode: String?,
        val addressType: String?
    )

    /**
     * Each Phone wraps a list of numbers, and each number and extension may be null.
     */
    @Keep
    data class Phone(
        val phone: List<PhoneNumber> = emptyList()
    )

    @Keep
    data class PhoneNumber(
        val number: String?,
        val extension: String?
    )
}
