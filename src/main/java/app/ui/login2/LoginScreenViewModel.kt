package app.ui.login2

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import app.strings.StringLookup
import app.resources.R
import app.cart.CartRepository
import app.cart.model.AnalyticsEvent
import app.cart.model.LoginOrigin
import web.signin.usecase.GuestLoginUseCase
import com.example.app.core.domain.login.LoginRepository
import web.signin.usecase.WebSignInUseCase
import app.support.AnalyticsTracker
import app.network.constants.Result
import app.support.AppFlavor
import app.support.EventStream
import app.support.getIsLoggedInStateFlow
import app.support.NetworkConnection
import app.support.Validator
import app.support.navigation.navigate
import app.support.navigation.navigateWithArgs
import app.support.showToast
import app.ui.location.ValidatedField
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds login screen state and turns user actions into sign-in calls and navigation events; the
 * origin read from the arguments decides where each successful sign-in leads.
 */
class LoginScreenViewModel(
    private val arguments: Bundle
) : ViewModel(), KoinComponent {

    companion object {
        private const val TAG: String = "LoginScreenViewModel"
    }

    /**
     * These dependencies are resolved lazily from Koin, so each is looked up only when a method
     * first uses it.
     */
    private val appContext by inject<Context>()
    private val eventBus by inject<EventStream>()
    private val loginRepository by inject<LoginRepository>()
    private val checkoutRepository by inject<CartRepository>()
    private val analyticsTracker by inject<AnalyticsTracker>()
    val networkConnection by inject<NetworkConnection>()
    /**
     * Built on first read from the repository's login state and tied to viewModelScope, so it
     * stops when the view model is cleared.
     */
    val isLoggedIn by lazy { loginRepository.getIsLoggedInStateFlow(viewModelScope) }

    /**
     * Email is checked only by a required-field validator, while the password uses the password
     * validator.
     */
    val email = ValidatedField.create(
        scope = viewModelScope,
        validator = Validator.required(R.string.label_email_lowercase)
    )

    val password = ValidatedField.create(
        scope = viewModelScope,
        validator = Validator.password()
    )

    /**
     * Null until the first guest, email or web attempt starts; each attempt sets it true and
     * clears it in its finally block.
     */
    val isLoading: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    /**
     * Set true instead of navigating for origins where the observing screen handles what comes
     * next, such as cart or checkout steps.
     */
    val navigatedToNextScreen: MutableStateFlow<Boolean> = MutableStateFlow(
        false
    )
    /**
     * Raised only by web sign-in when the origin is DEFAULT, so an observer can reload checkout.
     */
    val reloadCheckout: MutableStateFlow<Boolean> = MutableStateFlow(
        false
    )
    /**
     * Written only by validateSignInState and kept private, so nothing shown here exposes it to
     * the screen.
     */
    private val signInEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        false
    )
    /**
     * True only while a web sign-in coroutine runs, from its start until its finally block.
     */
    val isSignInInProgress: MutableStateFlow<Boolean> = MutableStateFlow(
        false
    )
    /**
     * Lazy, so the bundle is read on first access; a missing "login_redirection" entry falls back
     * to DEFAULT. Because it is typed Serializable, the when blocks below match by equality.
     */
    val loginOrigin: MutableStateFlow<Serializable> by lazy {
        MutableStateFlow(
            arguments.getSerializable("login_redirection") ?: LoginOrigin.DEFAULT
        )
    }
    /**
     * Reading loginOrigin during construction forces the lazy value at once; this is true only for
     * the bottom-tab origin.
     */
    val hideToolbar: Boolean = loginOrigin.value == LoginOrigin.BOTTOM_TAB
    val isCelebrationApp: Boolean = AppFlavor.isCelebrationApp()

    private val webSignInUseCase by inject<WebSignInUseCase>()
    private val guestLoginUseCase by inject<GuestLoginUseCase>()

    private fun navigateToOrders() {
        eventBus.navigate(
            R.id.screen_orders
        )
    }

    private fun navigateToHome() {
        eventBus.navigate(
            R.id.action_login_to_home
        )
    }

    /**
     * Pops the back stack to the cart screen and keeps the cart screen, then opens checkout with a
     * flag telling it to load after the cart merge.
     */
    private fun navigateToCartMerge() {
        val navOptions = NavOptions.Builder().setPopUpTo(
            R.id.screen_cart,
            false
        ).build()
        eventBus.navigateWithArgs(
            R.id.screen_checkout,
            bundleOf(Pair("isLoadCheckoutAfterCartMerge", true)),
            navOptions
        )
    }

    fun isAccountLoggedIn(): Boolean {
        return loginRepository.isAccountLoggedIn()
    }

    /**
     * STARTUP and LOGOUT origins go home after guest login, and every other origin finishes the
     * login flow; on failure a toast is shown on the main dispatcher.
     */
    fun onContinueGuest() {
        viewModelScope.launch {
            try {
                isLoading.value = true
                guestLoginUseCase.invoke(
                    onLoginSuccess = {
                        when (loginOrigin.value) {
                            LoginOrigin.STARTUP, LoginOrigin.LOGOUT -> navigateToHome()
                            else -> navigateFinishLoginFlow()
                        }
                    },
                    onLoginFailure = {
                        withContext(Dispatchers.Main) {
                            appContext.showToast(R.string.error_guest)
                        }
                    }
                )
            } finally {
                // Runs whether invoke returns or throws, so the loading flag is cleared in both
                // cases.
                isLoading.value = false
            }
        }
    }

    fun onCreateAccount() {
        eventBus.navigate(
            R.id.dialog_registration
        )
    }

    fun onForgotPassword() {
        eventBus.navigate(
            R.id.dialog_reset_password
        )
    }

    fun onSignIn() {
        viewModelScope.launch {
            // This value is used as the log tag for every log call in this attempt.
            val operation = StringLookup.lookupStringFlagged("11335")
            // Both fields are validated before either result is checked, so each can show its own
            // error; if either fails, the coroutine ends without a login call.
            val checkEmail = email.validateNow()
            val checkPassword = password.validateNow()
            if (!checkEmail || !checkPassword) {
                return@launch
            }
            // Null text becomes an empty string, although validation has already passed at this
            // point.
            val emailValue = email.text.value ?: ""
            val passwordValue = password.text.value ?: ""
            try {
                isLoading.value = true
                // The guest token is captured before loginByEmail runs; if it is null, this stays
                // empty and the cart merge below is skipped.
                var oldToken = ""
                loginRepository.getGuestAccessToken()?.let { oldToken = it }
                val result = loginRepository.loginByEmail(
                    emailAddress = emailValue,
                    password = passwordValue
                )
                if (result is Result.Success) {
                    if (oldToken.isNotEmpty()) {
                        // Carries the guest cart over to the signed-in account, using the token
                        // captured before login.
                        checkoutRepository.mergeCart(
                            guestToken = oldToken
                        )
                    }
                    // forceRefresh bypasses any cached profile; a failure here is only logged and
                    // does not block navigation.
                    loginRepository.fetchUserProfile(forceRefresh = true).logError(
                        tag = operation,
                        message = "Failed to load profile"
                    )
                    isLoading.value = false
                    // For example, CHECKOUT pops to the cart and opens checkout, while CART only
                    // sets navigatedToNextScreen; an origin not listed here matches no branch.
                    when (loginOrigin.value) {
                        LoginOrigin.STARTUP, LoginOrigin.LOGOUT -> navigateToHome()
                        LoginOrigin.DEFAULT -> navigateFinishLoginFlow()
                        LoginOrigin.PASSPORT, LoginOrigin.REAUTH, LoginOrigin.CART,
                        LoginOrigin.CHECKOUT_SHIPPING, LoginOrigin.CHECKOUT_PAYMENT,
                        LoginOrigin.ADDRESS_BOOK -> navigatedToNextScreen.value = true
                        LoginOrigin.CHECKOUT -> navigateToCartMerge()
                    }
                }
                if (result is Result.Failure) {
                    result.error
                    isLoading.value = false
                    // A failed login shows one generic sign-in error toast.
                    appContext.showToast(R.string.error_sign_in)
                }
                // Logged for both success and failure under the same tag.
                result.logError(operation)
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Runs in the activity's lifecycle scope and only while it is resumed; the use case receives
     * the activity to run its sign-in.
     */
    fun onWebSignIn(parentActivity: FragmentActivity) {
        // Launched in the parent activity's lifecycle scope
        parentActivity.lifecycleScope.launchWhenResumed {
            try {
                isLoading.value = true
                isSignInInProgress.value = true
                // The click event is tracked only in the flowers flavor.
                if (AppFlavor.isFlowersApp()) {
                    analyticsTracker.trackEvent(
                        AnalyticsEvent.LOGIN_UNIVERSAL_SIGN_IN_CLICK
                    )
                }
                webSignInUseCase.invoke(
                    parentActivity = parentActivity,
                    onSignInSuccess = {
                        isLoading.value = false

                        when (loginOrigin.value) {
                            // Differs from email sign-in: DEFAULT only flags a checkout reload,
                            // BOTTOM_TAB pops to the account screen, and ORDERS opens orders.
                            LoginOrigin.STARTUP, LoginOrigin.LOGOUT -> navigateToHome()
                            LoginOrigin.DEFAULT -> reloadCheckout.value = true
                            LoginOrigin.BOTTOM_TAB -> {
                                eventBus.navigate(
                                    R.id.action_pop_to_account
                                )
                            }
                            LoginOrigin.PASSPORT, LoginOrigin.REAUTH, LoginOrigin.CART,
                            LoginOrigin.CHECKOUT_SHIPPING, LoginOrigin.CHECKOUT_PAYMENT,
                            LoginOrigin.ADDRESS_BOOK, LoginOrigin.UPCOMING_CALENDAR -> {
                                navigatedToNextScreen.value = true
                            }
                            LoginOrigin.CHECKOUT -> navigateToCartMerge()
                            LoginOrigin.ORDERS -> navigateToOrders()
                        }
                    },
                    onSignInFailure = {
                        isLoading.value = false
                        appContext.showToast(R.string.error_sign_in)
                    }
                )
            } finally {
                // Both flags are cleared whether the use case returns or throws.
                isLoading.value = false
                isSignInInProgress.value = false
            }
        }
    }

    /**
     * Shared by guest login for non-startup origins and by email sign-in for the DEFAULT origin.
     */
    fun navigateFinishLoginFlow() {
        eventBus.navigate(
            R.id.action_finish_login_flow
        )
    }

    fun validateSignInState(isEmail: Boolean) {
        // Each call starts its own coroutine and earlier ones are not cancelled, so quick
        // successive calls each write signInEnabled after their own delay.
        viewModelScope.launch(Dispatchers.Default) {
            // Waits one second on the Default dispatcher before validating. When isEmail is true,
            // the password keeps its current validity and shows no new error.
            delay(1000)
            val isEmailValid = email.validateNow()
            // The password is only validated when the change did not come from the email field
            val isPasswordValid = if (isEmail) password.isValid.value else password.validateNow()
            // For example, a valid email with an invalid password gives false, and only two valid
            // fields give true.
            signInEnabled.value = isEmailValid && isPasswordValid
        }
    }
}
