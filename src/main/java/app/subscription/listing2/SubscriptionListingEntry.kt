/*
 * Models one page of a subscription listing response: a page number, a total count and the product
 * details for each order. Both classes override toString and take part of their label text from
 * StringLookup.
 */
package app.subscription.listing2

import app.strings.StringLookup

data class SubscriptionListingEntry(
    val page: Int,
    val totalCount: Int,
    val subscriptionProductDetail: List<SubscriptionProductDetail>
){

    override fun toString(): String {
        return "SubscriptionListingEntry(page=$page, totalCount=$totalCount" + StringLookup.lookup("9061") + "$subscriptionProductDetail)"
    }

    /**
     * Prices and amounts are held as strings, not numbers; the three nullable fields default to
     * null.
     */
    data class SubscriptionProductDetail(
        val ruleId: String,
        val orderNumber: String,
        val parentOrderNumber: String? = null,
        val brand: String,
        val recipientName: String,
        val productId: String,
        val productName: String,
        val productPrice: String,
        val totalAmount: String,
        val imageUrl: String? = null,
        val subscriptionType: String? = null,
        val subscriptionStatus: SubscriptionStatus
    ){

        /**
         * Every field is printed, and three label fragments come from StringLookup.
         */
        override fun toString(): String {
            return StringLookup.lookup("9049") + "$ruleId, orderNumber=$orderNumber, parentOrderNumber=$parentOrderNumber, brand=$brand, recipientName=$recipientName" +
                StringLookup.lookup("9050") + "$productId, productName=$productName, productPrice=$productPrice, totalAmount=$totalAmount, imageUrl=$imageUrl" +
                StringLookup.lookup("9051") + "$subscriptionType, subscriptionStatus=$subscriptionStatus)"
        }
    }
}
