/*
 * Holds a nullable rule id paired with a nullable pause flag.
 */
package app.gift.request

data class PauseResumeSubscriptionRequest(

    val ruleId: String?,

    val pauseFlag: Boolean?
)
