package app.resources

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageCloser
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.example.app.core.domain.login.LoginRepository
import app.core.repository.datadog.DataDogRepository
import app.account.usecase.GetUserInitialsUseCase
import app.account.api.GaIdentifierProvider as ClickstreamAttributeProvider
import app.cart.model.AnalyticsParam as AnalyticsAttribute
import app.cart.model.BrazeEvent
import app.cart.model.FindUrl
import app.cart.model.InAppUpdateContentResponse
import app.cart.model.LoginOrigin
import app.cart.model.UserAccount
import app.account.api.impl.repository.DeepLinkRepository
import app.analytics.tracking.ApptimizeVariantSource
import inappupdate.AppUpdateStatus
import inappupdate.InAppUpdateRepository
import com.example.app.core.data.repository.braze.BrazeRepository
import app.cart.CartRepository
import app.analytics.kochava.AnalyticsTracker as TrackingRepository
import app.support.AnalyticsTracker
import app.network.constants.Result as ApiResult
import app.support.AppFlavor
import app.support.EventStream
import app.analytics.getAnalyticsBottomNavigationMenuEventName
import app.support.coroutine.AppInitializer
import app.main.helpers.events.NavTarget
import app.support.events.navigate
import app.support.getStringOrNull
import app.support.mapState
import app.support.valueOrFalse
import ui.signin.gate.LoginAbTestDelegate
import ui.signin.gate.SignInGate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.strings.StringLookup
import java.net.URI

/**
 * ## Overview
 * A [ViewModel] for the main activity that
 * - handles the intent data received when a deeplink is opened or a push notification is tapped.
 * - exposes data from the business layer as [StateFlow] to the UI layer.
 *
 * ## Sources for the dependency injection
 * 1. [KoinComponent] - gives access to application level dependencies
 * 2. Constructor - the [SavedStateHandle], the [EventStream] and the repositories used by the
 * sign-in A/B test delegate
 */
class MainActivityViewModel(savedStateHandle: SavedStateHandle,
                            private val eventBus: EventStream,
                            private val loginRepository: LoginRepository,
                            private val apptimizeABTestRepository: ApptimizeVariantSource) : ViewModel(),
    SignInGate by LoginAbTestDelegate(savedStateHandle, eventBus, loginRepository, apptimizeABTestRepository),
    KoinComponent {

    /**
     * Number of pending requests to hide the global UI components. While it is above zero
     * the global UI components stay hidden.
     */
    private var globalComponentHideRequestCount = 0

    /**
     * Holds a View visibility constant; the initial 0 equals View.VISIBLE.
     */
    val globalComponentVisibility = MutableStateFlow(0)
    val isKeyBoardHidden = MutableStateFlow(true)

    /** Dependencies resolved through Koin. */
    private val checkoutRepository: CartRepository by inject()
    private val inAppUpdateRepository by inject<InAppUpdateRepository>()
    private val analyticsTracker by inject<AnalyticsTracker>()
    private val brazeRepository by inject<BrazeRepository>()
    private val trackingRepository by inject<TrackingRepository>()
    private val initialsUseCase by inject<GetUserInitialsUseCase>()
    private val sharedPrefs by inject<SharedPreferences>()
    private val deepLinkRepository by inject<DeepLinkRepository>()
    private val resources by inject<Resources>()
    private val dataDogRepository by inject<DataDogRepository>()
    internal val clickstreamAttributeProvider by inject<ClickstreamAttributeProvider>()

    private val profile: StateFlow<UserAccount?> = loginRepository.userProfile
    /**
     * Logged in means a profile is present.
     */
    val isLoggedIn: StateFlow<Boolean> = profile.mapState { it != null }
    /**
     * Starts collecting as soon as the ViewModel is created, and is null until the first emission.
     */
    val initials: StateFlow<String?> = initialsUseCase.updates().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null,
    )
    val cartItemQuantity = checkoutRepository.cartItemQuantity
    val errorMessage = MutableStateFlow<String?>(null)
    /**
     * Empty until a valid app link is handled.
     */
    val completeDeepLinkUrl = MutableStateFlow("")
    val deepLinkType = MutableStateFlow<FindUrl?>(null)
    val redirectUrl = MutableStateFlow<String?>(null)
    val orderId = MutableStateFlow<String?>(null)
    val type = MutableStateFlow<String?>(null)
    val occasionCode = MutableStateFlow<String?>(null)
    val zipCode = MutableStateFlow<String?>(null)
    val appUpdateStatus = MutableStateFlow(AppUpdateStatus.NONE)

    /** The latest in-app update data, or null when none was received */
    val inAppUpdateData = MutableStateFlow<InAppUpdateContentResponse.Entry?>(null)

    init {
        // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch { //Qualtrics
           AppInitializer.initialize(
               resources.getString(R.string.qualtrics_brand_id),
               resources.getString(R.string.qualtrics_project_id)
           )
        }
    }

    /**
     * Reads the redirect data from the extras of a push notification [Intent]
     */
    private fun handleIntentExtras(intent: Intent?) {
        intent?.run {
            extras?.apply {
                // Only the first matching key is read, in the order key_url, productBase, orderId.
                // The field that is not set keeps its previous value; resetPushNotificationData
                // clears them all.
                when {
                    containsKey("key_url") -> {
                        redirectUrl.value = getString("key_url")
                    }
                    containsKey("productBase") -> redirectUrl.value = getString("productBase")
                    containsKey("orderId") -> orderId.value = getString("orderId")
                    else -> {
                        redirectUrl.value = null
                        orderId.value = null
                    }
                }
                // Only push type "5" carries a zip code and an occasion code. zipCode is
                // overwritten only when present, while occasionCode is always set, even to null.
                val pushType = getString(StringLookup["7425"])
                if (pushType.equals("5")) {
                    getStringOrNull("zipcode")?.apply { zipCode.value = this }
                    occasionCode.value = getString("occasion_code")
                }
                this@MainActivityViewModel.type.value = pushType
            }
        }
    }

    /**
     * Requests the install attribution; the result is not used.
     */
    fun getAttribution() {
        trackingRepository.trackRequestInstallAttribution { }
    }

    /**
     * Fetches the GA session and installation ids
     */
    fun getGAIds() {
        // Both ids are fetched concurrently. A failure in either child cancels the other, since
        // both share the outer coroutine's Job.
        viewModelScope.launch {
            launch {
                setGaSessionId(this@MainActivityViewModel)
            }
            launch { setGaInstallationId(this@MainActivityViewModel) }
        }
    }

    /**
     * Updates [redirectUrl] and [completeDeepLinkUrl] with values extracted from the deeplink URL
     */
    private fun getDataFromLink(url: String?) {
        if (!url.isNullOrBlank()) {
            runCatching { URI(url) }.getOrNull()?.apply {
                val searchUrl = path

                if (searchUrl.isNotEmpty()) {
                    if (!searchUrl.equals("/customer-service", true)) {
                        /** To open screen based on [searchUrl] */
                        redirectUrl.value = searchUrl

                        /** Keep the full [url] in [completeDeepLinkUrl] */
                        completeDeepLinkUrl.value = url

                        /** Resolve the deep link type of [searchUrl] */
                        resolveDeepLinkUrl(searchUrl, url)
                    }
                }
            }
        }
    }

    private fun isBraintreeScheme(url: String) = url.startsWith(StringLookup["7426"])

    /**
     * Checks whether the [Intent] carries a push notification type
     */
    private fun isPushNotification(intent: Intent?): Boolean {
        // Only the presence of the "type" key is checked, not its value.
        return intent?.extras?.containsKey("type").valueOrFalse()
    }

    /**
     * Checks the [Intent] for path data provided by a deeplink
     *
     * Checks for [Intent.ACTION_VIEW] as its action, a host from the app's deeplink hosts
     * and a non-blank data string
     */
    private fun isValidAppLinkIntent(intent: Intent?): Boolean {
        return intent?.run {
            // These host lists are named host; the check below tests membership in the whole list.
            val host = when {
                AppFlavor.isCelebrationApp() ->
                    listOf("www.store.example",
                        "uat1-pwa.store.example",
                        "links.store.example")

                AppFlavor.isFlowersApp() -> listOf("www.store.example",
                    "uat1-pwa.store.example",
                    "links.store.example",
                    StringLookup["7427"])

                else -> emptyList()
            }

            // A data URI without a host never matches. Flavors other than the two listed have no
            // hosts, so this is always false for them.
            action == Intent.ACTION_VIEW && data?.host in host && dataString?.isNotBlank() == true
        } ?: false
    }

    /**
     * Checks whether the auto populate promo code flag is "true", ignoring case
     */
    private fun isAutoPopulateEnabled(autoPopulatePromoCode: String?) =
        autoPopulatePromoCode.equals("true", ignoreCase = true)

    /**
     * Fetches the [FindUrl] from the data layer
     */
    private fun resolveDeepLinkUrl(searchUrl: String, completeUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only Success and Failure change state. A failure both logs the URLs and sets a
            // user-facing message that stays until resetErrorMessage.
            when (val result = deepLinkRepository.getDeepLinkRedirectUrl(searchUrl)) {
                is ApiResult.Success -> {
                    deepLinkType.value = result.value
                }
                is ApiResult.Failure -> {
                    logDataDogError(searchUrl, completeUrl, result.error)
                    errorMessage.value = resources.getString(R.string.no_such_product_found)
                }
                else -> { }
            }
        }
    }

    /**
     * Loads what the activity shows from the start: the cart's item count, for the badge.
     */
    fun loadInitialData() {
        viewModelScope.launch(Dispatchers.IO) {
            checkoutRepository.getCartCount()
        }
    }

    fun checkForAppUpdate() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = inAppUpdateRepository.getInAppUpdateData()
            // Becomes null when the request fails.
            inAppUpdateData.value = result.getOrNull()

            // A reported update wins over a failed request. UPDATE_CHECK_FAILED is set only when
            // no update is found and the request failed. With no data, the version check receives
            // "".
            appUpdateStatus.value =
                if (AppFlavor.isAppUpdateAvailable(inAppUpdateData.value?.appVersion ?: "")) {
                    AppUpdateStatus.UPDATE_AVAILABLE
                } else {
                    if (result is ApiResult.Failure) {
                        AppUpdateStatus.UPDATE_CHECK_FAILED
                    } else {
                        AppUpdateStatus.UPDATE_NOT_AVAILABLE
                    }
                }
        }
    }

    fun clearOccasionTypeFromPreference() {
        sharedPrefs.edit {
            remove("occasion_type")
        }
    }

    /**
     * [handleDeepLinkingAndPushNotification], opens the intent data received from deeplink or push notification
     */
    fun handleDeepLinkingAndPushNotification(intent: Intent?, handleDeepLink: () -> Unit) {
        // On the main thread: the handler navigates, which the NavController allows there only.
        viewModelScope.launch {
            // A valid app link returns early, so push extras in the same intent are never read.
            // Links matching the Braintree scheme fall through and are handled as push extras.
            intent?.data?.let {
                if (isValidAppLinkIntent(intent)) {
                    if (!isBraintreeScheme(intent.dataString.orEmpty())) {
                        getDataFromLink(intent.dataString) //Handle AppLink Deeplinks
                        handleDeepLink()
                        return@launch
                    }
                }
            }
            handleIntentExtras(intent) //Handle Push Notification Deeplinks
            // A push intent that carries a "type" key but no redirect URL, zip code or order id is
            // sent to "/home". Every path through this block calls handleDeepLink exactly once.
            if (redirectUrl.value.isNullOrBlank() &&
                zipCode.value.isNullOrBlank() &&
                orderId.value.isNullOrBlank() &&
                isPushNotification(intent)
            ) {
                redirectUrl.value = "/home"
                handleDeepLink()
            } else {
                handleDeepLink()
            }
        }
    }

    /**
     * Registers a Braze in-app message listener.
     *
     * When the user closes an in-app message whose extras enable the auto populate
     * promo code flag, the promo code value of the message is stored
     */
    fun handleInAppMessaging() {
        val messageListener = object : IInAppMessageManagerListener {
            override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
                return super.beforeInAppMessageDisplayed(inAppMessage)
            }

            override fun beforeInAppMessageViewOpened(
                view: View,
                inAppMessage: IInAppMessage,
            ) {
                super.beforeInAppMessageViewOpened(view, inAppMessage)
            }

            override fun afterInAppMessageViewOpened(
                view: View,
                inAppMessage: IInAppMessage,
            ) {
                super.afterInAppMessageViewOpened(view, inAppMessage)
            }

            override fun beforeInAppMessageViewClosed(
                view: View,
                inAppMessage: IInAppMessage,
            ) {
                super.beforeInAppMessageViewClosed(view, inAppMessage)
            }

            override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage) {
                inAppMessage.extras.apply {
                    // A missing flag or promo code key reads as null; a null flag counts as
                    // disabled.
                    if (isAutoPopulateEnabled(get("auto_populate_promo_code"))) {
                        updatePromoCodeValue(get("promo_code_value"))
                    }
                }
                // The promo code is stored before the default close handling runs.
                super.afterInAppMessageViewClosed(inAppMessage)
            }

            override fun onInAppMessageDismissed(inAppMessage: IInAppMessage) {
                super.onInAppMessageDismissed(inAppMessage)
            }

            override fun onInAppMessageClicked(
                inAppMessage: IInAppMessage,
                closeMessage: InAppMessageCloser?,
            ): Boolean {
                return super.onInAppMessageClicked(inAppMessage, closeMessage)
            }

            override fun onInAppMessageClicked(inAppMessage: IInAppMessage): Boolean {
                return super.onInAppMessageClicked(inAppMessage)
            }

            override fun onInAppMessageButtonClicked(
                inAppMessage: IInAppMessage,
                button: MessageButton,
            ): Boolean {
                return super.onInAppMessageButtonClicked(inAppMessage, button)
            }

            override fun onInAppMessageButtonClicked(
                inAppMessage: IInAppMessage,
                button: MessageButton,
                closeMessage: InAppMessageCloser?,
            ): Boolean {
                return super.onInAppMessageButtonClicked(inAppMessage, button, closeMessage)
            }
        }
        // Replaces any custom listener already set on the shared manager instance. Every callback
        // other than afterInAppMessageViewClosed keeps the default behaviour.
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(messageListener)
    }

    fun handleOnNewIntent(intent: Intent?) {
        viewModelScope.launch(Dispatchers.IO) {
            //Reset popup values, to remove old popup related triggers
            storePromoCodeValue()
            intent?.extras?.also {
                // The flag key here comes from StringLookup, while the in-app listener reads
                // "auto_populate_promo_code".
                if (isAutoPopulateEnabled(it.getString(StringLookup["7187"]))) {
                    storePromoCodeValue(it.getString("promo_code_value"))
                }
            }
        }
    }

    fun isAppUpdateAvailable() = appUpdateStatus.value == AppUpdateStatus.UPDATE_AVAILABLE

    fun logAbandonedCartEvent() {
        // Only the celebration flavor sends this Braze event.
        if (AppFlavor.isCelebrationApp()) {
            brazeRepository.setEvent(BrazeEvent.ABANDONED_CART)
        }
    }

    fun logDataDogError(searchUrl: String?, completeUrl: String?, exception: Exception) {
        dataDogRepository.logError(
            message = resources.getString(R.string.error_deeplink_for, searchUrl, completeUrl),
            throwable = exception
        )
    }

    fun logNavItemClick(itemId: Int) {
        // Menu items without a mapped event name are not tracked.
        getAnalyticsBottomNavigationMenuEventName(itemId)?.also { eventName ->
            analyticsTracker.trackEvent(
                eventName,
                bundleOf(
                    AnalyticsAttribute.CATEGORY.value to AnalyticsAttribute.NAVIGATION.value
                )
            )
        }
    }

    fun logUserTypeEvent() {
        viewModelScope.launch(Dispatchers.IO) {
            analyticsTracker.trackUserType()
        }
    }

    public override fun onCleared() {
        // clear() runs before the base teardown.
        clear()
        super.onCleared()
    }

    fun onHideGlobalComponentRequest(event: NavTarget) {
        when (event) {
            // Back adds a hide request and Up removes one; any other target only re-evaluates
            // visibility. The count is not bounded at zero, so extra Up events drive it negative
            // and later Back events must first bring it back above zero.
            NavTarget.Back -> globalComponentHideRequestCount++
            NavTarget.Up -> globalComponentHideRequestCount--
            else -> { }
        }

        // A pending app update hides the global components whatever the count is, so they stay
        // hidden until appUpdateStatus changes and this is called again.
        if (globalComponentHideRequestCount > 0 || isAppUpdateAvailable()) {
            globalComponentVisibility.value = View.GONE
        } else {
            globalComponentVisibility.value = View.VISIBLE
        }
    }

    fun redirectToOrderHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            // Guests go to login with ORDERS as the origin, so they can be sent to orders
            // afterwards.
            if (!loginRepository.isAccountLoggedIn()) { //Check for login
                eventBus.navigate(
                    R.id.screen_login,
                    bundleOf(
                        "hideGlobalComponents" to false,
                        "login_redirection" to LoginOrigin.ORDERS
                    )
                )
            } else {
                eventBus.navigate(R.id.screen_orders)
            }
        }
    }

    fun resetErrorMessage() {
        errorMessage.value = null
    }

    /**
     * Clears every field that handleIntentExtras sets; errorMessage and deepLinkType are left
     * unchanged.
     */
    fun resetPushNotificationData() {
        occasionCode.value = null
        zipCode.value = null
        type.value = null
        redirectUrl.value = null
        orderId.value = null
    }

    fun trackFirstOpenEvent() {
        // First open is tracked only for the celebration flavor.
        if (AppFlavor.isCelebrationApp()) {
            trackingRepository.trackFirstOpen()
        }
    }

    /**
     * Stores the promo code value in the shared preferences, an empty string when null
     */
    fun updatePromoCodeValue(promoCodeValue: String? = "") {
        viewModelScope.launch(Dispatchers.IO) { storePromoCodeValue(promoCodeValue) }
    }

    // Both the default argument and a null value store "", so any call without a code clears the
    // stored one. Called on the caller's thread, so a reset and a store in one coroutine keep their order.
    private fun storePromoCodeValue(promoCodeValue: String? = "") {
        sharedPrefs.edit { putString("promo_code_value", promoCodeValue ?: "") }
    }
}
