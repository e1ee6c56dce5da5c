/*
 * Holds the home screen's state as flows and loads its content sections from the home repository.
 * At creation, the init block copies the login state, which comes from whether a refresh token is
 * stored, into canLoadHomePage. It also loads content each time isLoadHomePage turns true, and
 * runs InAppDataCollector and HomePageLoadCoroutine against this view model. Each load writes
 * homeContent and isError, and for some failures it navigates through the event stream to an error
 * screen.
 */
package ui.home

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.api.errors.ApiException
import app.resources.R
import app.support.EventStream
import app.support.NetworkConnection
import app.support.PassportTierHelper
import app.support.mapState
import app.support.navigation.navigate
import app.cart.model.BrazeEvent
import app.cart.model.ContentSection
import app.cart.model.BrazeAttribute
import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import com.example.app.core.data.repository.braze.BrazeRepository
import inappupdate.InAppUpdateRepository
import app.cart.CartRepository
import com.example.mobile.app.data.repository.clickstream.ClickstreamService
import app.home.HomeRepository
import app.network.constants.Result
import app.broadcast.PreferencesReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeScreenViewModel : ViewModel(), KoinComponent {

    private val eventBus by inject<EventStream>()
    internal val resources by inject<Resources>()
    private val apptimizeRepository by inject<ApptimizeRepository>()
    private val homePageContentRepository by inject<HomeRepository>()
    internal val checkoutRepository by inject<CartRepository>()
    private val brazeRepository by inject<BrazeRepository>()
    internal val inAppUpdateRepository by inject<InAppUpdateRepository>()

    internal val clickstreamRepository by inject<ClickstreamService>()

    val networkConnection: NetworkConnection by inject()

    private val isShowDynamicPrice = apptimizeRepository.isShowDynamicPricingForProduct()
    val passportTierHelper = PassportTierHelper(viewModelScope)

    //region ======================================== Data Vars ====================================
    val homeContent = MutableStateFlow<List<ContentSection>?>(null)
    val hasContent: StateFlow<Boolean> = homeContent.mapState { !it.isNullOrEmpty() }
    val isLoading = MutableStateFlow(false)
    val isError = MutableStateFlow(false)
    val canLoadHomePage = MutableStateFlow<Boolean?>(null)
    val isLoadHomePage = MutableStateFlow<Boolean?>(null)
    val isReloadHomeMessages = MutableStateFlow(false)
    val isReloadUpcomingReminders = MutableStateFlow(false)

    val isClickstreamEventLogged = MutableStateFlow(false)

    /**
     * Snapshot of whether a passport was in the cart when this view model was created, handed to
     * the cart repository's price-update check.
     */
    private val isPassportItemAddedLastStatus =
        MutableStateFlow(checkoutRepository.isPassportAdded.value == true)
    fun needToUpdateProductPrice(): Boolean {
        return checkoutRepository.needToUpdateProductPrice(isPassportItemAddedLastStatus)
    }

    private val sharedPrefs by inject<SharedPreferences>()
    /**
     * Starts as null until the first value arrives, then becomes true whenever a refresh token is
     * stored. WhileSubscribed(5000) keeps the upstream running for five seconds after the last
     * collector leaves. The listener is registered in onStart and unregistered in onCompletion, so
     * it only lives while that upstream runs.
     */
    private val isUserLoggedIn: StateFlow<Boolean?> = sharedPrefs.let { prefs ->
        val refreshToken = MutableStateFlow(PreferencesReader.getString(prefs, "auth0RefreshToken", null))
        // Pushes later changes of the stored refresh token into the flow
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { changedPrefs, key ->
            if (key == "auth0RefreshToken") {
                refreshToken.value = PreferencesReader.getString(changedPrefs, "auth0RefreshToken", null)
            }
        }
        refreshToken
            .onCompletion { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
            .onStart { prefs.registerOnSharedPreferenceChangeListener(listener) }
            .map {
                // Any stored token, whatever its content, maps to true, and only an absent token
                // maps to false.
                it != null
            }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    }
    val isPriorityApiCallRunning = MutableStateFlow(false)
    val isAppUpdateAvailable = MutableStateFlow<Boolean?>(null)
    //endregion

    internal var isGetCartAPICalled = false

    fun onLoadContents() {
        viewModelScope.launch {
            // Returns at once, and the load finishes later on viewModelScope.
            launch { onLoadContentsImpl() }
        }
    }

    init {
        viewModelScope.launch {
            // This collector lives as long as viewModelScope, so isUserLoggedIn stays subscribed
            // and the five-second timeout never stops it while the view model is alive.
            launch { isUserLoggedIn.collect { canLoadHomePage.value = it } }
            // The initial null is skipped and false values do nothing. Because a StateFlow drops
            // repeated equal values, setting true while it is already true does not start a second
            // load, so it must pass through false or null first.
            launch { isLoadHomePage.filterNotNull().collect { if (it) onLoadContentsImpl() } }
            // The app update check and the load flags together decide when the page loads.
            launch { InAppDataCollector(this@HomeScreenViewModel)() }
            launch { HomePageLoadCoroutine(this@HomeScreenViewModel)() }
        }
    }

    /**
     * Image URL of the first gift finder section in the home content, if there is one.
     */
    val welcomeBackgroundImageURL: String?
        get() {
            return homeContent.value
                ?.filterIsInstance<ContentSection.GiftFinder>()
                ?.firstOrNull()
                ?.content
                ?.imageUrl
        }


    /**
     * The recommended products block, at [index] of the home content (below the gift finder when
     * [hasGiftFinder]), has been laid out: its impression is sent, once for each creation of the
     * screen.
     */
    suspend fun onRecommendedProductsBlockShown(index: Int, hasGiftFinder: Boolean) {
        // The flag is never reset in this class, so every call after the first returns here.
        if (isClickstreamEventLogged.value) return
        isClickstreamEventLogged.value = true
        sendRecommendedImpression()
    }

    fun setEvents() {
        brazeRepository.setEvent(BrazeEvent.VIEW_HOME, BrazeAttribute.HOME_PAGE, "Home page viewed")
    }

    suspend fun loadInBackground() {
        // Launches into viewModelScope and returns without waiting, so callers resume before the
        // load on the IO dispatcher has finished.
        viewModelScope.launch { withContext(Dispatchers.IO) { onLoadContentsImpl() } }

    }

    private suspend fun onLoadContentsImpl() {
        val result = homePageContentRepository.getHome()
        // On failure the list becomes empty instead of staying null, so hasContent turns false and
        // homeContent no longer shows the initial not-yet-loaded state.
        result.getOrNull().let { homeContent.value = it ?: emptyList() }
        isError.value = (result is Result.Failure)
        // A NullPointerException leads to the content failure screen, an ApiException only sets
        // isError, and any other error leads to the outage screen.
        if (result is Result.Failure) {
            if (result.error is NullPointerException) {
                eventBus.navigate(R.id.screen_content_failure)
            } else if (result.error !is ApiException) {
                eventBus.navigate(R.id.screen_outage)
            }
        }
    }
}
