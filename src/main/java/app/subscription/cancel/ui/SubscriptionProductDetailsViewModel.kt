/*
 * Holds the details screen's state as flows, which showDetails fills in one pass from the
 * service's response. loadSubscriptionDetails must run first: productDetails stays null until it
 * succeeds, and the navigation methods until then send null product ids or a null status. The gift
 * message is read on its own by refreshSubscriptionState, with its own failure flag, so a failed
 * gift read leaves the details shown. initSubscriptionViewModel must be called before the interval
 * edit can navigate. When the intervals are not held yet, onEditReoccurrenceIconClick only fetches
 * them and leaves isClickedOnReoccurrenceEditIcon true; the navigation itself happens in
 * handleReoccurrenceEditIconClick, which clears that flag.
 */
package app.subscription.cancel.ui

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.model.Product
import app.gift.request.GiftMessageResponse
import app.gift.request.SubscriptionProductDetailsResponse
import app.location.mapping.SubscriptionIntervalMapper
import app.network.ApiErrorHandler
import app.network.constants.Result as ApiResult
import app.resources.R
import app.strings.StringLookup
import app.subscription.listing2.SubscriptionStatus
import app.subscription.repository.SubscriptionRepository
import app.support.EventStream
import app.support.OutageType
import app.support.SingleLiveEvent
import app.support.events.navigateTo
import app.support.events.navigateToOutage
import app.ui.subscriptionsettings.SubscriptionViewModel
import com.example.mobile.client.ui.subscription.confirmation.SubscriptionConfirmationContentFragment
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * One subscription ([SubscriptionProductDetailsFragment.RULE_ID]) with its gift message, read from
 * the subscription service, and the screens that change it: pause or resume, skip the next
 * delivery, cancel, and edit the recipient, the gift message or the delivery interval.
 */
class SubscriptionProductDetailsViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {
    private val resources: Resources by inject()
    private val eventBus: EventStream by inject()
    private val subscriptionRepository: SubscriptionRepository by inject()

    private val ruleId: String = savedStateHandle[SubscriptionProductDetailsFragment.RULE_ID] ?: ""
    /**
     * Set only by initSubscriptionViewModel; while it is null, the interval navigation is skipped
     * without notice.
     */
    private var subscriptionViewModel: SubscriptionViewModel? = null

    val isLoading = MutableStateFlow(false)
    val errorMessage = SingleLiveEvent<String>()
    /**
     * Starts true and is cleared only by a successful details read; no code here sets it back to
     * true.
     */
    val needToCallSubscriptionDetailsAndGiftMessageAPI = MutableStateFlow(true)
    var hasSubscriptionOfCurrentProductBeenCancelled: Boolean? = null
    /**
     * On a failed details read, chooses the outage screen (true) over an error message (false).
     */
    var navigateToOutageScreen = false
    /**
     * True from an interval-edit tap until the navigation runs or the interval read fails.
     */
    var isClickedOnReoccurrenceEditIcon = false

    val productDetails = MutableStateFlow<SubscriptionProductDetailsResponse?>(null)
    val giftMessage = MutableStateFlow<GiftMessageResponse?>(null)
    val isGiftMessageAPIFailed = MutableStateFlow(false)
    val intervalDurationData = MutableStateFlow<Product.SubscriptionsList?>(null)
    val recipient = MutableStateFlow<SubscriptionProductDetailsResponse.Recipient?>(null)
    val price = MutableStateFlow("")
    /**
     * A title and a date text: the last delivery date for an ended subscription, otherwise the
     * next order date.
     */
    val dateResult = MutableStateFlow<Pair<String, String>?>(null)
    val editDateContentDescription = MutableStateFlow("")
    val reoccurrenceText = MutableStateFlow("")
    val btnPauseResumeText = MutableStateFlow("")
    val isStatusCancelledOrCompleted = MutableStateFlow(false)
    val showEditAddressIcon = MutableStateFlow(false)
    val showEditGiftMessageIcon = MutableStateFlow(false)
    val showEditReoccurrenceIcon = MutableStateFlow(false)
    val contentDescriptionProductDetails = MutableStateFlow("")

    fun initSubscriptionViewModel(subscriptionViewModel: SubscriptionViewModel) {
        this.subscriptionViewModel = subscriptionViewModel
    }

    fun loadSubscriptionDetails() {
        viewModelScope.launch {
            // The finally block resets isLoading even when showDetails throws or the coroutine is
            // cancelled.
            try {
                isLoading.value = true
                when (val result = subscriptionRepository.getSubscriptionProductDetails(ruleId)) {
                    is ApiResult.Success -> {
                        showDetails(result.value)
                        needToCallSubscriptionDetailsAndGiftMessageAPI.value = false
                    }
                    is ApiResult.Failure -> if (navigateToOutageScreen) {
                        eventBus.navigateToOutage(R.id.screen_outage, bundleOf("outageType" to OutageType.SUBSCRIPTION_DETAILS_ERROR))
                    } else {
                        errorMessage.value = ApiErrorHandler.handleError(result.error)
                    }
                }
            } finally {
                isLoading.value = false
            }
        }
    }

    /** Reads the gift message when none is shown yet, or when [refreshGiftMessage] asks for it again. */
    fun refreshSubscriptionState(refreshGiftMessage: Boolean = false) {
        if (giftMessage.value != null && !refreshGiftMessage) return
        viewModelScope.launch {
            when (val result = subscriptionRepository.getSubscriptionGiftMessage(ruleId)) {
                is ApiResult.Success -> {
                    // A later successful read clears the failure flag set by an earlier one.
                    isGiftMessageAPIFailed.value = false
                    giftMessage.value = result.value
                }
                is ApiResult.Failure -> isGiftMessageAPIFailed.value = true
            }
        }
    }

    private fun showDetails(details: SubscriptionProductDetailsResponse) {
        // Ended means cancelled, or an end date whose first ten characters (the yyyy-MM-dd part of
        // a timestamp) parse to a day before today. An end date that does not parse gives null,
        // the comparison is false, and the subscription counts as not ended.
        val isEnded = details.status == SubscriptionStatus.CANCELLED ||
            details.endDate?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }?.isBefore(LocalDate.now()) == true
        val isEditable = details.isStatusActiveOrUpdated && !isEnded
        productDetails.value = details
        // Only the first recipient is shown.
        recipient.value = details.recipient?.firstOrNull()
        // For example, "12.5" gives "$12.50"; text that is not a number is kept as it is, and null
        // gives an empty string.
        price.value = details.totalAmount?.toDoubleOrNull()?.let { NumberFormat.getCurrencyInstance(Locale.US).format(it) } ?: details.totalAmount.orEmpty()
        dateResult.value = if (isEnded) {
            // Uses the delivery date of the last order history entry, and the end date when there
            // is no history or that date is null.
            resources.getString(R.string.title_last_delivery_date) to displayDate(details.orderHistoryResult?.lastOrNull()?.deliveryDate ?: details.endDate)
        } else {
            resources.getString(R.string.title_next_order_date) to displayDate(details.nextOrderDate)
        }
        editDateContentDescription.value = resources.getString(
            if (isEnded) R.string.content_description_update_last_delivery_date else R.string.content_description_update_next_order_date
        )
        // The labels the mapper returns for interval and duration are joined with ", "; a null
        // label is dropped, and if both are null the text is empty.
        reoccurrenceText.value = listOfNotNull(
            SubscriptionIntervalMapper.getSubscriptionIntervalLabel(details.interval),
            SubscriptionIntervalMapper.getSubscriptionDurationLabel(details.duration)
        ).joinToString(", ")
        // Only PAUSED shows the resume title; every other status, cancelled included, shows the
        // pause title.
        btnPauseResumeText.value = resources.getString(
            if (details.status == SubscriptionStatus.PAUSED) R.string.resume_subscription_title else R.string.pause_subscription_title
        )
        isStatusCancelledOrCompleted.value = isEnded
        showEditAddressIcon.value = isEditable
        showEditGiftMessageIcon.value = isEditable
        showEditReoccurrenceIcon.value = isEditable
        contentDescriptionProductDetails.value =
            listOfNotNull(details.productBrandName, details.productName, details.status.subscriptionStatusLabel).joinToString(", ")
    }

    // A yyyy-MM-dd date as "February 1, 2025"; any other text as it is.
    private fun displayDate(date: String?): String =
        date?.let { runCatching { LocalDate.parse(it.take(10)).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)) }.getOrDefault(it) }.orEmpty()

    fun onPauseResumeButtonClick() {
        // This is the same dialog as the skip action; only this call adds STATUS, which is null
        // before the details load.
        eventBus.navigateTo(
            R.id.dialog_subscription_confirmation,
            bundleOf(
                SubscriptionConfirmationContentFragment.RULE_ID to ruleId,
                SubscriptionConfirmationContentFragment.STATUS to productDetails.value?.status
            )
        )
    }

    fun onSkipNextOrderButtonClick() {
        eventBus.navigateTo(R.id.dialog_subscription_confirmation, bundleOf(SubscriptionConfirmationContentFragment.RULE_ID to ruleId))
    }

    fun onCancelSubscriptionButtonClick() {
        // The argument key comes from StringLookup rather than from a constant of the target
        // screen.
        eventBus.navigateTo(R.id.screen_cancel_subscription, bundleOf(StringLookup.lookupStringFlagged("11412") to ruleId))
    }

    fun goToPdp() {
        eventBus.navigateTo(R.id.screen_product_detail, bundleOf("productSku" to productDetails.value?.productId))
    }

    fun onEditAddressIconClick() {
        eventBus.navigateTo(
            R.id.dialog_recipient_address,
            bundleOf(
                SubscriptionProductDetailsFragment.RULE_ID to ruleId,
                "recipientAddress" to recipient.value?.toRecipientAddress(),
                "brandId" to productDetails.value?.brand
            )
        )
    }

    fun onEditGiftMessageIconClick() {
        // Counts as no message unless a message is loaded and isNoMessage is exactly false; a
        // missing message or a null flag both count as none.
        val isNoGiftMessage = giftMessage.value?.isNoMessage != false
        // The message and sender from giftMessageResult, or two empty strings when there is no
        // message.
        val (message, sender) = giftMessage.value?.takeUnless { isNoGiftMessage }?.giftMessageResult() ?: ("" to "")
        eventBus.navigateTo(
            R.id.dialog_gift_message,
            bundleOf(
                SubscriptionProductDetailsFragment.RULE_ID to ruleId,
                "giftMessage" to message,
                "giftMessageSenderName" to sender.removePrefix("From:").trim(),
                "isNoGiftMessage" to isNoGiftMessage,
                "isFromManageSubscriptionScreen" to true
            )
        )
    }

    fun onEditDateIconClick() {
        eventBus.navigateTo(
            R.id.dialog_delivery_date,
            bundleOf(SubscriptionProductDetailsFragment.RULE_ID to ruleId, "productSku" to productDetails.value?.productId)
        )
    }

    /** Opens the interval settings once the product's intervals and durations are read. */
    fun onEditReoccurrenceIconClick() {
        // The flag is set before any check; on the cached path handleReoccurrenceEditIconClick
        // clears it again at once.
        isClickedOnReoccurrenceEditIcon = true
        // Once intervals are held, later taps reuse them with no new request.
        if (intervalDurationData.value != null) {
            handleReoccurrenceEditIconClick()
            return
        }
        // Without loaded details there is no product id, so nothing is fetched.
        val productId = productDetails.value?.productId ?: return
        viewModelScope.launch {
            try {
                isLoading.value = true
                when (val result = subscriptionRepository.getIntervalAndDurationForSubscriptionSkuById(productId)) {
                    is ApiResult.Success -> intervalDurationData.value = result.value
                    is ApiResult.Failure -> {
                        // On failure the flag is cleared, so the tap no longer counts as waiting
                        // to navigate.
                        isClickedOnReoccurrenceEditIcon = false
                        errorMessage.value = ApiErrorHandler.handleError(result.error)
                    }
                }
            } finally {
                isLoading.value = false
            }
        }
    }

    fun handleReoccurrenceEditIconClick() {
        // The flag is cleared before the navigation call.
        isClickedOnReoccurrenceEditIcon = false
        val details = productDetails.value
        // The current interval and duration are passed as the mapper's labels, which may be null.
        subscriptionViewModel?.navigateToSubscriptionSettingsScreen(
            subscriptionsList = intervalDurationData.value,
            selectedIntervalName = SubscriptionIntervalMapper.getSubscriptionIntervalLabel(details?.interval),
            selectedDurationName = SubscriptionIntervalMapper.getSubscriptionDurationLabel(details?.duration),
            ruleId = ruleId
        )
    }
}
