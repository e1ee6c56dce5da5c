/*
 * Holds the order details screen's state in private mutable flows exposed as read-only StateFlows,
 * and fills them from one suspend call to the order API. loadOrderDetails raises the loading flag,
 * copies the response into the flows, and clears the flag in its finally block. A failure other
 * than cancellation sends the user to the outage screen. The Koin-injected members resolve lazily
 * on first use, but apptimizeRepository is read during construction to set the two native flags.
 * The two tracking methods send an event with a category and the customer type.
 */
package app.ui.orderdetails

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.example.app.core.data.repository.profile.ProfileRepository
import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import app.cart.model.AnalyticsEvent as AnalyticsEvent4
import app.cart.model.AnalyticsParam
import app.cart.model.AnalyticsValue
import app.cart.model.AnalyticsEvent as ModifyOrderAnalyticsEvent
import app.cart.model.OrderDetailEntry
import app.main.helpers.events.navigateTo
import app.order.item.OrderItemDetails
import app.resources.R
import app.support.AnalyticsTracker
import app.support.DialogHost
import app.support.ErrorMessageLiveData
import app.support.OutageType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import order.api.OrderApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.example.app.core.domain.login.LoginRepository

class OrderDetailsScreenViewModel : ViewModel(), KoinComponent {

    private val eventBus: DialogHost by inject()

    private val orderRepository: OrderApi by inject()

    private val loginRepository: LoginRepository by inject()

    private val apptimizeRepository: ApptimizeRepository by inject()

    private val _orderNumber = MutableStateFlow("")
    private val _orderDate = MutableStateFlow("")
    private val _orderEmailAddress = MutableStateFlow("")
    private val _billingDetails = MutableStateFlow<OrderDetailEntry.BillingDetails?>(null)
    private val _isCancelable = MutableStateFlow(false)
    private val _isLoading = MutableStateFlow(false)

    private val analyticsTracker: AnalyticsTracker by inject()

    private val profileRepository: ProfileRepository by inject()

    val isShowApiErrorDialog = ErrorMessageLiveData<Boolean>()
    /**
     * Starts as an empty list rather than null, so it is null only after a load whose response, or
     * its orders, was null.
     */
    private val _orders = MutableStateFlow<List<OrderDetailEntry.Order>?>(listOf())
    /**
     * Publicly mutable, and set to null when the response or its cancelFlag is null.
     */
    val isCancelFlagEnabledAtRootLevel = MutableStateFlow<Boolean?>(false)
    /**
     * Evaluated once, when the view model is constructed, so a later change to the flag is not
     * seen here.
     */
    val isNativeModifyOrder = apptimizeRepository.isShowNativeModifyOrder()
    val isNativeCancelOrder = apptimizeRepository.isShowNativeCancelOrder()

    /*
    * Whether the order details screen was opened from the track order screen.
    * */

    var isFromTrackOrderScreen = false

    val billingDetails: StateFlow<OrderDetailEntry.BillingDetails?>
        get() = _billingDetails
    val orderDate: StateFlow<String>
        get() = _orderDate
    val orderEmailAddress: StateFlow<String>
        get() = _orderEmailAddress
    val orderNumber: StateFlow<String>
        get() = _orderNumber
    val orders: StateFlow<List<OrderDetailEntry.Order>?>
        get() = _orders
    val isCancelable: StateFlow<Boolean>
        get() = _isCancelable
    val isLoading: StateFlow<Boolean>
        get() = _isLoading

    fun goToPdp(orderItemDetails: OrderItemDetails) {
        // Joins brand code and item number with a hyphen, for example "AB" and "123" give
        // "AB-123".
        val brandedSku = "${orderItemDetails.brandCode}-${orderItemDetails.itemNumber}"
        val bundle = bundleOf("productSku" to brandedSku)
        eventBus.navigateTo(R.id.screen_product_detail, bundle)
    }

    /*
    * Loads the order details; on failure the outage screen is shown.
    * */
    suspend fun loadOrderDetails(
        orderNumber: String,
        recipientsZipCode: String? = null,
        billingZipCode: String? = null,
        isGuestUser : Boolean = false
    ) {
        // Set before the request so the screen shows progress, and the finally block resets it on
        // success, failure or cancellation.
        _isLoading.value = true

        try {
            val details =
                orderRepository.loadOrderDetails(orderNumber, recipientsZipCode, billingZipCode)

            _orderNumber.value = orderNumber
            // A null response leaves date and email as empty strings rather than null.
            _orderDate.value = details?.orderPlacedDate ?: ""
            _orderEmailAddress.value = details?.billingDetails?.email ?: ""
            // For guest users the previous billing details value is kept, which is null unless an
            // earlier load set it.
            if (isGuestUser.not()) {
                _billingDetails.value = details?.billingDetails
            }
            _orders.value = details?.orders
            // Shows the error dialog whenever the order list is null or empty, including when the
            // whole response was null.
            isShowApiErrorDialog.value = orders.value.isNullOrEmpty()
            // Comparing with true maps a null response to not cancelable.
            _isCancelable.value = details?.isCompleteOrderCancelable() == true
            isCancelFlagEnabledAtRootLevel.value = details?.cancelFlag
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being treated as a network
            // error.
            throw e
        } catch (e: Exception) {

            e.printStackTrace()

            // Cleared because the outage screen takes over the error display.
            isShowApiErrorDialog.value = false
            eventBus.navigateTo(
                R.id.screen_outage,
                bundleOf("outageType" to OutageType.NETWORK_ERROR)
            )
        } finally {

            _isLoading.value = false
        }
    }

    /**
     * Reads the customer type from profileRepository.
     */
    fun trackModifyOrderCancelClick() {
        analyticsTracker.trackEvent(
            AnalyticsEvent4.MODIFY_ORDER_CANCEL_CLICK,bundleOf(
            AnalyticsParam.CATEGORY.value to AnalyticsValue.MMO.value,
            AnalyticsParam.USER_TYPE.value to profileRepository.getCustomerType()
        )
        )
    }

    /**
     * Reads the customer type from loginRepository, not profileRepository.
     */
    fun trackModifyOrderClickEvent(){
        analyticsTracker.trackEvent(
            ModifyOrderAnalyticsEvent.MODIFY_ORDER_CLICK,bundleOf(
            AnalyticsParam.CATEGORY.value to AnalyticsValue.MMO.value,
            AnalyticsParam.USER_TYPE.value to loginRepository.getCustomerType()
        )
        )
    }
}
