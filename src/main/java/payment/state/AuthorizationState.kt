/*
 * Models the outcomes of a payment authorization as a closed set of states: idle, dismissed,
 * authorized, finalized, re-authorized, or failed with an SDK error.
 */
package payment.state

import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError

sealed interface AuthorizationState {
    object Idle : AuthorizationState
    object Dismissed : AuthorizationState
    /**
     * authToken and finalizedRequired may be null, and the state keeps them exactly as given.
     */
    data class Authorized(
        val approved: Boolean,
        val authToken: String?,
        val finalizedRequired: Boolean?,
    ) : AuthorizationState
    data class Finalized(
        val approved: Boolean,
        val authToken: String?,
    ) : AuthorizationState
    data class ReAuthorized(
        val approved: Boolean,
        val authToken: String?,
    ) : AuthorizationState
    data class ErrorOccurred(val error: KlarnaPaymentsSDKError) : AuthorizationState
}
