/*
 * Drives the combined login and sign-up screen. It reads the screen name and login origin from the
 * SavedStateHandle, runs guest or web sign-in through injected use cases, and reports each click
 * and result to the analytics tracker. Progress is exposed through isLoading, and the next
 * destination through navigationStateFlow, which the screen observes and can clear with
 * setNavigationFlowValue. Checkout after web sign-in is the one case that navigates through the
 * event bus instead of that flow. The three analytics getters and navigateAfterLogin all branch on
 * screenName, so one screen name selects both the event family and the destination.
 */
package app.ui.loginsignup

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions

import app.resources.R
import app.cart.model.AnalyticsEvent as AnalyticsEventName2
import app.cart.model.AnalyticsEventSource
import app.cart.model.AnalyticsParam
import app.cart.model.AnalyticsValue as AnalyticsParamValue
import app.cart.model.LoginOption
import app.cart.model.LoginOrigin
import web.signin.usecase.GuestLoginUseCase
import com.example.app.core.domain.login.LoginRepository
import web.signin.usecase.WebSignInUseCase
import app.support.AnalyticsTracker
import app.support.AssetReader
import app.support.EventStream
import app.support.events.EventBusHelper
import app.support.orDefault
import app.support.showToast
import app.main.helpers.events.NavigationHelper
import app.strings.StringLookup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dependencies come from Koin through inject(), so each one is resolved on first use rather than
 * when the view model is constructed.
 */
class LoginSignUpScreenViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel(),
    KoinComponent {

    private val appContext: Context by inject()
    private val eventBus: EventStream by inject()
    private val loginRepository: LoginRepository by inject()
    private val firebaseAnalyticsTracker: AnalyticsTracker by inject()
    private val webSignInUseCase: WebSignInUseCase by inject()
    private val guestLoginUseCase: GuestLoginUseCase by inject()
    /**
     * Null until the first sign-in attempt; it is set true while an attempt runs and false once
     * the attempt ends.
     */
    val isLoading: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * Any screenName other than "login_sign_up", null included, selects the pre-checkout event;
     * the two getters below use the same split.
     */
    private val accountCreatedAnalyticsEventName: AnalyticsEventName2
        get() = if (screenName == "login_sign_up")
            AnalyticsEventName2.ACCOUNT_CREATED_ON_LAUNCH
        else
            AnalyticsEventName2.ACCOUNT_CREATED_PRE_CHECKOUT

    /**
     * Logged on the CTA click itself, before the use case runs, so it counts attempts rather than
     * outcomes.
     */
    private val signInClickAnalyticsEventName: AnalyticsEventName2
        get() = if (screenName == "login_sign_up")
            AnalyticsEventName2.SIGN_IN_ON_LAUNCH_SCREEN_CTA_CLICKS
        else
            AnalyticsEventName2.SIGN_IN_ON_CHECKOUT_SCREEN_CTA_CLICKS

    /**
     * Logged from the profile callback of web sign-in whenever the account-created case does not
     * apply.
     */
    private val signInSuccessfulAnalyticsEventName: AnalyticsEventName2
        get() = if (screenName == "login_sign_up")
            AnalyticsEventName2.SIGN_IN_ON_LAUNCH
        else
            AnalyticsEventName2.SIGN_IN_PRE_CHECKOUT

    /**
     * The login origin passed as an argument to the login screen, or [LoginOrigin.DEFAULT]
     */
    private val loginOrigin: MutableStateFlow<LoginOrigin> by lazy {
        // Read once, on first access, under a key obtained from StringLookup; a missing value
        // falls back to DEFAULT. hideToolbar reads it during construction, so it is resolved as
        // soon as the view model is created.
        MutableStateFlow(
            savedStateHandle[StringLookup.lookupStringFlagged("11456")]
                ?: LoginOrigin.DEFAULT
        )
    }

    /**
     * Lazy and nullable: a missing argument leaves it null, and the branches on it send null to
     * their final else case.
     */
    val screenName: String? by lazy {
        savedStateHandle.get("screen_name")
    }

    /**
     * Determines whether to hide the app top menu toolbar
     */
    val hideToolbar: Boolean =
        loginOrigin.value == LoginOrigin.BOTTOM_TAB || loginOrigin.value == LoginOrigin.STARTUP

    /**
     * Navigation values are set when the log in screen should proceed to a different fragment
     * depending on the login origin.
     */
    private val _navigationStateFlow = MutableStateFlow<Int?>(null)
    /**
     * Read-only view for observers; only setNavigationFlowValue writes the backing flow.
     */
    val navigationStateFlow = _navigationStateFlow.asStateFlow()

    /**
     * Evaluated once when the view model is created.
     */
    val isCelebrationApp: Boolean = AssetReader.isCelebrationApp()

    /**
     * Sets the navigation destination after a successful login, depending on [screenName].
     */
    private fun navigateAfterLogin() {
        // Example: screenName "login_sign_up" emits R.id.screen_home. A name equal to the
        // looked-up string emits the checkout action. Null or any other name finishes the login
        // flow.
        if (screenName == "login_sign_up") {
            setNavigationFlowValue(R.id.screen_home)
        } else if (screenName == StringLookup.lookupStringFlagged("11341")) {
            setNavigationFlowValue(R.id.action_login_sign_up_to_checkout_fragment)
        } else {
            setNavigationFlowValue(R.id.action_finish_login_sign_up_flow)
        }
    }

    /**
     * This method clears the back stack up to the cart and navigates to the checkout screen.
     */
    private fun navigateToCheckout() = NavigationHelper.navigateTo(
        eventBus = eventBus,
        screenId = R.id.screen_checkout,
        payload = bundleOf(StringLookup.lookupStringFlagged("11340") to true),
        navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.screen_cart, inclusive = false).build()
    )

    /**
     * Tracks [eventName] with regards to [eventParam] & [eventParamValue]
     */
    private fun trackAnalyticsEvent(
        eventName: AnalyticsEventSource,
        eventParam: AnalyticsParam = AnalyticsParam.TYPE,
        eventParamValue: AnalyticsParamValue
    ) = firebaseAnalyticsTracker.trackEvent(
        event = eventName,
        params = bundleOf(eventParam.value to eventParamValue.value)
    )

    /**
     * This method performs a guest login and, if the operation is successful, navigates
     * depending on the screen name. Otherwise an error toast is shown.
     */
    fun onContinueGuest() {
        // Runs on the IO dispatcher, so the failure toast below has to switch to Main before
        // touching the UI.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                isLoading.value = true
                // The click is tracked before the login call, so it is logged even when the login
                // fails.
                trackAnalyticsEvent(
                    eventName = signInClickAnalyticsEventName,
                    eventParamValue = AnalyticsParamValue.CONTINUE_AS_GUEST_CTA
                )
                // Success only picks a destination; the actual navigation happens when the screen
                // observes navigationStateFlow.
                guestLoginUseCase(
                    onLoginSuccess = {
                        navigateAfterLogin()
                    },
                    onLoginFailure = {
                        withContext(Dispatchers.Main) {
                            appContext.showToast(R.string.error_guest)
                        }
                    }
                )
            } finally {
                // Clears the loading flag whether the use case returned normally or threw.
                isLoading.value = false
            }
        }
    }

    /**
     * This method performs a web login. If the operation is successful and loginOrigin is
     * LoginOrigin.CHECKOUT it navigates to the checkout screen, otherwise it navigates
     * depending on the screen name.
     */
    fun onWebSignIn(
        parentActivity: FragmentActivity,
        loginOption: LoginOption = LoginOption.LOGIN
    ) {
        // Runs in the activity's lifecycleScope, not viewModelScope, because the use case needs
        // the activity. The work is cancelled once that lifecycle drops below CREATED.
        parentActivity.lifecycleScope.launch {
            parentActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                try {
                    isLoading.value = true
                    // SIGN_UP is logged as the create-account CTA; any other option is logged as
                    // the sign-in CTA.
                    trackAnalyticsEvent(
                        eventName = signInClickAnalyticsEventName,
                        eventParamValue = if (loginOption == LoginOption.SIGN_UP)
                            AnalyticsParamValue.CREATE_AN_ACCOUNT_CTA
                        else
                            AnalyticsParamValue.SIGN_IN_HERE_CTA
                    )
                    webSignInUseCase(
                        loginOption = loginOption,
                        parentActivity = parentActivity,
                        onSignInSuccess = {
                            isLoading.value = false

                            when (loginOrigin.value) {
                                // Only CHECKOUT differs. STARTUP, LOGOUT and every other origin
                                // use navigateAfterLogin, while CHECKOUT opens checkout through
                                // the event bus with the back stack popped to the cart.
                                LoginOrigin.STARTUP, LoginOrigin.LOGOUT -> {
                                    navigateAfterLogin()
                                }

                                LoginOrigin.CHECKOUT -> {
                                    navigateToCheckout()
                                }

                                else -> {
                                    navigateAfterLogin()
                                }
                            }
                        },
                        onSignInFailure = {
                            isLoading.value = false
                            appContext.showToast(R.string.error_sign_in)
                        },
                        onFetchUserProfileSuccess = { user ->
                            if (user.isNewlyRegistered.orDefault() && loginOption == LoginOption.SIGN_UP) {

                                // A new account counts as created only when the user chose
                                // SIGN_UP; a newly registered user arriving through LOGIN is
                                // logged as a sign-in instead.
                                trackAnalyticsEvent(
                                    eventName = accountCreatedAnalyticsEventName,
                                    eventParamValue = AnalyticsParamValue.CREATE_ACCOUNT
                                )
                            } else {
                                trackAnalyticsEvent(
                                    eventName = signInSuccessfulAnalyticsEventName,
                                    eventParamValue = AnalyticsParamValue.SIGN_IN
                                )
                            }
                        }
                    )
                } finally {
                    // Repeats the reset done in the callbacks, so the flag also clears if the use
                    // case throws or the coroutine is cancelled.
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * This method returns true if the user is logged in
     */
    fun isAccountLoggedIn() = loginRepository.isAccountLoggedIn()

    /**
     * Sets the navigation destination; null clears it.
     *
     * @param destinationId is the fragment ID as a flow value
     */
    fun setNavigationFlowValue(destinationId: Int? = null) {
        // Plain assignment: setting the same id twice emits nothing new, because StateFlow drops
        // values equal to the current one.
        _navigationStateFlow.value = destinationId
    }
}
