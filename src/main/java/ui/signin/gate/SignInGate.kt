/*
 * Contract for deciding whether to show a sign-in screen before checkout or on launch, based on an
 * A/B test variant. It exposes the variant and the display flags as state flows, offers suspend
 * checks for login and redirection, and has setters for the completion state.
 */
package ui.signin.gate

import app.analytics.tracking.ABTestVariant
import kotlinx.coroutines.flow.StateFlow

interface SignInGate {
    val preCheckoutSignInABTestVariantName: StateFlow<ABTestVariant?>
    val isPreCheckoutLoginScreenDisplayCompleted: StateFlow<Boolean?>
    fun updatePreCheckoutLoginScreenDisplayCompleted(isPreCheckoutLoginScreenDisplayCompleted: Boolean)
    suspend fun isRedirectToPreCheckoutSignIn(): Boolean
    suspend fun getSignInPreCheckoutABTestVariantName()

    val isABTestLoginScreenDisplayRequired: StateFlow<Boolean?>
    suspend fun isAccountLoggedIn(): Boolean
    val isABTestLoginScreenDisplayCompleted: StateFlow<Boolean?>
    fun updateABTestLoginScreenDisplayCompleted(isABTestLoginScreenDisplayCompleted: Boolean)
    /**
     * Sets the required and completed flags together in one call.
     */
    fun updateABTestLoginScreenDisplayState(isABTestLoginScreenDisplayRequired: Boolean, isABTestLoginScreenDisplayCompleted: Boolean)
    suspend fun isRedirectToLoginSignUpScreen(): Boolean
    fun handleSignInOnLaunchABTest()
    fun clear()


    fun redirectUserToLoginSignUpScreen()
}
