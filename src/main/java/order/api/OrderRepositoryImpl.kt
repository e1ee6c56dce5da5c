/*
 * Fetches order history, order details and order cancellations from OrderService and turns the
 * network models into the app's Order and OrderDetailEntry models. History pages go through
 * mergeOrders, or a flat list, and then through toOrder and toOrderItem. Detail responses go
 * through toOrderDetails, toAddressInfo and toProductItems, which uses getOrderArrivesOnDate and
 * getEstimateDeliveryDate. Callers share the orderHistory and totalPages flows: each successful
 * history load sets totalPages, loadOrderHistory also replaces orderHistory, and a logout or
 * resetOrderHistory empties it. Server date strings are read with one shared date-space-time
 * formatter.
 */
package order.api

import android.content.res.Resources
import app.resources.R
import app.network.constants.Result as ApiResult
import com.example.shop.app.data.mapping.LocationTypeMapper as LocationMapper
import app.cart.model.Brand
import app.cart.model.CancelOrderRequest
import app.cart.model.CancelOrderResponse
import app.cart.model.CountryCode
import app.cart.model.GetOrderDetailsRequest
import app.cart.model.Order
import app.cart.model.Order.DeliveryStatus
import app.cart.model.Order.OrderItemModel
import app.cart.model.Order.OrderType
import app.cart.model.OrderDetailEntry
import app.cart.model.OrderDetailEntry.BillingDetails
import app.cart.model.GetOrderDetailsResponse as OrderDetailsResponse
import app.cart.model.OrderPage
import app.cart.model.OrderStatus
import app.cart.model.CardType as PaymentCardType
import app.cart.model.UserEmail
import app.order.item.DeliveryDateDetails as DeliveryInfo
import app.order.item.FlexDetails
import app.order.item.OrderItemDetails
import app.delivery.model.RecipientDetails as RecipientDetail
import app.api.OrderService
import com.example.app.core.domain.login.LoginRepository
import web.signin.usecase.LoginState
import app.support.DateUtils
import app.support.EMPTY_STRING
import app.support.AppConstants.SPACE
import app.support.orDefault
import app.support.toIntOrDefault
import app.strings.jbf6758ac
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import java.text.ParseException
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.util.Locale
import kotlin.math.abs

/**
 * Dependencies come from Koin through lazy injection. The passportSkus initializer reads
 * resources, so Resources is resolved while the object is being constructed.
 */
class OrderRepositoryImpl: OrderApi, KoinComponent {
    private val globalScope: CoroutineScope by inject()
    private val resources: Resources by inject()
    private val loginRepository: LoginRepository by inject()
    private val orderService: OrderService by inject()
    /**
     * Holds 1 until a history page has loaded. After that, each successful load overwrites it with
     * the body's totalPages.
     */
    private val _totalPages = MutableStateFlow(1)
    /**
     * Reads a local date, a single space, and then a local time. ISO_LOCAL_TIME lets seconds and
     * fractions be left out. toOrder, toOrderItem, the placed date and the actual and planned
     * delivery dates all use it.
     */
    private val dateTimeFormat: DateTimeFormatter = DateTimeFormatterBuilder()
        .append(DateTimeFormatter.ISO_LOCAL_DATE)
        .appendLiteral(' ')
        .append(DateTimeFormatter.ISO_LOCAL_TIME)
        .toFormatter(Locale.ENGLISH)
    /**
     * Holds the two product codes from resources that mark passport items. toOrderItem shows these
     * as delivered and gives them no sentOn date and no tracking number.
     */
    private val passportSkus = setOf(
        resources.getString(R.string.key_cart_passport_product_code),
        resources.getString(R.string.key_cart_passport_product_code_promo)
    )

    /**
     * Holds the last page mapped by loadOrderHistory. Each successful load replaces it rather than
     * appending to it.
     */
    override val orderHistory = MutableStateFlow<List<Order>>(emptyList())
    /**
     * Exposes the same MutableStateFlow object as _totalPages, not a read-only copy.
     */
    override val totalPages = _totalPages

    init {
        // Clear the cached order history once the user is logged out
        globalScope.launch {
            // filterIsInstance passes on only LoggedOut states. The collector therefore runs on
            // every logout for as long as globalScope stays active.
            loginRepository.loginState.filterIsInstance<LoginState.LoggedOut>().collect {
                if (orderHistory.value.isNotEmpty()) {
                    orderHistory.value = emptyList()
                }
            }
        }
    }

    /**
     * Maps one history order: orderPlacedDate fills shippedOn and createdDate fills placedOn, both
     * parsed with dateTimeFormat. A blank parentOrderNumber becomes null, and only items with
     * isDisplayItem set are kept.
     */
    private fun toOrder(orderItem: OrderPage.Order): Order {
        return Order(
            orderNumber = orderItem.orderNumber,
            shippedOn = DateUtils.parseLocalDate(orderItem.orderPlacedDate, dateTimeFormat),
            placedOn = DateUtils.parseLocalDateTime(orderItem.createdDate, dateTimeFormat),
            parentOrderNumber = if (orderItem.parentOrderNumber.isNullOrBlank()) null else orderItem.parentOrderNumber,
            deliveryStatus = toDeliveryStatus(orderItem.status),
            typeOfOrder = getOrderType(orderItem.type),
            orderItems = orderItem.items.filter { it.isDisplayItem }.map { toOrderItem(it) }
        )

    }

    /**
     * Returns null when the response has no orders, and loadOrderDetails then returns null as
     * well. Otherwise each network order maps to one entry order, built from its first recipient
     * profile and that profile's first address. cancelFlagOrderLevel is true only for the exact
     * string "Y", so any other value or null gives false.
     */
    private fun toOrderDetails(details: OrderDetailsResponse): OrderDetailEntry? {
        // Used when the promotion code, the orderID or the formatted placed date is missing.
        val fallback = jbf6758ac.k304859ae("8916")
        if (details.orders.isEmpty()) {
            return null
        }
        val orders = details.orders.map {
            val recipientProfile = it.recipientProfiles.firstOrNull()
            val address = recipientProfile?.addressDetail?.firstOrNull()
            val promotionCode = it.billingProfile?.promotionCode ?: fallback
            OrderDetailEntry.Order(
                orderNumber = it.orderNumber,
                intOrderNumber = it.intOrderNumber,
                brandCode = it.brandCode,
                bcsOrderNumber = it.bcsOrderNumber,
                statusDescription = it.statusDescription,
                recipientDetails = toAddressInfo(recipientProfile, address),
                orderItemDetails = it.items.filter { order -> order.isDisplayItem }.toProductItems(it)?.toMutableList(),
                trackingNumber = it.trackingNumber,
                deliveryLink = it.deliveryLink,
                isRecipientEnable = recipientProfile?.isRecipientEnable.orDefault(),
                cancelFlagOrderLevel = it.cancelFlag == "Y",
                isModifyOrder = it.isModifyOrder,
                promotionCode = promotionCode,
                isPendingUpdate = it.isPendingUpdate.orDefault(),
            )
        }
        // Takes the first order's billing profile, which may be null, for the name, address, email
        // and payment fields. The money totals below instead add up the billing profiles of all
        // orders, and a missing profile or amount adds its orDefault value.
        val billingProfile = details.orders.map { it.billingProfile }.firstOrNull()
        // Looks for a card type whose value equals paymentMethod; no match, or no profile, gives
        // NONE. When toBrandName returns an empty string, paymentMethod falls back to
        // billingPaymentMethod.
        val paymentCardType = PaymentCardType.entries.find { it.value == billingProfile?.paymentMethod } ?: PaymentCardType.NONE
        val billingMode = paymentCardType.toBrandName()
        // The billing address drops blank lines, joins the rest with newlines, and adds a comma
        // only when a profile exists. Lines A, blank, blank, C with state S and zip Z therefore
        // give "A\nC, S Z". subTotal is the sum of price times quantity over every item of every
        // order: price 10 with quantity 2 plus price 5 with quantity 1 gives 25.
        // promotionDiscountAmount uses absolute values, so -5 counts as 5.
        return OrderDetailEntry(
            orderId = details.orderID ?: fallback,
            orders = orders,
            billingDetails = BillingDetails(
                name = "${billingProfile?.firstName.orDefault()} ${billingProfile?.lastName.orDefault()}",
                address = listOf(
                    billingProfile?.addressDetail?.addressLine1.orDefault(),
                    billingProfile?.addressDetail?.addressLine2.orDefault(),
                    billingProfile?.addressDetail?.addressLine3.orDefault(),
                    billingProfile?.addressDetail?.cityName.orDefault()
                ).filter { it.isNotBlank() }.joinToString("\n") +
                    (if (billingProfile == null) EMPTY_STRING else ",") +
                    " ${billingProfile?.addressDetail?.state.orDefault()} ${billingProfile?.addressDetail?.zipCode.orDefault()}",
                email = billingProfile?.emailAddress.orDefault(),
                cardType = paymentCardType,
                thirdPartyType = billingProfile?.billingThirdPartyType,
                paymentMethod = billingMode.ifEmpty { billingProfile?.billingPaymentMethod.orDefault() },
                cardNumber = billingProfile?.cardNumber,
                subTotal = orders.flatMap { it.orderItemDetails.orEmpty() }.sumOf { it.price * it.quantity },
                shippingAndServiceCost = details.orders.map { it.billingProfile }.sumOf { it?.shippingCharge.orDefault() } +
                    details.orders.map { it.billingProfile }.sumOf { it?.serviceCharge.orDefault() },
                tax = details.orders.map { it.billingProfile }.sumOf { it?.tax.orDefault() },
                deliveryFee = details.orders.map { it.billingProfile }.sumOf { it?.deliveryFee.orDefault()},
                bottleFee = details.orders.map { it.billingProfile }.sumOf { it?.bottleFee.orDefault()},
                orderTotal = details.orders.map { it.billingProfile }.sumOf { it?.totalCharge.orDefault()},
                promotionDiscountAmount = details.orders.map { it.billingProfile }.sumOf { it?.promotionDiscountAmount?.let { amount -> abs(amount) }.orDefault() },
                giftCardAmount = details.orders.map { it.billingProfile }.sumOf { it?.giftCardAmount.orDefault() },
                isCompletePaymentDoneUsingGiftCard = billingProfile?.isCompletePaymentDoneUsingGiftCard.orDefault(),
                isGiftCardApplied = billingProfile?.isGiftCardApplied.orDefault(),
                giftCardNumber = billingProfile?.giftCardNumber
            ),
            isModifyOrder = details.isModifyOrder,
            orderPlacedDate = try {
                // The first order's placed date is parsed with dateTimeFormat and then formatted
                // as a long date. A null at either step gives fallback.
                DateUtils.formatLongDate(DateUtils.parseLocalDate(details.orders.firstOrNull()?.orderPlacedDate, dateTimeFormat)) ?: fallback
            } catch (e: DateTimeParseException) {
                // A parse failure gives EMPTY_STRING, not fallback.
                EMPTY_STRING
            },
            cancelFlag = details.cancelFlag

        )
    }

    /**
     * Either argument may be null. Missing fields then become empty strings or orDefault values,
     * except addressLine2, which stays null. A missing country code defaults to the US server name
     * before it is converted to a two-letter ISO code. A numeric addressType is passed to
     * LocationMapper, and the raw addressType is kept when the mapper returns null. The phone is
     * the first number of the first phone entry.
     */
    private fun toAddressInfo(
        details: OrderDetailsResponse.RecipientProfile?,
        addressDetail: OrderDetailsResponse.AddressDetail?
    ): RecipientDetail {
        return RecipientDetail(
            addressLine1 = addressDetail?.addressLine1 ?: "",
            addressLine2 = addressDetail?.addressLine2,
            addressLine3 = addressDetail?.addressLine3 ?: "",
            cityName = addressDetail?.cityName ?: "",
            state = addressDetail?.state.orDefault(),
            countryCode = CountryCode.getCountryISOCode2(addressDetail?.countryCode.orDefault(
                CountryCode.US.toServerName())),
            zipCode = addressDetail?.zipCode.orDefault(),
            firstName = details?.firstName.orDefault(),
            lastName = details?.lastName.orDefault(),
            businessName = details?.businessName.orDefault(),
            locationType = LocationMapper.getLocationTypeDisplayName(addressDetail?.addressType?.toIntOrNull()) ?: addressDetail?.addressType,
            phoneNumber = details?.phones?.firstOrNull()?.phone?.firstOrNull()?.number.orDefault(),
        )
    }

    /**
     * Maps one history item. recipient joins the first and last names with a space, putting
     * fallback in for either missing part. It is null only when that joined text is blank.
     */
    private fun toOrderItem(item: OrderPage.Item): OrderItemModel {
        val fallback = jbf6758ac.k304859ae("8917")
        val recipientName = "${item.recpFirstName ?: fallback} ${item.recpLastName ?: fallback}"
        return OrderItemModel(
            productSku = item.productSku,
            productName = item.productName,
            brand = Brand.getBrandByCode(item.productBrand),
            imageUrl = item.prdImgCtg,
            recipient = recipientName
                .takeIf { it.isNotBlank() },
            // Passport products are always shown as delivered
            status = when {
                passportSkus.contains(item.productSku) -> DeliveryStatus.DELIVERED
                else -> toDeliveryStatus(item.status)
            },
            sentOn = if (passportSkus.contains(item.productSku)) null else {
                try {
                    // Reads the full date-time layout. LocalDate.parse with dateTimeFormat keeps
                    // only the date part.
                    LocalDate.parse(item.estimatedDeliveryDate, dateTimeFormat)
                } catch (e: Exception) {
                    try {
                        // Reads a month-and-year value in MMM-yyyy form by putting day 01 in
                        // front, so the result is the first day of that month. A null date becomes
                        // the fallback text, and any failure leaves sentOn null.
                        val formatter = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH)
                        LocalDate.parse("01-${item.estimatedDeliveryDate ?: fallback}", formatter)
                    } catch (e: Exception) {
                        null
                    }
                }
            },
            trackingNumber = if (passportSkus.contains(item.productSku)) null else {
                item.trackingNumber
            },
            statusDescription = item.statusDescription?.takeIf { it.isNotBlank() },
            deliveryInfo = item.run {
                DeliveryInfo(
                    estimatedDeliveryDate = estimatedDeliveryDate,
                    arrivalStartDate = arrivalStartDate,
                    arrivalEndDate = arrivalEndDate
                )
            },
            flexDetails = item.takeIf { !it.flexDate.isNullOrBlank() }?.let {
                FlexDetails(
                    flexDate = it.flexDate.orDefault(),
                    flexMessage = it.flexMessage,
                    flexGuaranteedFlag = it.flexGuaranteedFlag
                )
            },
            estimateDeliveryDate = item.estimatedDeliveryDate?.let {
                DateUtils.parseLocalDateTime(
                    it,
                    dateTimeFormat
                )
            }
        )
    }

    /**
     * Turns an estimated delivery string into a local date in the device's time zone. Null or
     * empty input, or input that fails both parses, gives null.
     */
    private fun getEstimateDeliveryDate(date: String?): LocalDate? {
        if (date.isNullOrEmpty()) {
            return null
        }
        return try {
            val offsetDateTime = try {
                // Try parsing as ISO format with timezone offset
                OffsetDateTime.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            } catch (e: DateTimeParseException) {
                // Fallback for dates without an offset, read as UTC
                val newDate: String = date
                    .replace(" ", jbf6758ac.k304859ae("8918"))
                    .plus("+00:00")
                // The rebuilt text must be a full ISO offset date-time, or this second parse
                // throws and the outer catch returns null.
                OffsetDateTime.parse(newDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            }

            // Converting to the system zone can move the calendar date. For example, 23:00 at
            // +00:00 becomes 01:00 the next day in a zone at +02:00.
            offsetDateTime.atZoneSameInstant(ZoneId.systemDefault())
                .toLocalDate()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Prefers the actual delivery date, then the estimated one, then the planned delivery date
    private fun getOrderArrivesOnDate(item: OrderDetailsResponse.OrderItem, estimatedDeliveryDate:String?):String? {
        // Each step returns as soon as it produces text, always in the full-month-name,
        // two-digit-day, year layout. The actual and planned dates are read with dateTimeFormat.
        // For the estimated date, the offset-aware parse is tried first and a month-year reading
        // second. When every source is blank or unreadable, the result is null.
        return try {
            if (item.actualDeliveryDate.isNullOrBlank().not()){
                DateUtils.convertToFormattedDate(
                    dateStr = item.actualDeliveryDate,
                    inputFormatter = dateTimeFormat,
                    outputFormatter = DateTimeFormatter.ofPattern("MMMM dd, yyyy")
                )?.let { return it }
            }
            if (estimatedDeliveryDate.isNullOrBlank().not()) {
                (getEstimateDeliveryDate(estimatedDeliveryDate)?.format(
                    DateTimeFormatter.ofPattern(
                        "MMMM dd, yyyy"
                    )
                ) ?: DateUtils.convertToFormattedDate(estimatedDeliveryDate , DateUtils.createFormatter("MMM-yyyy"), DateTimeFormatter.ofPattern("MMMM dd, yyyy")))
                    ?.let { return it }
            }
            if (item.deliveryDate.isNullOrBlank().not()) {
                DateUtils.convertToFormattedDate(
                    dateStr = item.deliveryDate,
                    inputFormatter = dateTimeFormat,
                    outputFormatter = DateTimeFormatter.ofPattern("MMMM dd, yyyy")
                )?.let { return it }
            }
            null
        }catch (e: ParseException){
            e.printStackTrace()
            null
        }
    }

    /**
     * "FPT" and the code from jbf6758ac map to their order types. Anything else, including null,
     * gives UN_KNOWN.
     */
    private fun getOrderType(orderType: String?): OrderType {
        return when (orderType) {
            "FPT" -> OrderType.FPT
            jbf6758ac.k304859ae("8919") -> OrderType.GPT
            else -> OrderType.UN_KNOWN
        }
    }

    /**
     * Reads the email of the current profile from loginRepository. Returns null when no profile is
     * loaded.
     */
    private fun getEmail(): String? {
        val userProfile = loginRepository.userProfile.value
        return userProfile?.email
    }

    // Combines the orders of a group into the first one, carrying the items of all of them
    private fun mergeOrders(orders: List<OrderPage.Order>): OrderPage.Order {
        // orders.first() throws on an empty list, so every group passed in must hold at least one
        // order.
        val orderCount = orders.size
        val firstItem = orders.first()
        return when (orderCount) {
            1 -> firstItem
            else -> {
                // The parent number comes from the first order in the group that has a non-blank
                // one, so it can differ from firstItem's own. Status, dates and type stay those of
                // firstItem, and the items of all orders are joined in list order.
                val parentOrder = orders.firstOrNull { !it.parentOrderNumber.isNullOrBlank() }
                firstItem.copy(
                    parentOrderNumber = parentOrder?.parentOrderNumber,
                    items = orders.flatMap { it.items }
                )
            }
        }
    }

    /**
     * Maps the detail items of one network order; a null list gives null. brandCode and the
     * estimated date passed to getOrderArrivesOnDate come from the network order, not from the
     * item. isModifyOrder is true only when both the order and the item allow changes.
     */
    private fun List<OrderDetailsResponse.OrderItem>?.toProductItems(
        networkOrder: OrderDetailsResponse.NetworkOrder
    ): List<OrderItemDetails>? {
        return this?.map {
            // orderStatus replaces each space in the status with the string from jbf6758ac and
            // looks up the enum constant by that name. A null status, or a name with no matching
            // constant, gives CONFIRMED.
            OrderItemDetails(
                name = it.productName,
                imageUrl = it.prdImgCtg,
                brandCode = networkOrder.brandID.orDefault(),
                brand = it.productBrand,
                itemNumber = it.productSku,
                price = it.price,
                quantity = it.quantity.toIntOrDefault(),
                sequenceNumber = it.sequenceNumber,
                recipientSeqNumber = it.recipientSeqNumber,
                orderStatus = it.status?.let{ runCatching { OrderStatus.valueOf(it.replace(SPACE, jbf6758ac.k304859ae("8920"))) }.getOrNull() }?: OrderStatus.CONFIRMED,
                arrivesOnDate = getOrderArrivesOnDate(it, networkOrder.estimatedDeliveryDate),
                deliveryDateDetails = DeliveryInfo(
                    estimatedDeliveryDate = it.estimatedDeliveryDate,
                    deliveryDate = it.deliveryDate,
                    arrivalStartDate = it.arrivalStartDate,
                    arrivalEndDate = it.arrivalEndDate
                ),
                flexDetails = it.takeIf { !it.flexDate.isNullOrBlank() }?.let {
                    // Built only when the item has a non-blank flexDate, the same rule as in
                    // toOrderItem.
                    FlexDetails(
                        flexDate = it.flexDate.orDefault(),
                        flexMessage = it.flexMessage,
                        flexGuaranteedFlag = it.flexGuaranteedFlag
                    )
                },
                isDeliveryDateEnable = it.isDeliveryDateEnable,
                giftMessage = it.cardMessage,
                isCardMessageEnable = it.isCardMsgEnable,
                sourceId = it.sourceId,
                isModifyOrder = networkOrder.isModifyOrder && it.isModifyOrder,
                itemType = it.itemType,
                isDisplayItem = it.isDisplayItem,
            )
        }
    }

    /**
     * Only these four exact upper-case strings are recognised; other casing, other text or null
     * give UN_KNOWN. "IN TRANSIT" contains a space, unlike the IN_TRANSIT constant it maps to.
     */
    private fun toDeliveryStatus(status: String?): DeliveryStatus {
        return when (status) {
            "DELIVERED" -> DeliveryStatus.DELIVERED
            "IN TRANSIT" -> DeliveryStatus.IN_TRANSIT
            "CANCELLED" -> DeliveryStatus.CANCELLED
            "CONFIRMED" -> DeliveryStatus.CONFIRMED
            else -> DeliveryStatus.UN_KNOWN
        }
    }


    /**
     * Wraps cancelOrderImpl in a result: a body gives Success, and any other exception is logged
     * and returned as Failure. CancellationException is rethrown so that coroutine cancellation
     * still propagates instead of becoming a Failure.
     */
    override suspend fun cancelOrder(request: CancelOrderRequest): ApiResult<CancelOrderResponse> {
        return try {
            val orderDetails = cancelOrderImpl(request)
            ApiResult.Success(orderDetails)
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            val failure = ApiResult.Failure(e)
            failure.logError("ErrorWhileDataParsing")
            failure
        }
    }

    private suspend fun cancelOrderImpl(request: CancelOrderRequest): CancelOrderResponse {
        val response = orderService.cancelOrder(request)
        // A successful response with a null body throws the same HttpException as an error status,
        // so callers see a Failure in both cases.
        return if (response.isSuccessful) response.body() ?: throw HttpException(response)
        else throw HttpException(response)
    }

    override suspend fun loadOrderDetails(
        orderNumber: String,
        recipientsZipCode: String?,
        billingZipCode: String?
    ): OrderDetailEntry? {
        // The request runs on the IO dispatcher; an answer with no orders gives null.
        return withContext(Dispatchers.IO) {
            // The request carries the user id from resources and the logged-in email, which is
            // null when no profile is loaded. The two zip codes are passed on unchanged.
            val request = GetOrderDetailsRequest(
                user = resources.getString(R.string.order_android_user_id),
                orderNumber = orderNumber,
                email = getEmail(),
                recipientZipCode = recipientsZipCode,
                billingZipCode = billingZipCode
            )
            // Exceptions from getOrderDetails or from mapping are not caught here and reach the
            // caller.
            val response = orderService.getOrderDetails(request)
            toOrderDetails(response)
        }
    }


    /**
     * Loads one page and merges each result group into a single order with mergeOrders before
     * mapping. totalPages is set from the body first; a null body or result gives the orDefault
     * page count and an empty list. The mapped list then replaces orderHistory.
     */
    override suspend fun loadOrderHistory(currentPage: Int): List<Order> {
        val response = orderService.getOrderHistory(
            UserEmail(
                user = resources.getString(R.string.order_android_user_id),
                email = getEmail().orDefault()
            ), currentPage
        )
        return if (response.isSuccessful) {
            response.body().also {
                _totalPages.value = it?.totalPages.orDefault()
            }?.result?.map { mergeOrders(it.orders) }
                ?.map { toOrder(it) }
                ?.toMutableList()
                .orEmpty()
                .also {
                    orderHistory.value = it
                }
        } else {
            // A failed response throws before either flow is touched, so the previous history and
            // page count stay in place.
            throw HttpException(response)
        }

    }

    /**
     * Sends the same request as loadOrderHistory, but maps every order of every group on its own,
     * so a group of three orders yields three Orders. Only totalPages is updated here, and
     * orderHistory is left as it was.
     */
    override suspend fun loadOrderHistoryWithoutCombiningOrders(currentPage: Int): List<Order> {
        val response = orderService.getOrderHistory(
            UserEmail(
                user = resources.getString(R.string.order_android_user_id),
                email = getEmail().orDefault()
            ), currentPage
        )
        return if (response.isSuccessful) {
            response.body().also {
                _totalPages.value = it?.totalPages.orDefault()
            }?.result?.flatMap { it.orders }
                ?.map { toOrder(it) }
                ?.toMutableList()
                .orEmpty()
        } else {
            throw HttpException(response)
        }

    }

    /**
     * Empties the cached history without a network call, the same change a logout triggers.
     */
    override fun resetOrderHistory() {
        orderHistory.value = emptyList()
    }

}
