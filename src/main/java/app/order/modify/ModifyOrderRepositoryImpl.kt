/*
 * Modifies an existing order through the order service: it checks whether the product is still
 * available, collects delivery calendar dates over several months, and sends the update request.
 * Each public method wraps a private Impl method in try/catch, returning ApiResult.Success or a
 * logged ApiResult.Failure, and rethrows cancellation. The request builders combine the stored
 * Order, mainly its primaryOrderItemDetails, with the edited ModifyOrderDetail. The update request
 * compares the two to fill its change flags. Resources, login state and the service come from Koin
 * and are shared by all calls.
 */
package app.order.modify

import android.content.res.Resources
import app.resources.R
import app.network.constants.Result as ApiResult
import app.api.OrderService
import com.example.shop.app.data.mapping.LocationTypeMapper
import app.cart.model.CountryCode
import app.cart.model.OrderDetailEntry.Order
import app.order.item.OrderItemDetails
import app.delivery.model.DeliveryCalendar
import app.delivery.model.DeliveryRequest
import app.delivery.model.GetModifyOrderDeliveryDatesRequest
import app.delivery.model.GiftMessageDetail
import app.delivery.model.ModifyOrderDetail
import app.delivery.model.ModifyOrderProductAvailabilityRequest
import app.delivery.model.RecipientDetails
import app.delivery.model.UpdateOrderRequest
import com.example.app.core.domain.login.LoginRepository
import app.support.GiftMessageParser
import app.support.convertToFormattedDate
import app.support.createFormatter
import app.support.getEmptyString
import app.support.getFormattedGiftMessage
import app.support.logTagWithException
import app.support.orDefault
import app.support.rules.GiftMessageRules
import app.strings.StringLookup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import java.util.concurrent.CancellationException

class ModifyOrderRepositoryImpl : ModifyOrderRepository, KoinComponent {
    /**
     * Koin's inject() is lazy, so each dependency is resolved on first use rather than when the
     * repository is constructed.
     */
    private val resources: Resources by inject()
    private val loginRepository: LoginRepository by inject()
    private val orderService: OrderService by inject()

    /**
     * Public entry for the availability check; any non-cancellation exception from building the
     * request or from the service call becomes a Failure.
     */
    override suspend fun checkProductAvailabilityForModifyOrder(
        order: Order,
        modifyOrderDetail: ModifyOrderDetail,
    ): ApiResult<Boolean> =
        try {
            ApiResult.Success(checkProductAvailabilityForModifyOrderImpl(order, modifyOrderDetail))
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled caller stops instead of receiving an
            // ApiResult.Failure.
            if (e is CancellationException) throw e
            val error = ApiResult.Failure(e)
            error.logError("ErrorWhileDataParsing")
            error
        }

    /**
     * A null response, or a null isProductAvailable on it, goes through orDefault instead of
     * throwing, so only exceptions lead to a Failure.
     */
    private suspend fun checkProductAvailabilityForModifyOrderImpl(
        order: Order,
        modifyOrderDetail: ModifyOrderDetail,
    ): Boolean {
        val checkProductRequest = buildProductAvailabilityRequest(modifyOrderDetail, order)
        val productAvailabilityForModifyOrderResponse =
            orderService.getProductAvailability(checkProductRequest)
        return productAvailabilityForModifyOrderResponse?.isProductAvailable.orDefault()
    }

    /**
     * The brand and product type decide the separator, which is added as-is. For message "Happy
     * birthday" and sender "Ann" the result is either "Happy birthday - Ann" or "Happy birthday
     * From:Ann", with no space after the colon.
     */
    private fun appendGiftMessageSeparator(
        giftMessageBuilder: StringBuilder,
        brandCode: String,
        productType: String,
    ) {
        val separator =
            if (GiftMessageRules.isGiftMessageViewWithChar180(brandCode, productType)) {
                " - "
            } else {
                " From:"
            }
        giftMessageBuilder.append(separator)
    }

    /**
     * Shared by every month's calendar query, which differ only in startDate. If the order has no
     * primary item details, SKU is null and itemQuantity becomes the text "null" from toString on
     * a null value. The country is sent as an ISO three-letter code.
     */
    private fun buildDeliveryDatesRequest(
        order: Order,
        recipientDetails: RecipientDetails,
        startDate: LocalDate,
        dateFormatter: DateTimeFormatter,
    ): GetModifyOrderDeliveryDatesRequest {
        val itemDetails = order.primaryOrderItemDetails
        return GetModifyOrderDeliveryDatesRequest(
            intOrderNumber = order.intOrderNumber,
            brandCode = order.productBrandCode,
            productSku = itemDetails?.itemNumber,
            locationType = recipientDetails.locationType,
            state = recipientDetails.state,
            country = CountryCode.getCountryISOCode3(recipientDetails.countryCode),
            zipCode = recipientDetails.zipCode,
            itemQuantity = (itemDetails?.quantity).toString(),
            startDate = startDate.format(dateFormatter),
            customerType = loginRepository.getCustomerType(),
            channel = resources.getString(R.string.order_android_user_id),
        )
    }

    /**
     * Reparses the modify form's arrival date from the looked-up pattern into dd-MMM-yy for the
     * request payloads; a null date gives an empty string.
     */
    private fun getDeliveryDate(deliveryDate: String?): String =
        deliveryDate?.convertToFormattedDate(StringLookup.lookupStringFlagged("9156").createFormatter(), "dd-MMM-yy".createFormatter())
            ?: ""

    /**
     * Runs all month queries concurrently and joins them in month order, because the results are
     * awaited in the order the requests were created. With 6 months and 1 month per call, the
     * offsets are 1 through 5, so there are six requests in total.
     */
    private suspend fun getDeliveryDatesForModifyOrderImpl(
        order: Order,
        modifyOrderDetail: ModifyOrderDetail,
        startDate: LocalDate,
    ): List<DeliveryCalendar.CalendarDate> =
        coroutineScope {
            // The first query has no try/catch. If it fails, coroutineScope cancels the other
            // month queries and the exception reaches the public wrapper as a Failure.
            val initialDeliveryDates = async { getModifyOrderDeliveryDates(modifyOrderDetail, order, startDate) }
            // One request per following month, each starting on the first day of that month
            val deferredDeliveryDates =
                (MONTHS_PER_CALL until DELIVERY_CALENDAR_NUMBER_OF_MONTHS step MONTHS_PER_CALL)
                    .map { monthOffset ->
                        async {
                            // A start on the 17th covers the rest of that month in the first
                            // query. Offset 1 then asks from the 1st of the next month, offset 2
                            // from the 1st of the month after, and so on.
                            val queryMonth = startDate.plusMonths(monthOffset).with(TemporalAdjusters.firstDayOfMonth())
                            try {
                                getModifyOrderDeliveryDates(modifyOrderDetail, order, queryMonth)
                            } catch (cause: Exception) {
                                logTagWithException(
                                    TAG,
                                    StringLookup.lookupStringFlagged("9067") + queryMonth + "; ignoring...",
                                    cause,
                                )
                                // A failed later month adds no dates but does not discard the
                                // months that did load.
                                emptyList()
                            }
                        }
                    }
            (
                initialDeliveryDates.await() +
                    deferredDeliveryDates.flatMap { it.await() }
            ).toList()
        }

    /**
     * Returns "No Gift Message" when there are no details or the no-message flag is set. Otherwise
     * it builds message, separator and sender. The separator is added only when a message was
     * already appended, so a sender alone yields just the name. If both message and sender are
     * blank, the result is an empty string rather than the placeholder.
     */
    private fun getGiftMessage(
        productBrandCode: String,
        productType: String,
        enteredGiftMessageDetail: GiftMessageDetail?,
    ): String =
        enteredGiftMessageDetail?.takeIf {
            !it.isNoGiftMessageEntered.orDefault()
        }?.let { giftMessageDetails ->
            buildString {
                giftMessageDetails.giftMessage
                    ?.takeIf { it.isNotBlank() }
                    ?.let { giftMessage ->
                        append(GiftMessageParser.replaceNewLineAndPipe(giftMessageDetails.giftMessage))
                    }
                giftMessageDetails.giftMessageSenderName
                    ?.takeIf { it.isNotBlank() }
                    ?.let { sender ->
                        if (isNotEmpty()) {
                            appendGiftMessageSeparator(
                                giftMessageBuilder = this,
                                brandCode = productBrandCode,
                                productType = productType,
                            )
                        }
                        append(giftMessageDetails.giftMessageSenderName)
                    }
            }
        } ?: "No Gift Message"

    /**
     * Maps the recipient's location type display name to the numeric id the requests expect.
     */
    private fun getLocationTypeId(locationType: String): Int = LocationTypeMapper.getLocationTypeIdUsingLocationDisplayName(locationType)

    /**
     * One calendar query. The formatter is fixed to Locale.ENGLISH, so month abbreviations in
     * startDate do not follow the device locale. A null calendar gives an empty list.
     */
    private suspend fun getModifyOrderDeliveryDates(
        modifyOrderDetail: ModifyOrderDetail,
        order: Order,
        startDate: LocalDate,
    ): List<DeliveryCalendar.CalendarDate> {
        val dateFormatter = DateTimeFormatter.ofPattern("dd-MMM-yy", Locale.ENGLISH)
        val request = buildDeliveryDatesRequest(order, modifyOrderDetail.recipientDetails, startDate, dateFormatter)
        val deliveryCalendar = orderService.getDeliveryDatesForModifyOrder(request)
        return deliveryCalendar?.deliveryDates ?: emptyList()
    }

    /**
     * Rebuilds the stored gift message in the same shape as the edited one so the two can be
     * compared for changes.
     */
    private fun getOriginalGiftMessageDetail(orderItemDetails: OrderItemDetails?): GiftMessageDetail =
        GiftMessageDetail(
            isNoGiftMessageEntered = orderItemDetails?.isNoGiftMessageEntered.orDefault(),
            giftMessage = orderItemDetails?.getEnteredGiftMessage().getFormattedGiftMessage(),
            giftMessageSenderName = orderItemDetails?.getEnteredGiftMessageSenderName(),
        )

    /**
     * Local date-time without a zone or offset, to millisecond precision.
     */
    private fun currentTimestamp(): String = LocalDateTime.now().format("yyyy-MM-dd'T'HH:mm:ss.SSS".createFormatter())

    /**
     * The edited detail's giftMessage is replaced by its formattedGiftMessage so that both sides
     * are compared in formatted form. A null edited detail makes copy return null, which never
     * equals the non-null original, so it counts as changed.
     */
    private fun isGiftMessageChanged(
        order: Order,
        newGiftMessageDetails: ModifyOrderDetail,
    ): Boolean {
        val originalGiftMessageDetail = getOriginalGiftMessageDetail(order.primaryOrderItemDetails)
        val newGiftMessageDetail = newGiftMessageDetails.giftMessageDetail
        return originalGiftMessageDetail !=
            newGiftMessageDetail?.copy(
                giftMessage = newGiftMessageDetail.formattedGiftMessage,
            )
    }

    /**
     * Chooses the message in three cases. If it changed, it is rebuilt from the edit. If it is
     * unchanged and the stored item had the no-message flag, an empty string is sent. Otherwise
     * the stored item's giftMessage is sent unchanged.
     */
    private fun buildUpdateOrderRequest(
        order: Order,
        modifyOrderDetail: ModifyOrderDetail,
    ): UpdateOrderRequest {
        val isGiftMessageChanged = isGiftMessageChanged(order, modifyOrderDetail)
        val recipientDetails =
            modifyOrderDetail.recipientDetails
        val orderDetailItems = order.primaryOrderItemDetails
        val giftMessage =
            if (isGiftMessageChanged) {
                getGiftMessage(
                    order.productBrandCode.orEmpty(),
                    order.productType.orEmpty(),
                    modifyOrderDetail.giftMessageDetail,
                )
            } else if (orderDetailItems?.isNoGiftMessageEntered.orDefault()) {
                getEmptyString()
            } else {
                orderDetailItems?.giftMessage
            }
        return UpdateOrderRequest(
            orderId = order.orderNumber,
            brandId = order.productBrandCode.orEmpty(),
            brandOrderId = order.intOrderNumber,
            deliveryDate = getDeliveryDate(modifyOrderDetail.arrivesOnDate),
            message = giftMessage.orEmpty(),
            recipientDetailRequest =
                UpdateOrderRequest.RecipientDetailRequest(
                    firstName = recipientDetails.firstName,
                    lastName = recipientDetails.lastName,
                    locationTypeId = getLocationTypeId(recipientDetails.locationType.orEmpty()).toString(),
                    company = recipientDetails.businessName,
                    addressLine1 = recipientDetails.addressLine1,
                    addressLine2 = recipientDetails.addressLine2.orEmpty(),
                    addressLine3 = recipientDetails.addressLine3.orEmpty(),
                    cityName = recipientDetails.cityName,
                    state = recipientDetails.state,
                    zipCode = recipientDetails.zipCode,
                    country = recipientDetails.countryCode,
                    phoneNumber = recipientDetails.phoneNumber,
                ),
            timestamp = currentTimestamp(),
            channel =
                resources.getString(R.string.order_android_user_id),
            sequenceNumber = orderDetailItems?.sequenceNumber,
            recipientSeqNumber = orderDetailItems?.recipientSeqNumber,
            fieldChangesRequest =
                UpdateOrderRequest.FieldChangesRequest(
                    isRecipientAddressChange = order.recipientDetails != modifyOrderDetail.recipientDetails,
                    isDeliveryDateChange = !orderDetailItems?.arrivesOnDate?.equals(modifyOrderDetail.arrivesOnDate, ignoreCase = true).orDefault(),
                    isCardMessageChange = isGiftMessageChanged,
                ),
            bcsOrderNumber = order.bcsOrderNumber.orEmpty(),
        )
    }

    /**
     * A single looked-up string stands in for a missing SKU, location type or brand code. A null
     * or blank promotion code is sent as null.
     */
    private fun buildProductAvailabilityRequest(
        modifyOrderDetail: ModifyOrderDetail,
        order: Order,
    ): ModifyOrderProductAvailabilityRequest {
        val orderItemDetails = order.primaryOrderItemDetails
        val fallbackValue = StringLookup.lookupStringFlagged("9155")
        return ModifyOrderProductAvailabilityRequest(
            zipCode = modifyOrderDetail.recipientDetails.zipCode,
            productSku = orderItemDetails?.itemNumber ?: fallbackValue,
            locationTypeId =
                getLocationTypeId(modifyOrderDetail.recipientDetails.locationType ?: fallbackValue),
            brandId = orderItemDetails?.brandCode ?: fallbackValue,
            deliveryDate = getDeliveryDate(modifyOrderDetail.arrivesOnDate),
            promoCode = order.promotionCode.takeIf { !it.isNullOrBlank() },
        )
    }

    /**
     * Builds the update request from the stored order and the edits, then sends it in one service
     * call.
     */
    private suspend fun updateUserOrderDetailImpl(
        order: Order,
        modifyOrderDetail: ModifyOrderDetail,
    ): DeliveryRequest {
        val updateOrderRequest = buildUpdateOrderRequest(order, modifyOrderDetail)
        return orderService.updateUserOrderDetail(updateOrderRequest)
    }

    /**
     * Public entry for the delivery calendar; a Failure here means the first month's query or the
     * setup failed, since later months recover on their own.
     */
    override suspend fun getDeliveryDatesForModifyOrder(
        order: Order,
        modifyOrderDetail: ModifyOrderDetail,
        startDate: LocalDate,
    ): ApiResult<List<DeliveryCalendar.CalendarDate>> =
        try {
            ApiResult.Success(getDeliveryDatesForModifyOrderImpl(order, modifyOrderDetail, startDate))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val error = ApiResult.Failure(e)
            error.logError(StringLookup.lookupStringFlagged("9158"))
            error
        }

    /**
     * Public entry for submitting the modification; failures are logged under the same fixed tag
     * as the availability check.
     */
    override suspend fun updateUserOrderDetail(
        order: Order,
        modifyOrderDetail: ModifyOrderDetail,
    ): ApiResult<DeliveryRequest> =
        try {
            ApiResult.Success(updateUserOrderDetailImpl(order, modifyOrderDetail))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val error = ApiResult.Failure(e)
            error.logError("ErrorWhileDataParsing")
            error
        }

    private companion object {
        const val TAG = "MMOOrderRepositoryImpl"
        /**
         * Six months are covered in total, one month per query.
         */
        const val DELIVERY_CALENDAR_NUMBER_OF_MONTHS = 6
        const val MONTHS_PER_CALL = 1L
    }
}
