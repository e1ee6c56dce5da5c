/*
 * Holds the data classes that one page of a customer's subscription listing is read into through
 * Jackson, with one nested class for each subscription and further nested classes for its order
 * history, promotions and recipients. Each @JsonProperty ties a constructor parameter to a JSON
 * key, and some keys differ from the Kotlin names: "mySubscriptionResult" becomes
 * subscriptionResult and "recipient" becomes recipientDetails. @Keep tells the Android shrinker to
 * keep these classes and their members, because Jackson finds them by reflection. The paging
 * fields page, nextPage and size sit beside a subscription list that is nullable with a null
 * default.
 */
package app.subscription.listing

import androidx.annotation.Keep
import app.support.getFullName
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response class for Subscription Listing API
 */
@Keep
data class SubscriptionListingResponse(
    @JsonProperty("customerId") val customerId: String,
    @JsonProperty("page") val page: Int,
    @JsonProperty("nextPage") val nextPage: Int,
    @JsonProperty("size") val size: Int,
    @JsonProperty("mySubscriptionResult") val subscriptionResult: List<SubscriptionResult>? = null,
) {
    /**
     * One subscription entry. The elements of recipientDetails and orderHistoryResult are typed
     * nullable, so callers must skip null entries. Only startDate, endDate and nextOrderDate are
     * nullable dates, while orderDate and orderTime are not. Money and quantity come in as
     * strings, while duration and interval are ints.
     */
    @Keep
    data class SubscriptionResult(
        @JsonProperty("ruleId") val ruleId: String,
        @JsonProperty("orderNumber") val orderNumber: String,
        @JsonProperty("recipientNumber") val recipientNumber: String,
        @JsonProperty("brand") val brand: String,
        @JsonProperty("recipient") val recipientDetails: List<RecipientDetails?>,
        @JsonProperty("productId") val productId: String,
        @JsonProperty("productName") val productName: String,
        @JsonProperty("price") val price: String,
        @JsonProperty("checkoutBrand") val checkoutBrand: String,
        @JsonProperty("customerInterface") val customerInterface: String,
        @JsonProperty("totalAmount") val totalAmount: String,
        @JsonProperty("productImageCategory") val productImageCategory: String,
        @JsonProperty("productImageThumbnail") val productImageThumbnail: String,
        @JsonProperty("duration") val duration: Int,
        @JsonProperty("interval") val interval: Int,
        @JsonProperty("subscriptionType") val subscriptionType: String,
        @JsonProperty("startDate") val startDate: String? = null,
        @JsonProperty("endDate") val endDate: String? = null,
        @JsonProperty("nextOrderDate") val nextOrderDate: String? = null,
        @JsonProperty("orderDate") val orderDate: String,
        @JsonProperty("orderTime") val orderTime: String,
        @JsonProperty("orderType") val orderType: String,
        @JsonProperty("quantity") val quantity: String,
        @JsonProperty("digitalWalletReference") val digitalWalletReference: String,
        @JsonProperty("subscriptionStatus") val subscriptionStatus: String,
        @JsonProperty("orderHistoryResult") val orderHistoryResult: List<OrderHistory?>,
        @JsonProperty("promotions") val promotions: Promotions,
        @JsonProperty("parentOrderNumber") val parentOrderNumber: String,
        ){

        // One earlier order under a subscription. shipDate is typed Any?, so whatever JSON value
        // arrives for it is kept untyped and must be checked before use. All money fields, such as
        // productPrice, taxAmount and totalAmount, stay strings.
        @Keep
        data class OrderHistory (
            @JsonProperty("orderNumber") val orderNumber: String,
            @JsonProperty("orderDate") val orderDate: String,
            @JsonProperty("shipDate") val shipDate: Any?,
            @JsonProperty("deliveryDate") val deliveryDate: String,
            @JsonProperty("productCode") val productCode: String,
            @JsonProperty("productName") val productName: String,
            @JsonProperty("quantity") val quantity: String,
            @JsonProperty("productPrice") val productPrice: String,
            @JsonProperty("discountAmount") val discountAmount: String,
            @JsonProperty("serviceCharge") val serviceCharge: String,
            @JsonProperty("giftCertificateAmount") val giftCertificateAmount: String,
            @JsonProperty("taxAmount") val taxAmount: String,
            @JsonProperty("totalAmount") val totalAmount: String
        )

        // Wraps the JSON object that holds the "promotion" array. Both the list and its elements
        // are nullable, so a missing array and null entries must both be handled.
        @Keep
        data class Promotions (
            @JsonProperty("promotion")
            val promotion : List<Promotion?>? = null
        ){
            /**
             * A single promotion. All four fields are nullable with null defaults, so an entry may
             * carry a discount amount, a discount percent or neither.
             */
            @Keep
            data class Promotion(
                @JsonProperty("promotionCode")
                val promotionCode : String? = null,
                @JsonProperty("promotionMemberId")
                val promotionMemberId : String? = null,
                @JsonProperty("promotionDiscountAmount")
                val promotionDiscountAmount : String? = null,
                @JsonProperty("promotionDiscountPercent")
                val promotionDiscountPercent : String? = null,
            )
        }

        // Name, address and phone details of one recipient, all typed as non-null strings.
        @Keep
        data class RecipientDetails(
            @JsonProperty("firstName") val firstName: String,
            @JsonProperty("lastName") val lastName: String,
            @JsonProperty("street1") val street1: String,
            @JsonProperty("street2") val street2: String,
            @JsonProperty("city") val city: String,
            @JsonProperty("state") val state: String,
            @JsonProperty("zipcode") val zipcode: String,
            @JsonProperty("country") val country: String,
            @JsonProperty("street3") val street3: String,
            @JsonProperty("attentionText") val attentionText: String,
            @JsonProperty("locationType") val locationType: String,
            @JsonProperty("phoneType") val phoneType: String,
            @JsonProperty("telephoneNumber") val telephoneNumber: String,
            @JsonProperty("organizationName") val organizationName: String,
            @JsonProperty("productType") val productType: String
        ){
            // full name built from first name and last name
            fun getFullName(): String?{
                // The two-argument call resolves to the helper imported from app.support, not to
                // this no-argument member, so it does not recurse. The helper decides how the
                // names are joined and when null is returned.
                return getFullName(firstName, lastName)

            }
        }
    }
}
