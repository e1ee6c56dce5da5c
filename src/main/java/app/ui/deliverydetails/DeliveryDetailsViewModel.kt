/*
 * Backs a delivery details screen for the cart. It copies the cart repository's recipients into
 * its own StateFlow, sums item quantities, and fetches delivery time windows for each cart item,
 * keeping one sorted and filtered entry per item in dtwResponseList. The edit calls open dialogs
 * through NavigationHelper on the event bus and store the chosen item in
 * selectedCartItemForDeliveryDate. The update calls then send that item's cartItemId, so an edit
 * call has to come before its matching update. Most user actions set isLoading while a request
 * runs and post failure text to errorMessage.
 */
package app.ui.deliverydetails

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.AddGreetingRequest
import app.cart.model.AnalyticsEvent
import app.cart.model.GiftMessage
import app.network.constants.Result
import app.cart.model.AnalyticsParam
import app.cart.model.CartModels
import app.cart.model.DTWOptionsResponse as DtwOptionsResponse
import app.cart.model.GetCalendarResponse
import app.cart.model.Personalization
import app.cart.model.ProductDeliveryType
import app.cart.model.ShippingMethodsResponse
import app.cart.model.UpdateDeliveryInfoRequest
import app.cart.model.UpdateDeliveryTimeRequest
import app.cart.model.UpdateShippingMethodRequest
import app.cart.CartRepository
import app.network.ApiErrorHandler
import app.ui.personalize.ProductDetailsByPartNumberUseCase
import app.support.AnalyticsTracker
import app.support.EventStream
import app.support.SingleLiveEvent
import app.support.events.EventBusHelper
import app.support.parseLocalDateFlexible
import app.main.helpers.events.NavigationHelper
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import app.strings.StringLookup
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

/**
 * isQuickPayCheckout is not used for any decision here; it is only passed on in the bundles for
 * the delivery date selector screens.
 */
class DeliveryDetailsViewModel(val isQuickPayCheckout: Boolean = false) : ViewModel() , KoinComponent {
    /**
     * These dependencies are resolved lazily through Koin on first use, so the KoinComponent
     * context must be started before any method touches them.
     */
    private val checkoutRepository: CartRepository by inject()
    private val productDetailsByPartNumberUseCase: ProductDetailsByPartNumberUseCase by inject()
    private val eventBus: EventStream by inject()
    private val objectMapper: ObjectMapper by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Set to true when a request starts and back to false when its result arrives.
     */
    val isLoading = MutableStateFlow(false)
    /**
     * Holds one-shot error texts for the screen; a null value means there is no message.
     */
    val errorMessage = SingleLiveEvent<String?>()

    /**
     * Kept in step with the repository by the first collector in init, with a null list turned
     * into an empty one.
     */
    val recipients = MutableStateFlow<List<CartModels.Recipient>>(emptyList())
    /**
     * Read only in updateDeliveryDate, where it becomes flexOptionId in the request.
     */
    val selectedFlexOptionId: MutableStateFlow<String?> = MutableStateFlow(null)
    val selectedFlexVariantId: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Read only in updateDeliveryDate, where its optionKey becomes flexOptionKey.
     */
    val selectedFlexDetailsOption: MutableStateFlow<GetCalendarResponse.FlexDetailsOption?> = MutableStateFlow(null)
    /**
     * Holds at most one entry per cartItemId, because getDeliveryTimeData replaces any older entry
     * for the same item.
     */
    val dtwResponseList = MutableStateFlow<List<DtwOptionsResponse>>(emptyList())
    /**
     * Written by the edit calls; the update calls read its cartItemId, which is null if no edit
     * call has run.
     */
    private val selectedCartItemForDeliveryDate = MutableStateFlow<CartModels.CartItem2?>(null)
    /**
     * Filled by onEditDeliveryDate so that a later updateDeliveryDate can work out the delivery
     * SLA from the same calendar.
     */
    private val calendarDetails : MutableStateFlow<GetCalendarResponse.CalendarDetails?> = MutableStateFlow(null)

    /**
     * Sums quantities across every recipient and item. For example, one recipient holding items of
     * quantity 2 and 1 plus another holding quantity 3 gives 6. The flow starts eagerly and holds
     * 0 until recipients emit.
     */
    val cartItemCount: StateFlow<Int> = recipients.map { loadedRecipients ->
        val total = loadedRecipients.sumOf { recipient ->
            recipient.cartItems.sumOf { item ->
                item.itemInfo.quantity
            }
        }
        total
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    init {
        // Starts two child coroutines in viewModelScope. The first feeds recipients, and the
        // second reacts to every new recipients value.
        viewModelScope.launch {
            // Mirror the repository's recipients into this screen's state
            launch {
                checkoutRepository.recipients.collect { loadedRecipients ->
                    recipients.value = loadedRecipients ?: emptyList()
                }
            }
            // Load the delivery time windows for every cart item shown
            launch {
                // Each distinct recipients list triggers a fresh window fetch for every cart item.
                // StateFlow skips a value equal to the current one, so an unchanged list does not
                // cause a refetch.
                recipients.collect { loadedRecipients ->
                    loadedRecipients.forEach { recipient ->
                        recipient.cartItems.forEach { cartItem ->
                            getDeliveryTimeData(cartItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * The string must be in ISO_LOCAL_DATE_TIME form, or parse throws DateTimeParseException. Only
     * the date part is compared with the device's current date.
     */
    private fun isToday(deliveryDateStr: String): Boolean {
        val deliveryDateTime = LocalDateTime.parse(deliveryDateStr, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        val today = LocalDate.now()
        return today.isEqual(deliveryDateTime.toLocalDate())
    }


    /**
     * Orders options by startTime with compareValues, so options with a null startTime come first.
     * A null receiver or null options list gives null or null options back.
     */
    private fun DtwOptionsResponse?.sortOptions(): DtwOptionsResponse? {

        val sortedOptions = this?.options?.sortedWith { first, second ->
            compareValues(first.startTime, second.startTime)
        }
        return this?.copy(options = sortedOptions)
    }

    // On the current day only time windows that have not started yet are kept
    private fun filterOptionsForDate(date: String, sortedDeliveryTimeResponse: DtwOptionsResponse?): DtwOptionsResponse? {

        val deliveryDate = date.let {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH)
            dateFormat.parse(it)
        } ?: return null

        val currentCal = Calendar.getInstance()
        val hours = currentCal.get(Calendar.HOUR_OF_DAY)
        val minutes = currentCal.get(Calendar.MINUTE)
        // Encodes the current clock time as an HHMM integer. At 14:05 this gives 1405, so a window
        // starting at "1500" is kept and one starting at "1330" is dropped.
        val currentTime = hours * 100 + minutes

        val isToday = isToday(date)


        // For today, options with a null, empty or non-numeric startTime are kept. For other dates
        // every option is kept, and a null response becomes an empty options list.
        val updatedOptions: List<DtwOptionsResponse.DtwOption> = if (isToday) {
            sortedDeliveryTimeResponse?.options?.filter { option ->
                if (option.startTime?.isEmpty() == true) {
                    // Keep options with an empty start time
                    true
                } else {
                    val optionStartTime = option.startTime?.toIntOrNull() ?: return@filter true
                    currentTime < optionStartTime
                }
            } ?: emptyList()
        } else {
            sortedDeliveryTimeResponse?.options ?: emptyList()
        }

        // copy keeps every other field of the response, but the result is null when the input
        // response is null.
        val updatedDeliveryTimeResponse: DtwOptionsResponse? = sortedDeliveryTimeResponse?.copy(options = updatedOptions)

        return updatedDeliveryTimeResponse
    }

    /**
     * Opens the personalization dialog with the loaded personalization data and the id of the item
     * it belongs to.
     */
    private fun showPersonalizationDialog(cartItemId: String, personalizeGiftData: Personalization?) {
        NavigationHelper.showDialog(
            eventBus, R.id.dialog_personalize_gift,
            bundleOf(
                "personalizeGiftData" to personalizeGiftData,
                "cartItemId" to cartItemId,
                StringLookup.lookup("9998") to true
            )
        )
    }

    /**
     * Each call starts its own coroutine, so the windows for all items load at the same time. A
     * failed fetch, or an item with no delivery date, leaves dtwResponseList unchanged.
     */
    private suspend fun getDeliveryTimeData(cartItem: CartModels.CartItem2) {
        viewModelScope.launch {
            val result = checkoutRepository.getDTWOptions(cartItem.cartItemId)
            if (result is Result.Success) {
                val dtwResponse = result.value.sortOptions()
                val deliveryDate = cartItem.getDeliveryInfo()?.deliveryDate?.toString()

                if (!deliveryDate.isNullOrBlank()) {
                    val filteredResponse = filterOptionsForDate(deliveryDate, dtwResponse)
                    val existingList = dtwResponseList.value.toMutableList()
                    // Skips the update when an equal filtered response is already stored.
                    // Otherwise the item's older entry is removed before the new one is added,
                    // which keeps one entry per item.
                    if (!existingList.contains(filteredResponse)) {
                        if (filteredResponse != null) {
                            existingList.removeAll { it.cartItemId == cartItem.cartItemId }
                            existingList.add(filteredResponse)
                        }
                        dtwResponseList.value = existingList
                    }
                }
            }
        }
    }

    /**
     * Sends the parent product code, or an empty string if there is none, together with the item's
     * existing personalization lines. Success opens the personalization dialog and Failure shows
     * its message.
     */
    fun getPersonalizationProductDetails(cartItem: CartModels.CartItem2) {
        viewModelScope.launch {
            isLoading.value = true
            val result = productDetailsByPartNumberUseCase.invoke(
                cartItem.getProduct().parentProductCode ?: "",
                cartItem.getPersonalization()?.personalizationLines)
            when (result) {
                is ProductDetailsByPartNumberUseCase.PersonalizationResult.Success -> {
                    isLoading.value = false
                    showPersonalizationDialog(cartItem.cartItemId, result.personalization)
                }
                is ProductDetailsByPartNumberUseCase.PersonalizationResult.Failure -> {
                    isLoading.value = false
                    errorMessage.value = result.errorMessage
                }
                else -> {}
            }
        }
    }

    /**
     * The delivery type passed to the dialog comes from the product's productType, along with the
     * item's pricing breakdown.
     */
    fun navigateToPriceBreakdownDialog(cartItem: CartModels.CartItem2) {
        NavigationHelper.showDialog(
            eventBus, R.id.dialog_price_breakdown,
            bundleOf(
                "productDeliveryType" to ProductDeliveryType.getProductDeliveryType(cartItem.getProduct().productType),
                StringLookup.lookup("9999") to cartItem.pricingBreakDown
            )
        )
    }

    // Looks up the cached DTW response for [cartItem] and pre-selects the option matching
    // the cart item's existing delivery window before showing the dialog.
    fun onEditDeliveryTime(cartItem: CartModels.CartItem2) {
        dtwResponseList.value.forEach {
            if (it.cartItemId == cartItem.cartItemId) {
                selectedCartItemForDeliveryDate.value = cartItem
                // Marks the option whose dtwId equals the item's current delivery window. If none
                // match, the first option is marked so the dialog opens with a selection. An item
                // with no cached entry, or with empty options, opens no dialog.
                val selectedDeliveryTime = it.options?.map {
                    it.copy(isSelected = it.dtwId == cartItem.getDeliveryInfo()?.deliveryTimeWindow?.dtwId)
                }
                val updatedDtwResponseList = it.copy(options = selectedDeliveryTime)
                updatedDtwResponseList.options?.apply {
                    if (isNotEmpty()) {
                        if (none { it.isSelected }) {
                            firstOrNull()?.isSelected = true
                        }
                        NavigationHelper.showDialog(
                            eventBus, R.id.dialog_delivery_time,
                            bundleOf("delivery_time_data" to updatedDtwResponseList)
                        )
                    }
                }
            }
        }

    }

    // Fetches shipping methods for the PMall cart item and navigates to the date selector
    // with the method list and currently selected delivery SLA.
    fun onEditPMallDeliveryDate(cartItem: CartModels.CartItem2) {
        viewModelScope.launch {
            // The item is stored before the request, so updateShippingMethod can find it once a
            // method is picked in the selector.
            selectedCartItemForDeliveryDate.value = cartItem
            isLoading.value = true
            val result = checkoutRepository.getShippingMethods(cartItem.cartItemId)
            if (result is Result.Success) {
                isLoading.value = false
                NavigationHelper.showDialog(
                    eventBus, R.id.screen_pmall_delivery_date_selector,
                    bundleOf(
                        "shippingMethods" to result.value?.shippingMethodList,
                        "selectedShippingMethodCode" to cartItem.getDeliveryInfo()?.deliverySLA,
                        StringLookup.lookup("9944") to isQuickPayCheckout
                    )
                )
            }
            // ApiErrorHandler turns the error into the text shown, and is given a callback that
            // dismisses the current screen through the event bus.
            if (result is Result.Failure) {
                isLoading.value = false
                errorMessage.value = ApiErrorHandler.handleError(result.error) {
                    NavigationHelper.dismiss(eventBus)
                }
            }
        }
    }

    // Removes the item; once the cart is empty its promotion is dropped and the screen is left.
    fun removeCartItem(cartItemId: String) {
        viewModelScope.launch {
            isLoading.value = true
            val result = checkoutRepository.removeItemFromCart(cartItemId)
            if (result is Result.Success) {
                isLoading.value = false
                // After a removal, an empty item list with applied promotions leads to a request
                // that removes the first promotion's id.
                if (checkoutRepository.items.value.isEmpty()) {
                    checkoutRepository.lastLoadedResponse.value?.appliedPromotions?.let {
                        if (it.isNotEmpty()) {
                            checkoutRepository.removePromo(
                                checkoutRepository.lastLoadedResponse.value?.appliedPromotions?.firstOrNull()?.promotionId ?: ""
                            )
                        }
                    }
                }
                /**
                 * Handle navigation if cart is empty
                 */
                if (checkoutRepository.recipients.value?.isEmpty() == true) NavigationHelper.dismiss(eventBus)
            }
            // Only an HttpException produces a message. Its error body is read on the IO
            // dispatcher and parsed as JSON, and the "message" field is taken. A missing body is
            // read as "{}", and a missing field gives an empty string from Jackson's missing node.
            // Other errors, and failures while parsing, show nothing.
            if (result is Result.Failure) {
                val error = result.error
                isLoading.value = false
                if (error is HttpException) {
                    try {
                        errorMessage.value = withContext(Dispatchers.IO) {
                            val errorBody = error.response()?.errorBody()?.string()
                            objectMapper.readTree(errorBody ?: "{}").path("message").asText()
                        }
                    } catch (e: Exception) {
                        // a failure while reading the error body is ignored
                    }
                }
            }
        }

    }

    // Loads the display calendar, then navigates to the delivery date selector passing the
    // current delivery date, the calendar dates and the isQuickPayCheckout flag.
    fun onEditDeliveryDate(cartItem: CartModels.CartItem2) {
        viewModelScope.launch {
            try {
                selectedCartItemForDeliveryDate.value = cartItem
                isLoading.value = true
                // getDisplayCalendar can throw; that exception goes to the catch below, and
                // finally clears isLoading on both paths.
                val displayCalendar = checkoutRepository.getDisplayCalendar(cartItem)
                calendarDetails.value = displayCalendar
                NavigationHelper.showDialog(
                    eventBus, R.id.screen_delivery_date_selector,
                    bundleOf(
                        StringLookup.lookup("9934") to cartItem.deliveryDateTime,
                        "calendarDates" to calendarDetails.value?.calendarDates?.toTypedArray(),
                        "guaranteedCharge" to calendarDetails.value?.guaranteedCharge,
                        "calendarType" to (calendarDetails.value?.deliveryIndicator ?: ""),
                        StringLookup.lookup("9935") to isQuickPayCheckout
                    )
                )
            } catch (e: Exception) {
                errorMessage.value = ApiErrorHandler.handleError(e) {
                    NavigationHelper.dismiss(eventBus)
                }
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Relies on an earlier onEditDeliveryDate, which sets both the selected item and
     * calendarDetails.
     */
    fun updateDeliveryDate(
        selectedDate: LocalDateTime?,
        calendarDate: GetCalendarResponse.CalendarDate
    ) {
        viewModelScope.launch {
            isLoading.value = true

            val cartItemId = selectedCartItemForDeliveryDate.value?.cartItemId
            // The recipient that owns the selected item supplies locationType, which falls back to
            // an empty string when no recipient matches.
            val cartRecipient = recipients.value.firstOrNull { recipient ->
                recipient.cartItems.any { it.cartItemId == cartItemId }
            }

            // deliverySLA is derived from the chosen calendar date and the cached calendar. Only
            // the first holiday code is sent, and the range start date is parsed and set to the
            // start of its day.
            val updateDeliveryInfoRequest = UpdateDeliveryInfoRequest(
                cartItemId = cartItemId,
                deliveryDate = selectedDate,
                zipCode = selectedCartItemForDeliveryDate.value?.getDeliveryInfo()?.zipCode,
                locationType = cartRecipient?.recipientAddress?.locationType ?: "",
                deliverySLA = calendarDate.getDeliverySLA(calendarDetails.value),
                calculateCart = true,
                flexOptionId = selectedFlexOptionId.value,
                holidayCode = calendarDate.holidayCode?.firstOrNull(),
                deliveryDateType = calendarDate.calendarDateType,
                deliverRangeStartDate = calendarDate.rangeStartDate?.let { parseLocalDateFlexible(it).atStartOfDay() },
                variantId = calendarDate.flexDetails?.variantId,
                flexOptionKey = selectedFlexDetailsOption.value?.optionKey,
            )
            val result = checkoutRepository.updateDeliveryInfo(updateDeliveryInfoRequest)
            if (result is Result.Success) {
                isLoading.value = false
            }
            if (result is Result.Failure) {
                isLoading.value = false
                errorMessage.value = ApiErrorHandler.handleError(result.error) {
                    NavigationHelper.dismiss(eventBus)
                }
            }
        }
    }

    /**
     * Sends the chosen window's dtwId for the item stored by onEditDeliveryTime. A null option
     * sends a null dtwId.
     */
    fun updateDeliveryTime(dtwOption: DtwOptionsResponse.DtwOption?) {
        viewModelScope.launch {
            isLoading.value = true
            val updateDtwOptionsRequest = UpdateDeliveryTimeRequest(
                calculateCart = true,
                cartItemId = selectedCartItemForDeliveryDate.value?.cartItemId,
                dtwId = dtwOption?.dtwId,
            )
            val result = checkoutRepository.updateDTWOptions(updateDtwOptionsRequest)
            if (result is Result.Success) {
                isLoading.value = false
                // Only a successful update is tracked, with the window's name and amount as
                // parameters.
                analyticsTracker.trackEvent(
                    AnalyticsEvent.CHECKOUT_DTW_SELECT,
                    bundleOf(
                        AnalyticsParam.NAME.value to dtwOption?.name,
                        "price" to dtwOption?.amount
                    )
                )
            }
            if (result is Result.Failure) {
                isLoading.value = false
                errorMessage.value = ApiErrorHandler.handleError(result.error) {
                    NavigationHelper.dismiss(eventBus)
                }
            }
        }
    }

    /** Saves the gift message chosen in the gift message dialog on its item, or on every item, and reads the cart again. */
    fun saveGiftMessage(cartItemId: String, giftMessage: GiftMessage, useMessageForAll: Boolean) {
        viewModelScope.launch {
            isLoading.value = true
            // isReload = true asks the repository to read the cart again after the greeting is
            // saved.
            val result = checkoutRepository.saveGreetingMessage(AddGreetingRequest(cartItemId, giftMessage, useMessageForAll), isReload = true)
            // Cleared before the result is checked, so loading ends on both success and failure.
            isLoading.value = false
            if (result is Result.Failure) errorMessage.value = ApiErrorHandler.handleError(result.error) { NavigationHelper.dismiss(eventBus) }
        }
    }

    /**
     * Uses the item stored by onEditPMallDeliveryDate. The method's delivery and range start dates
     * are parsed to the start of their day, and its name, legacy id, display date and message are
     * sent as name and value attributes.
     */
    fun updateShippingMethod(shippingMethod: ShippingMethodsResponse.ShippingMethod) {
        viewModelScope.launch {
            isLoading.value = true
            val updateDeliveryInfoRequest = UpdateShippingMethodRequest(
                cartItemId = selectedCartItemForDeliveryDate.value?.cartItemId,
                deliveryDate = parseLocalDateFlexible(shippingMethod.deliveryDate).atStartOfDay(),
                deliverySLA = shippingMethod.shippingMethodCode,
                deliverRangeStartDate = parseLocalDateFlexible(shippingMethod.rangeStartDate).atStartOfDay(),
                attributes = listOf(
                    CartModels.Attribute("title",shippingMethod.shippingMethodName),
                    CartModels.Attribute("legacyId",shippingMethod.legacyShippingMethod),
                    CartModels.Attribute(StringLookup.lookup("10013"),shippingMethod.displayDeliveryDate.toString()),
                    CartModels.Attribute("description",shippingMethod.shippingMessage),
                ),
            )
            val result = checkoutRepository.updatePMallDeliveryInfo(updateDeliveryInfoRequest)
            if (result is Result.Success) {
                isLoading.value = false
            }
            if (result is Result.Failure) {
                isLoading.value = false
                errorMessage.value = ApiErrorHandler.handleError(result.error) {
                    NavigationHelper.dismiss(eventBus)
                }
            }
        }
    }

    companion object {
        private const val TAG = "DeliveryDetailsViewModel"
    }
}
