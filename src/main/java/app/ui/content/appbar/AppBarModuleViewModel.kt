/*
 * Holds the app bar's state and click handling. initialize() pushes the title, layout flags,
 * product-page flag and share data into this ViewModel. The product-page flag and share data are
 * combined with the login state flow to decide whether the sign-in or the account button shows.
 * Click handlers either send navigation events on the injected event stream, or open a system
 * share chooser and log a "share" analytics event.
 */
package app.ui.content.appbar

import android.content.Context
import android.content.Intent
import android.text.Spanned
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import com.example.app.core.domain.login.LoginRepository
import app.account.usecase.GetUserInitialsUseCase
import app.support.AnalyticsTracker
import app.cart.model.AnalyticsParam
import app.support.AppFlavor
import app.support.EventStream
import app.support.events.navigateBack
import app.support.events.navigateToScreen
import app.support.getIsLoggedInStateFlow
import app.support.parseHtmlText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.strings.StringLookup

class AppBarModuleViewModel() : ViewModel(), KoinComponent {

    private val eventBus: EventStream by inject()
    private val loginRepository: LoginRepository by inject()
    private val initialsUseCase: GetUserInitialsUseCase by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val appContext: Context by inject()

    val title = MutableStateFlow<Spanned?>(null)
    var hasDivider = true
    var topLevel: Boolean = false
    var hideBackButton: Boolean = false
    var hasSearch: Boolean = false
    var isShowAccountOnHeader: Boolean = false
        private set
    var isShowAccountOnModule: Boolean = false
        private set
    var isShowSignInOnHeaderModule: Boolean = false
        private set
    var isShowSignInButtonOnHeader: Boolean = false
        private set

    /**
     * This is read during construction, so the login repository is resolved from Koin as soon as
     * the ViewModel is created.
     */
    private val isAccount: StateFlow<Boolean> = loginRepository.getIsLoggedInStateFlow(viewModelScope)

    /**
     * Eager sharing starts collecting at construction, so initials are usually ready before the UI
     * subscribes; the value stays null until the first emission.
     */
    val initials: StateFlow<String?> = initialsUseCase.updates()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val isFlowersApp = AppFlavor.isFlowersApp()

    val productDataForShare = MutableStateFlow<String?>(null)
    val isPDPScreen = MutableStateFlow(false)
    /**
     * True only when the user is logged out, the screen is not a product page, and the share data
     * is null or empty. For example, logged out, not a product page, with share data "" gives
     * true. It reads false until collected.
     */
    val isShowSignInButton = combine(
        isAccount,
        isPDPScreen,
        productDataForShare
    ) { isLoggedIn, isPDPScreenValue, productData ->
        !isLoggedIn && !isPDPScreenValue && productData.isNullOrEmpty()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Mirrors isShowSignInButton with the login check inverted, so the two buttons are never both
     * true.
     */
    val isShowMyAcButton = combine(
        isAccount,
        isPDPScreen,
        productDataForShare
    ) { isLoggedIn, isPDPScreenValue, productData ->
        isLoggedIn && !isPDPScreenValue && productData.isNullOrEmpty()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Each call overwrites every field it receives; the title is parsed as HTML, and a null title
     * clears it.
     */
    fun initialize(
        title: String?,
        topLevel: Boolean,
        hideBackButton: Boolean,
        hasSearch: Boolean,
        isPDPScreen: Boolean,
        hasDivider: Boolean,
        productDataForShare: String?
    ) {
        this.title.value = if (title != null) parseHtmlText(title) else null
        this.topLevel = topLevel
        this.hideBackButton = hideBackButton
        this.hasSearch = hasSearch
        this.isPDPScreen.value = isPDPScreen
        this.productDataForShare.value = productDataForShare
        this.hasDivider = hasDivider
    }

    /**
     * Reads the current share data once rather than observing it.
     */
    fun isShowShareButton(): Boolean {
        val productData = productDataForShare.value
        return !productData.isNullOrEmpty()
    }

    fun onAccountIconClicked() {
        eventBus.navigateToScreen(R.id.screen_account)
    }

    fun onBackClicked() {
        eventBus.navigateBack()
    }

    fun onSearchClicked() {
        eventBus.navigateToScreen(R.id.screen_search)
    }

    fun onShareIconClicked() {
        val productData = productDataForShare.value
        if (productData.isNullOrEmpty()) return

        // The text to share is the last "^^"-separated part of the product data
        val list = productDataForShare.value?.split("^^")
        // The fallback applies only where a chained value comes out null.
        val fallback = StringLookup.lookupStringFlagged("9808")
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, list?.last() ?: fallback)
            type = "text/plain"
        }

        // The new-task flag lets startActivity run from a Context that is not an Activity.
        val shareIntent2 = Intent.createChooser(shareIntent, null).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        appContext.startActivity(shareIntent2)

        if (AppFlavor.isFlowersApp()) {
            // The product name is everything after the last "|", so "a|b^^c" gives "b^^c". The
            // link is the second piece after splitting on the looked-up separator, cut to its last
            // "^^" part.
            val productValue =
                productDataForShare.value?.split("|")?.last() ?: fallback
            val link = (productDataForShare.value?.split(StringLookup.lookupStringFlagged("9809"))?.get(1) ?: fallback).split("^^").last()
            // The event is logged only when both values are non-empty.
            if (productValue.isNotEmpty() && link.isNotEmpty()) {
                analyticsTracker.trackEvent("share",
                    bundleOf(
                        (AnalyticsParam.PDP_PRODUCT_NAME.value to productValue),
                        (AnalyticsParam.CURRENT_PRODUCT_URL.value to link)
                    )
                )
            }
        } else {
            // Uses the second "^^" part of the share data: "x^^id|type|42" gives item_id "42" (the
            // last "|" piece) and content_type "type" (the second "|" piece).
            val productValue = list?.get(1)?.split("|")?.last() ?: fallback
            val link = list?.get(1)?.split("|")?.get(1) ?: fallback
            if (productValue.isNotEmpty() && link.isNotEmpty()) {
                analyticsTracker.trackEvent("share",
                    bundleOf(
                        ("item_id" to productValue),
                        ("content_type" to link)
                    )
                )
            }
        }
    }

    fun navigateToLogin() {
        eventBus.navigateToScreen(R.id.screen_login)
    }
}
