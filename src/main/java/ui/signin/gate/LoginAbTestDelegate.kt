/*
 * Keeps the state of two sign-in A/B tests in a SavedStateHandle under four keys, each exposed as
 * a StateFlow. handleSignInOnLaunchABTest stores whether the sign-up screen is required.
 * isRedirectToLoginSignUpScreen combines that with the completed flag and the login state. For the
 * pre-checkout test, getSignInPreCheckoutABTestVariantName must store the variant before
 * isRedirectToPreCheckoutSignIn can return true. The launched lookup runs in this object's own
 * scope, which clear cancels.
 */
package ui.signin.gate

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.analytics.tracking.ABTestVariant
import app.analytics.tracking.ApptimizeABTestName
import app.analytics.tracking.ApptimizeVariantSource
import app.resources.R
import app.support.EventStream
import app.support.events.navigate
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The two sign-in A/B tests of the main activity: a sign-up screen on launch, and a sign-in screen before
 * checkout. A test's variant comes from Apptimize; a signed-in account sees neither screen. The flags are kept
 * in the saved state, so a recreated activity does not show a screen again.
 */
class LoginAbTestDelegate(
    private val savedStateHandle: SavedStateHandle,
    private val eventBus: EventStream,
    private val loginRepository: LoginRepository,
    private val apptimizeABTestRepository: ApptimizeVariantSource,
) : SignInGate {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later ones.
     * Main.immediate starts the work at once when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Null until a variant is stored, and null does not count as VARIATION_1.
     */
    override val preCheckoutSignInABTestVariantName: StateFlow<ABTestVariant?> =
        savedStateHandle.getStateFlow(PRE_CHECKOUT_VARIANT, null)
    override val isPreCheckoutLoginScreenDisplayCompleted: StateFlow<Boolean?> =
        savedStateHandle.getStateFlow(PRE_CHECKOUT_COMPLETED, null)
    override val isABTestLoginScreenDisplayRequired: StateFlow<Boolean?> =
        savedStateHandle.getStateFlow(ON_LAUNCH_REQUIRED, null)
    override val isABTestLoginScreenDisplayCompleted: StateFlow<Boolean?> =
        savedStateHandle.getStateFlow(ON_LAUNCH_COMPLETED, null)

    override fun updatePreCheckoutLoginScreenDisplayCompleted(isPreCheckoutLoginScreenDisplayCompleted: Boolean) {
        savedStateHandle[PRE_CHECKOUT_COMPLETED] = isPreCheckoutLoginScreenDisplayCompleted
    }

    /**
     * True only when three things hold: VARIATION_1 is stored, the screen is not marked completed
     * (null counts as not completed), and no account is signed in. The login check is made only
     * when the first two pass.
     */
    override suspend fun isRedirectToPreCheckoutSignIn(): Boolean =
        preCheckoutSignInABTestVariantName.value == ABTestVariant.VARIATION_1 &&
            isPreCheckoutLoginScreenDisplayCompleted.value != true && !isAccountLoggedIn()

    override suspend fun getSignInPreCheckoutABTestVariantName() {
        savedStateHandle[PRE_CHECKOUT_VARIANT] =
            apptimizeABTestRepository.getApptimizeABTestVariant(ApptimizeABTestName.SIGN_IN_PRE_CHECKOUT_TEST)
    }

    override suspend fun isAccountLoggedIn(): Boolean = loginRepository.isAccountLoggedIn()

    override fun updateABTestLoginScreenDisplayCompleted(isABTestLoginScreenDisplayCompleted: Boolean) {
        savedStateHandle[ON_LAUNCH_COMPLETED] = isABTestLoginScreenDisplayCompleted
    }

    override fun updateABTestLoginScreenDisplayState(
        isABTestLoginScreenDisplayRequired: Boolean,
        isABTestLoginScreenDisplayCompleted: Boolean,
    ) {
        // Both keys are written together, so a caller sets required and completed in one step.
        savedStateHandle[ON_LAUNCH_REQUIRED] = isABTestLoginScreenDisplayRequired
        savedStateHandle[ON_LAUNCH_COMPLETED] = isABTestLoginScreenDisplayCompleted
    }

    /**
     * Same shape as the pre-checkout check, but required must be exactly true. A null, before
     * handleSignInOnLaunchABTest has stored anything, gives false.
     */
    override suspend fun isRedirectToLoginSignUpScreen(): Boolean =
        isABTestLoginScreenDisplayRequired.value == true &&
            isABTestLoginScreenDisplayCompleted.value != true && !isAccountLoggedIn()

    override fun handleSignInOnLaunchABTest() {
        scope.launch {
            // A signed-in account stores false without asking for the variant, since && stops at
            // the first false operand.
            savedStateHandle[ON_LAUNCH_REQUIRED] = !isAccountLoggedIn() &&
                apptimizeABTestRepository.getApptimizeABTestVariant(ApptimizeABTestName.SIGN_IN_ON_LAUNCH_TEST) ==
                ABTestVariant.VARIATION_1
        }
    }

    /**
     * Cancels the scope for good, so a later handleSignInOnLaunchABTest runs nothing.
     */
    override fun clear() {
        scope.cancel()
    }

    override fun redirectUserToLoginSignUpScreen() {
        eventBus.navigate(R.id.screen_login_signup, bundleOf("screen_name" to "login_sign_up"))
    }

    private companion object {
        const val PRE_CHECKOUT_VARIANT = "pre_checkout_sign_in_variant"
        const val PRE_CHECKOUT_COMPLETED = "pre_checkout_sign_in_completed"
        const val ON_LAUNCH_REQUIRED = "sign_in_on_launch_required"
        const val ON_LAUNCH_COMPLETED = "sign_in_on_launch_completed"
    }
}
