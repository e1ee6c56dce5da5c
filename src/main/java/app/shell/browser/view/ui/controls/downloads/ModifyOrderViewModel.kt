/*
 * Holds the modify-order screen's editable copy of a placed order and talks to the repository. The
 * order arrives in the SavedStateHandle. A snapshot of its recipient, date and gift message is the
 * baseline, and modifyOrderDetail starts equal to it. Date and gift-message edits apply at once, a
 * new recipient only after an availability check, and submission sends the current copy. Every
 * server call goes through launchLoading, which keeps isLoading true while it runs; failures
 * become messages on errorMessage or errorDialogMessage.
 */
package app.shell.browser.view.ui.controls.downloads

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.model.AnalyticsEvent
import app.cart.model.AnalyticsParam
import app.cart.model.AnalyticsValue as AnalyticsCategory
import app.cart.model.OrderDetailEntry.Order
import app.delivery.model.DeliveryCalendar
import app.delivery.model.GiftMessageDetail
import app.delivery.model.ModifyOrderDetail
import app.delivery.model.RecipientDetails
import app.network.ApiErrorHandler
import app.network.constants.Result as ApiResult
import app.order.modify.ModifyOrderRepository
import app.resources.R
import app.support.AnalyticsTracker
import app.support.EventStream
import app.support.events.navigate
import app.support.getFormattedGiftMessage
import app.support.mapState
import com.example.app.core.data.repository.profile.ProfileRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The modify-order screen's state: the order as placed, and the recipient, delivery date and gift
 * message the customer changes. Submitting sends the changes through [ModifyOrderRepository].
 */
class ModifyOrderViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {
    /**
     * Resolved from Koin lazily, on first use, not when the ViewModel is made.
     */
    private val resources: Resources by inject()
    private val eventBus: EventStream by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val profileRepository: ProfileRepository by inject()
    private val modifyOrderRepository: ModifyOrderRepository by inject()

    /**
     * The screen must be opened with an order under "orderProductItemDetail"; without it,
     * construction throws IllegalStateException.
     */
    val orderDetail: Order = checkNotNull(savedStateHandle["orderProductItemDetail"])
    /**
     * May be null, so the snapshot below falls back to a null date and null messages, and to false
     * for isNoGiftMessageEntered.
     */
    val orderItemDetails = orderDetail.primaryOrderItemDetails

    /**
     * The baseline the edits are compared against; it is not changed after construction.
     */
    private val originalOrderDetail = ModifyOrderDetail(
        recipientDetails = orderDetail.recipientDetails,
        arrivesOnDate = orderItemDetails?.arrivesOnDate,
        giftMessageDetail = GiftMessageDetail(
            isNoGiftMessageEntered = orderItemDetails?.isNoGiftMessageEntered ?: false,
            giftMessage = orderItemDetails?.getEnteredGiftMessage().getFormattedGiftMessage(),
            giftMessageSenderName = orderItemDetails?.getEnteredGiftMessageSenderName(),
        ),
    )
    /**
     * Edits replace this value with copies, so collectors always see a whole new detail. Setting a
     * field back to its placed value makes isOrderModifiable false again, as long as
     * ModifyOrderDetail's equals compares its fields.
     */
    val modifyOrderDetail = MutableStateFlow(originalOrderDetail)

    /** The changes can be submitted once they differ from the order as placed. */
    val isOrderModifiable: StateFlow<Boolean> = modifyOrderDetail.mapState { it != originalOrderDetail }

    /**
     * True while a launchLoading block runs.
     */
    val isLoading = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    val errorDialogMessage = MutableStateFlow<String?>(null)
    /**
     * Stays null until a submission succeeds, and then becomes true; no path here sets it to
     * false.
     */
    val isModifyOrderSuccessful = MutableStateFlow<Boolean?>(null)

    /**
     * These getters read the current edit each time they are called rather than keeping a copy.
     */
    val recipientDetails: RecipientDetails get() = modifyOrderDetail.value.recipientDetails
    val productBrandCode: String? get() = orderDetail.productBrandCode
    val productType: String? get() = orderDetail.productType
    val giftMessageDetail: GiftMessageDetail? get() = modifyOrderDetail.value.giftMessageDetail
    val parseGiftMessage: String? get() = giftMessageDetail?.parsedGiftMessage

    /**
     * Clears the inline error, so collectors see null until the next failure.
     */
    fun resetErrorMessage() {
        errorMessage.value = null
    }

    fun resetErrorDialogMessage() {
        errorDialogMessage.value = null
    }

    /** A new recipient is kept only when the product can still be delivered there. */
    fun updateRecipientDetails(recipientDetails: RecipientDetails) {
        // The proposed detail is built from the value at call time and is applied only if the
        // server reports the product available. Otherwise the current detail is kept and a dialog
        // message is set.
        val changed = modifyOrderDetail.value.copy(recipientDetails = recipientDetails)
        launchLoading {
            when (val result = modifyOrderRepository.checkProductAvailabilityForModifyOrder(orderDetail, changed)) {
                is ApiResult.Success ->
                    if (result.value) modifyOrderDetail.value = changed
                    else errorDialogMessage.value = resources.getString(R.string.error_msg_product_not_available)
                is ApiResult.Failure -> errorDialogMessage.value = ApiErrorHandler.handleError(result.error)
            }
        }
    }

    /**
     * Applied without a server check.
     */
    fun updateDeliveryDate(deliveryDate: DeliveryCalendar.CalendarDate) {
        modifyOrderDetail.value = modifyOrderDetail.value.copy(arrivesOnDate = deliveryDate.date)
    }

    fun updateGiftMessage(giftMessageDetail: GiftMessageDetail) {
        modifyOrderDetail.value = modifyOrderDetail.value.copy(giftMessageDetail = giftMessageDetail)
    }

    /** Opens the calendar with the dates on which the order can now arrive. */
    fun onEditModifyDeliveryDate() {
        // The snapshot is taken before launching, so the dates asked for and the calendar's
        // current selection come from the same detail.
        val detail = modifyOrderDetail.value
        launchLoading {
            // Dates are asked for from today in the device's default zone. On success the list is
            // copied into an ArrayList for the navigation bundle; a failure goes to the inline
            // errorMessage, not the dialog.
            when (val result = modifyOrderRepository.getDeliveryDatesForModifyOrder(orderDetail, detail, LocalDate.now())) {
                is ApiResult.Success -> eventBus.navigate(
                    R.id.screen_order_modify_date,
                    bundleOf(
                        "calendarDates" to ArrayList(result.value),
                        "currentlySelectedDate" to detail.localOrderArrivesOnDate,
                    )
                )
                is ApiResult.Failure -> errorMessage.value = ApiErrorHandler.handleError(result.error)
            }
        }
    }

    fun trackModifyOrderSubmitClickEvent() {
        // The event carries the MMO category and the customer type that the profile repository
        // reports at click time.
        analyticsTracker.trackEvent(
            AnalyticsEvent.MODIFY_ORDER_SUBMIT_CLICK, bundleOf(
                AnalyticsParam.CATEGORY.value to AnalyticsCategory.MMO.value,
                AnalyticsParam.USER_TYPE.value to profileRepository.getCustomerType()
            )
        )
    }

    fun updateUserOrderDetail() {
        launchLoading {
            // Sends whatever modifyOrderDetail holds when the coroutine runs; failures go to the
            // dialog message.
            when (val result = modifyOrderRepository.updateUserOrderDetail(orderDetail, modifyOrderDetail.value)) {
                is ApiResult.Success -> isModifyOrderSuccessful.value = true
                is ApiResult.Failure -> errorDialogMessage.value = ApiErrorHandler.handleError(result.error)
            }
        }
    }

    /**
     * Runs the block in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    private fun launchLoading(block: suspend () -> Unit) {
        viewModelScope.launch {
            isLoading.value = true
            try {
                block()
            } finally {
                // Reached through finally, so isLoading is reset even when the block throws or the
                // scope is cancelled.
                isLoading.value = false
            }
        }
    }
}
