/*
 * Drives a user bar that shows a greeting title and a home message, and updates them as the
 * message provider and the login profile emit. In init, every home message emitted by the provider
 * becomes homeMessageDetail, and the body text is rebuilt from it. The visible, isShowViewDetail
 * and viewDetailsButtonText flows are all derived from homeMessageDetail. Countdown-category
 * messages start a one-minute CountDownTimer that rewrites the description on each tick and asks
 * the provider for another message when time runs out. getHomeMessages triggers a fetch whose
 * failure clears the message, and handleViewDetailRedirection tracks a click and routes it through
 * the event bus by category.
 */
package ui.userbar

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.TypefaceSpan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.home.message.HomeMessageDetail
import app.home.message.HomeMessageProvider
import app.home.message.TypeCategory
import app.cart.model.AnalyticsEvent
import app.cart.model.AnalyticsParam as AnalyticsKey
import app.cart.model.FontWeight
import app.cart.model.UserAccount as UserProfile
import com.example.app.core.domain.login.LoginRepository
import app.greeting.WelcomeMessageProvider
import app.support.AnalyticsTracker
import app.network.constants.Result
import app.support.AppFlavor
import app.support.EventStream
import app.support.TypefaceSpan2
import app.support.capitalize
import app.support.events.navigateToLink
import app.support.events.navigateToScreen
import app.support.getIsLoggedInStateFlow
import app.support.mapState
import app.support.orDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.concurrent.TimeUnit

class UserBarViewModel : ViewModel(), KoinComponent {

    companion object {
        /**
         * Tick period in milliseconds (60 * 1000 = 60000), so the remaining time is shown to the
         * minute.
         */
        private const val COUNT_DOWN_INTERVAL = 60 * 1000L
    }

    private val resources: Resources by inject()
    private val appContext: Context by inject()
    private val eventBus: EventStream by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val loginRepository: LoginRepository by inject()
    private val homePageMessageRepository: HomeMessageProvider by inject()
    private val greetingMessageUseCase: WelcomeMessageProvider by inject()

    private val profile =
        loginRepository.userProfile

    val isLoggedIn = loginRepository.getIsLoggedInStateFlow(viewModelScope)
    /**
     * Mapped eagerly with a null initial value, and recomputed only when the profile emits, so the
     * time-of-day greeting reflects the hour of that emission and does not change as the clock
     * moves.
     */
    val title = profile.map { getTitle(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    val body = MutableStateFlow<SpannedString?>(null)
    val imageUrl = MutableStateFlow<String?>(null)
    /**
     * Single source for visibility, the view-details button and click routing;
     * setRemainingDurationMessage also writes into it on each countdown tick.
     */
    private val homeMessageDetail = MutableStateFlow<HomeMessageDetail?>(null)
    /**
     * At most one timer is tracked here, because setHomePageMessage cancels the old one before
     * startCountDown can assign a new one.
     */
    private var countDownTimer: CountDownTimer? = null
    val isHomeMessageLoading = MutableStateFlow(false)

    val visible: StateFlow<Boolean> = homeMessageDetail.mapState { it != null }
    val isShowViewDetail: StateFlow<Boolean> = homeMessageDetail.mapState { isShowViewDetailForHomeMessage(it) }
    val viewDetailsButtonText: StateFlow<String> = homeMessageDetail.mapState {
        // Falls back to the resource label when the message, its link data or the link title is
        // null.
        it?.rawLinkData?.title ?: resources.getString(R.string.label_view_details)
    }

    init {
        viewModelScope.launch {
            launch {
                homePageMessageRepository.homePageMessage.collect {
                    // Assigned before the body is rebuilt, so the derived flows already reflect
                    // this message when the new body is published.
                    homeMessageDetail.value = it
                    setHomePageMessage(it)
                }
            }
        }
    }

    private fun setHomePageMessage(messageDetail: HomeMessageDetail?) {
        // Cancelled first so a timer left from the previous message cannot keep ticking and
        // overwrite the new message's description.
        cancelCountDown()
        if (messageDetail != null) {
            this@UserBarViewModel.body.value = buildHomeMessageBody(messageDetail)
            if (isCountDownCategory(messageDetail)) {
                // A target 90 minutes ahead gives 5,400,000 ms, while a target already past gives
                // a negative value, which startCountDown treats as expired.
                val millisUntilFinished = getCountDownTimerRemainingMillis(homeMessageDetailData = messageDetail)
                startCountDown(millisUntilFinished)
            }
        } else {
            this@UserBarViewModel.body.value = getDefaultHomeMessage()
        }
    }

    private fun getCountDownTimerRemainingMillis(homeMessageDetailData: HomeMessageDetail?): Long {
        val millisUntilFinished = Duration
            .between(LocalDateTime.now(), homeMessageDetailData?.countDownTimerLocalDateTime)
            .toMillis()
        return millisUntilFinished
    }

    private fun isCountDownCategory(homeMessageDetailData: HomeMessageDetail?): Boolean {
        // Compares the raw typeCategory with the value carried by the countdown enum entry.
        return homeMessageDetailData != null && (homeMessageDetailData.typeCategory == TypeCategory.TYPE_CATEGORY_5_COUNTDOWN_TIMER.typeCategory)
    }

    private fun buildHomeMessageBody(homeMessageDetail: HomeMessageDetail?): SpannedString? {
        return if (homeMessageDetail == null) {
            null
        } else if (homeMessageDetail.modifiedHomeMessage?.isNotEmpty() == true) {
            // A non-empty pre-built message is returned as it is, and placeholder substitution is
            // skipped.
            homeMessageDetail.modifiedHomeMessage
        } else {
            val messageBuilder = SpannableStringBuilder()
            val replacementPlaceHolder = homePageMessageRepository.getReplacementPlaceHolder(homeMessageDetail)
            // If the placeholder is blank or not found in the description, the description is
            // shown plain, and an empty string is used when it is null.
            if (replacementPlaceHolder.isNullOrBlank() ||
                !homeMessageDetail.description?.contains(replacementPlaceHolder).orDefault()
            ) {
                messageBuilder.append(homeMessageDetail.description.orEmpty())
            } else {
                val replacementText = homeMessageDetail.replacementText

                // Splits at the first match only, so "Ends in #X# today" with replacement "2h"
                // gives "Ends in " + semi-bold "2h" + " today". Any later occurrences of the
                // placeholder stay in the trailing part.
                messageBuilder.append(homeMessageDetail.description?.substringBefore(replacementPlaceHolder))
                val typeface = AppFlavor.getTypeface(appContext, FontWeight.SEMI_BOLD)
                // From API 28 on, the platform TypefaceSpan accepts a Typeface, and the typeface
                // must be non-null there; older versions use TypefaceSpan2 instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val typefaceSpan = TypefaceSpan(typeface!!)
                    val start = messageBuilder.length
                    messageBuilder.append(replacementText)
                    val end = messageBuilder.length
                    // INCLUSIVE_EXCLUSIVE means text inserted at the span's start is styled, while
                    // text inserted at its end is not.
                    messageBuilder.setSpan(typefaceSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    val typefaceSpan = TypefaceSpan2(typeface)
                    val start = messageBuilder.length
                    messageBuilder.append(replacementText)
                    val end = messageBuilder.length
                    messageBuilder.setSpan(typefaceSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                messageBuilder.append(homeMessageDetail.description?.substringAfter(replacementPlaceHolder))
            }
            // Returns an immutable SpannedString, so later edits to the builder cannot reach the
            // published body.
            SpannedString(messageBuilder).let { spannedString ->
                SpannedString(spannedString)
            }
        }
    }

    private fun startCountDown(millisUntilFinished: Long) {
        if (millisUntilFinished <= 0) {
            // With zero or negative time left, no timer is created and the next message is
            // requested at once.
            onCountdownExpired()
        } else {
            countDownTimer = object : CountDownTimer(millisUntilFinished, COUNT_DOWN_INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    // For example, 3,725,000 ms gives 1 hour, with 125,000 ms left over, which is
                    // 2 minutes.
                    val (remainingHours, remainingMinutes) = splitDurationToHoursMinutes(millisUntilFinished)
                    // Less than a minute left (under 60,000 ms) counts as finished, so the bar
                    // never shows "0 hours 0 minutes".
                    if (remainingHours <= 0 && remainingMinutes < 1L) {
                        onCountdownExpired()
                    } else {
                        setRemainingDurationMessage(remainingHours, remainingMinutes)
                    }
                }

                override fun onFinish() {
                    // Requests the next message when the timer ends normally, without an early
                    // expiry from onTick.
                    getApplicableHomeMessageFromHomeMessageList()
                }
            }
            countDownTimer?.start()
        }
    }

    private fun onCountdownExpired() {
        // Cancelling inside onTick stops further ticks and the later onFinish, so the next message
        // is requested only once.
        cancelCountDown()
        getApplicableHomeMessageFromHomeMessageList()
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun getApplicableHomeMessageFromHomeMessageList() {
        // The provider call runs as a coroutine in viewModelScope, and its result is not read
        // here.
        viewModelScope.launch {
            /* We need to pick another applicable homeMessage from the list as countdown finished */
            homePageMessageRepository.getApplicableHomeMessageFromHomeMessageList()
        }
    }

    private fun splitDurationToHoursMinutes(millisUntilFinished: Long): Pair<Long, Long> {
        // Using TimeUnit
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        // Whole hours are removed first, so the minutes are always in the range 0 to 59.
        val remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours))
        TimeUnit.MINUTES.toMillis(remainingMinutes)
        return Pair(hours, remainingMinutes)
    }

    private fun setRemainingDurationMessage(hours: Long, minutes: Long) {
        // The provider formats the hours and minutes into the new description text.
        val remainingDurationMessage = homePageMessageRepository.getRemainingDurationMessage(hours, minutes)
        // Only the description is replaced, so visibility and link data stay as they were. A non-empty
        // modifiedHomeMessage still takes precedence in the body.
        homeMessageDetail.value =
            homeMessageDetail.value?.copy(description = remainingDurationMessage)
        // Rebuilt from the updated detail, so placeholder substitution runs again on the new
        // description.
        body.value = buildHomeMessageBody(homeMessageDetail.value)
    }

    fun getHomeMessages() {
        viewModelScope.launch {
            // The loading flag is true only while the suspend fetch runs, and it is reset before
            // the result is checked.
            isHomeMessageLoading.value = true
            val homeMessageResponse = homePageMessageRepository.getHomePageMessage()
            isHomeMessageLoading.value = false
            // if homeMessage failed, hide banner/ user bar
             if (homeMessageResponse is Result.Failure) {
                 cancelCountDown()
                 // A null detail makes visible and isShowViewDetail false, and it turns later
                 // clicks into no-ops.
                 homeMessageDetail.value = null
                 body.value = getDefaultHomeMessage()
            }
        }
    }

    private fun getTitle(profile: UserProfile?): CharSequence {
        // firstName is preferred, and username is the fallback; if both are null, the greeting has
        // no name.
        val name = if (profile?.firstName != null) profile.firstName else profile?.username
        return getWelcomeMessageTitle(name)
    }

    private fun getWelcomeMessageTitle(userName: String?): CharSequence {
        val currentHour = LocalTime.now().hour
        // With no name the result is the greeting plus a full stop; otherwise the name is
        // capitalized and trimmed and follows a comma.
        return if (userName == null) {
            "${greetingMessageUseCase(currentHour)}."
        } else {
            "${greetingMessageUseCase(currentHour)}, ${capitalize(userName).trim()}."
        }
    }

    private fun getDefaultHomeMessage(): SpannedString? {
        // Only the Flowers flavor has fallback text, and every other flavor gets a null body.
        return if (AppFlavor.isFlowersApp()) {
            SpannedString(resources.getString(R.string.label_user_bar_small_description))
        } else null
    }

    fun handleViewDetailRedirection() {
        // Without a current message, nothing is tracked and nothing is navigated.
        val homeMessage = homeMessageDetail.value ?: return
        // The click is tracked before routing, even when the branch below ends up not navigating.
        trackHomeMessageClick(homeMessage)
        when (homeMessage.typeCategory) {
            TypeCategory.TYPE_CATEGORY_0_DEFAULT.typeCategory,
            TypeCategory.TYPE_CATEGORY_5_COUNTDOWN_TIMER.typeCategory,
            TypeCategory.TYPE_CATEGORY_6_BIRTHDAY_REMINDER.typeCategory,
            TypeCategory.TYPE_CATEGORY_7_ANNIVERSARY_REMINDER.typeCategory,
            TypeCategory.TYPE_CATEGORY_8_WEDDING_REMINDER.typeCategory,
            TypeCategory.TYPE_CATEGORY_9_PASSPORT_SUMMER.typeCategory ->
                homeMessage.rawLinkData?.let {
                    // The link is built from rawLinkData together with the message's rcpId and
                    // address; when the link data is missing or the link is blank, nothing
                    // happens.
                    it.buildProductUrl(
                        rcpId = homeMessage.rcpId,
                        address = homeMessage.address,
                    )
                }?.takeIf {
                    it.isNotBlank()
                }?.let {
                    eventBus.navigateToLink(link = it)
                }
            TypeCategory.TYPE_CATEGORY_1_ORDER_OUT_FOR_DELIVERY.typeCategory,
            TypeCategory.TYPE_CATEGORY_2_ORDER_DELIVERED.typeCategory ->
                homeMessage.orderNumber?.takeIf { it.isNotBlank() }?.let {
                    // Navigates to order details only when the order number is non-blank, and
                    // passes it as "orderId".
                    eventBus.navigateToScreen(screenId = R.id.screen_order_details, args = mapOf("orderId" to it))
                }
            // Passport renewal always navigates and needs no link data, while categories not
            // listed in this when do nothing.
            TypeCategory.TYPE_CATEGORY_4_PASSPORT_RENEWAL.typeCategory ->
                eventBus.navigateToScreen(screenId = R.id.screen_passport_loyalty_landing, args = mapOf("isNavigateToPassportMembershipScreen" to true))
        }
    }

    private fun isShowViewDetailForHomeMessage(homeMessage: HomeMessageDetail?): Boolean {
        val rawLinkData = homeMessage?.rawLinkData
        // A blank link title hides the button for every category, including the order and passport
        // ones that do not use the link.
        if (homeMessage == null || rawLinkData?.title.isNullOrBlank()) {
            return false
        }
        return when (homeMessage.typeCategory) {
            TypeCategory.TYPE_CATEGORY_0_DEFAULT.typeCategory,
            TypeCategory.TYPE_CATEGORY_5_COUNTDOWN_TIMER.typeCategory,
            TypeCategory.TYPE_CATEGORY_6_BIRTHDAY_REMINDER.typeCategory,
            TypeCategory.TYPE_CATEGORY_7_ANNIVERSARY_REMINDER.typeCategory,
            TypeCategory.TYPE_CATEGORY_8_WEDDING_REMINDER.typeCategory,
            TypeCategory.TYPE_CATEGORY_9_PASSPORT_SUMMER.typeCategory -> {
                // Link-based categories also need a non-blank href, so that a shown button has
                // somewhere to go.
                rawLinkData?.title.orEmpty().isNotBlank() && rawLinkData?.href.isNullOrBlank().not()
            }
            TypeCategory.TYPE_CATEGORY_1_ORDER_OUT_FOR_DELIVERY.typeCategory,
            TypeCategory.TYPE_CATEGORY_2_ORDER_DELIVERED.typeCategory,
            TypeCategory.TYPE_CATEGORY_4_PASSPORT_RENEWAL.typeCategory -> true
            else -> false
        }
    }

    fun isUserLoggedIn(): Boolean {
        // Reads the repository's current state directly, unlike the isLoggedIn flow.
        return loginRepository.isAccountLoggedIn()
    }

    private fun trackHomeMessageClick(homeMessage: HomeMessageDetail) {
        // Sends the message title and typeCategory with the click event.
        analyticsTracker.trackEvent(
            event = AnalyticsEvent.HP_TOP_MESSAGE_CLICK,
            params = mapOf(
                AnalyticsKey.MESSAGE_TITLE.value to homeMessage.title,
                AnalyticsKey.MESSAGE_TYPE_CATEGORY.value to homeMessage.typeCategory
            )
        )
    }

    override fun onCleared() {
        // Stops the timer so its callbacks do not write to the flows or launch work after the
        // ViewModel is cleared.
        cancelCountDown()
        super.onCleared()
    }
}
