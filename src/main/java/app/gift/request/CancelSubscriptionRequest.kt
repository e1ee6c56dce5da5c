/*
 * Holds a nullable rule id paired with a nullable cancellation flag.
 */
package app.gift.request

data class CancelSubscriptionRequest(

    val ruleId: String?,

    val cancelledFlag: Boolean?
)
