/*
 * Drives a cancel-order screen: it reads the orders, total item count, root-level cancel flag and
 * email from saved state, exposes state flows for the chosen reason and button states, and sends a
 * cancel request through the injected order API. A chosen reason flows from
 * updateSelectedCancelOption into cancelReasonMessage and enables the cancel button.
 * onOrderCancelClicked then picks a full-order or item-level request, and launchCancelOrder posts
 * either a formatted charge and success flag, or an error message. Marking orders and tapping the
 * multiple-cancel button reopens this screen with only the marked subset.
 */
package app.ui.cancelorder

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import com.example.app.core.data.repository.profile.ProfileRepository
import app.cart.model.AnalyticsValue as AnalyticsCategory
import app.cart.model.AnalyticsEvent
import app.cart.model.AnalyticsParam
import app.cart.model.CancelOrderRequest
import app.cart.model.OrderDetailEntry.Order
import app.network.ApiErrorHandler
import app.network.constants.Result as ApiResult
import app.strings.StringLookup
import app.support.AnalyticsTracker
import app.support.EventStream
import app.support.mapState
import app.support.navigation.navigate
import app.support.orDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import order.api.OrderApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dependencies come from Koin on first use, while the order data comes only from the saved-state
 * bundle passed to the constructor.
 */
class CancelOrderViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel(),
    KoinComponent {
    private val resources: Resources by inject()
    private val eventBus: EventStream by inject()
    private val orderRepository: OrderApi by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val profileRepository: ProfileRepository by inject()

    val maxCharCount = MutableStateFlow(256)
    val isShowCustomCancelReason = MutableStateFlow(false)
    val cancelReasonMessage = MutableStateFlow<String?>(null)
    val isMultipleOrderCancelButtonEnabled = MutableStateFlow(false)

    val isCancelButtonEnabled = MutableStateFlow(false)
    /**
     * Follows cancelReasonMessage, mapping a null message through orDefault.
     */
    val charCount = cancelReasonMessage.mapState { it?.length.orDefault() }

    val selectedCancelOption = MutableStateFlow<String?>(null)
    val totalCharge = MutableStateFlow("")
    val isOrderCanceledSuccess = MutableStateFlow(false)
    val isLoading = MutableStateFlow(false)
    val errorMessage = MutableLiveData("")
    val cancellationReasonsList: List<String> =
        resources.getStringArray(R.array.cancellation_reasons).toList()

    /**
     * The key must match the "orderProductItemDetail" key that onMultipleOrderCancelClicked writes
     * when it reopens this screen with a subset.
     */
    val orderList by lazy {
        MutableStateFlow(
            savedStateHandle.get<List<Order>>("orderProductItemDetail")
                ?: emptyList()
        )
    }

    /**
     * Read eagerly at construction, which forces orderList to load. The saved list must therefore
     * be non-empty, because first() throws on an empty list.
     */
    private val orderNumber = orderList.value.first().orderNumber

    /**
     * Total item count of the whole order; onOrderCancelClicked compares it with the list size to
     * choose between full and item cancellation.
     */
    private val totalOrderCount by lazy {
        savedStateHandle.get<Int>("orderItemsCount")
    }
    private val isCancelFlagEnabledAtRootLevel by lazy {
        savedStateHandle.get<Boolean>("rootLevelCancelFlag")
    }

    /**
     * A missing "email" entry becomes an empty string; the lazy is not synchronized.
     */
    private val email: String by lazy(LazyThreadSafetyMode.NONE) {
        savedStateHandle.get<String>("email").orEmpty()
    }

    /**
     * Clears isLoading on both branches. A successful response with no total charge counts as
     * failure: its message becomes the error and the user is sent back to order detail.
     */
    private fun launchCancelOrder(
        request: CancelOrderRequest,
        onSuccess: (finalCharges: String) -> Unit,
        onFailure: (message: String) -> Unit
    ) {
        viewModelScope.launch {
            isLoading.value = true
            when (val result = orderRepository.cancelOrder(request)) {
                is ApiResult.Success -> {
                    val response = result.value
                    isLoading.value = false
                    val finalCharges = response.totalCharge
                    if (finalCharges.isNullOrEmpty()) {
                        onFailure(response.message)
                        navigateToOrderHistory()
                    } else {
                        onSuccess(finalCharges)
                    }
                }
                is ApiResult.Failure -> {
                    isLoading.value = false
                    errorMessage.value = ApiErrorHandler.handleError(result.error)
                }
            }
        }
    }

    private fun cancelFullOrder(orderNumber: String, cancelReasonMsg: String?, userId: String) {
        cancelOrderRequest(orderNumber, cancelReasonMsg, userId)
    }
    /**
     * The charge string must parse as a double. For example, "12.5" is formatted through
     * template_price_plain before isOrderCanceledSuccess turns true.
     */
    private fun submitCancelRequest(request: CancelOrderRequest){
        launchCancelOrder(
            request = request,
            onSuccess = { finalCharges ->
                val formattedCharge =
                    resources.getString(R.string.template_price_plain, finalCharges.toDouble())

                totalCharge.value = formattedCharge
                isOrderCanceledSuccess.value = true
            },
            onFailure = {
                errorMessage.value = it
            }
        )
    }

    private fun trackCancelSubmitClick() {
        analyticsTracker.trackEvent(
            AnalyticsEvent.MODIFY_ORDER_CANCEL_SUBMIT_CLICK, bundleOf(
                AnalyticsParam.CATEGORY.value to AnalyticsCategory.MMO.value,
                AnalyticsParam.USER_TYPE.value to profileRepository.getCustomerType()
            )
        )
    }


    /**
     * Only item cancellation sends intOrderNumber, and it is taken from the first order in the
     * list. Email is passed by position as the second constructor argument.
     */
    private fun cancelOrderRequest(
        orderNumber: String,
        cancelReasonMsg: String?,
        userId: String,
        isItemCancellation: Boolean = false
    ) {
        val itemOrderNumber = if (isItemCancellation)
            orderList.value.firstOrNull()?.intOrderNumber else null

        val request = CancelOrderRequest(
            orderNumber = orderNumber,
            email,
            intOrderNumber = itemOrderNumber,
            user = userId,
            reason = cancelReasonMsg
        )

        submitCancelRequest(request)
    }

    /**
     *This function will cancel multiple order cancel request.
     */
    private fun cancelSelectedItems(orderNumber: String, cancelReasonMsg: String?, userId: String) {
        cancelOrderRequest(orderNumber, cancelReasonMsg, userId, isItemCancellation = true)
    }

    /**
     * Feeds onMultipleOrderCancelClicked, which forwards only these orders.
     */
    private fun getOrdersMarkedForCancel() = orderList.value.filter { it.isOrderMarkedForCancel }

    /**
     * This Method get called to check all orders are marked for cancel or not.
     * @return Boolean it returns true/ false
     */
    fun isAllOrdersMarkedForCancel(): Boolean =
        orderList.value.all { it.isOrderMarkedForCancel }

    /**
     * This Method get called to check if any order is marked for cancel.
     * @return Boolean it returns true/ false
     */
    fun isAnyItemEnabledForCancel(): Boolean =
        orderList.value.any { it.isOrderMarkedForCancel }

    /**
     * This Method get called to check if the root level cancel flag is enabled.
     * @return Boolean it returns true/ false
     */
    fun isCheckBoxEnabledForCancellingAll(): Boolean {
        // A missing flag reads as false.
        return isCancelFlagEnabledAtRootLevel == true
    }

    /**
     * This Method get called to update all orders markedForCancel flag true/false,
     * based on the check box is checked or unchecked.
     */
    fun markAllOrdersForCancel(isChecked: Boolean) {
        // copy builds new Order instances and the whole list is replaced, so orderList emits a new
        // value instead of being changed in place.
        val orders = orderList.value.map { order ->
            order.copy(isOrderMarkedForCancel = isChecked)
        }
        orderList.value = orders
        // Unchecking all orders in a non-empty list disables the button; an empty list always
        // leaves it disabled.
        isMultipleOrderCancelButtonEnabled.value = isAnyItemEnabledForCancel()
    }

    /**
     * This Method get called to navigate user to the Order Detail Screen
     */
    fun navigateToOrderHistory() {
        // The destination receives the order number read at construction.
        eventBus.navigate(
            R.id.action_cancel_order_to_order_detail, bundleOf(
                StringLookup.resolve("11244") to orderNumber
            )
        )
    }

    /**
     * This Method get called when user clicks on the cancel order button
     * for the items marked for cancel.
     */
    fun onMultipleOrderCancelClicked() {
        val listOfOrderDetail = getOrdersMarkedForCancel()
        // Reopens the cancel screen with only the marked orders but the original total count. The
        // new instance then sees a smaller list than the total, for example 2 of 5, and cancels
        // items instead of the full order.
        eventBus.navigate(
            R.id.screen_order_cancel,
            bundleOf(
                "email" to email,
                "orderProductItemDetail" to listOfOrderDetail,
                "orderItemsCount" to totalOrderCount,
            )
        )
    }

    fun onOrderCancelClicked() {
        val userId = resources.getString(R.string.order_android_user_id)
        val cancelReasonMsg = cancelReasonMessage.value
        // Set before the request starts; launchCancelOrder sets it again and clears it when the
        // result arrives.
        isLoading.value = true
        val listSize = orderList.value.size
        // Only the listed items are cancelled unless they cover the whole order
        if (totalOrderCount == null || listSize != totalOrderCount) {
            cancelSelectedItems(orderNumber.orDefault(), cancelReasonMsg, userId)
        }else {
            cancelFullOrder(orderNumber.orDefault(), cancelReasonMsg, userId)
        }
        // The analytics event is sent right after the request is launched, not after it completes.
        trackCancelSubmitClick()

    }

    fun updateOrderDataList(orderDetails: List<Order>) {
        orderList.value = orderDetails
        // Keeps the multiple-cancel button in step with the new marks.
        isMultipleOrderCancelButtonEnabled.value = isAnyItemEnabledForCancel()
    }

    fun updateSelectedCancelOption(cancelOption: String) {
        selectedCancelOption.value = cancelOption
        // The "cancelling" prompt and "other" both clear the reason, so the cancel button stays
        // disabled until the user types their own text.
        val cancelReason = if (cancelOption == resources.getString(R.string.label_screen_cancel_order_reason_cancelling)
            || cancelOption == resources.getString(R.string.label_item_cancel_reason_other)
        ) {
            ""
        } else {
            cancelOption
        }
        updateSelectedCancelReason(cancelReason)
        // Only "other" shows the free-text reason field.
        isShowCustomCancelReason.value =
            cancelOption == resources.getString(R.string.label_item_cancel_reason_other)
    }

    fun updateSelectedCancelReason(cancelReason: String) {
        cancelReasonMessage.value = cancelReason
        // Both the free-text field and updateSelectedCancelOption pass through here, so the button
        // is enabled exactly when the reason is non-empty.
        isCancelButtonEnabled.value = cancelReason.length > 0
    }
}
