/*
 * Keeps a client-side mirror of the remote cart. Cart and checkout calls go to the injected
 * services, and most writes go through write, which wraps the call in an ApiResult and then calls
 * getCart. getCart reads the quick checkout's cart while quickPayCartId is set and the main cart
 * otherwise, and publish copies the answer into the private flows behind the public StateFlows.
 * Saved cards and billing addresses take a second path: each write is followed by a fresh read of
 * the wallet or address book, which updates _savedWallet or _cardBillingAddress. A quick checkout
 * starts in addToCart and ends in finishCheckout or removeQuickPayCheckoutCart, and every read in
 * between goes to its cart.
 */
package app.cart

import app.analytics.kochava.AnalyticsTracker
import app.api.AddressBookService
import app.api.CartService
import app.cart.model.AddGreetingRequest
import app.cart.model.AddToCartRequest
import app.cart.model.AddToCartResponse
import app.cart.model.AddonsWrapUpsToCartRequest
import app.cart.model.CardType
import app.cart.model.CartModels
import app.cart.model.CartSummary
import app.cart.model.CompleteCartRequest
import app.cart.model.ContactModels.AddressBookResponse
import app.cart.model.DTWOptionsResponse
import app.cart.model.DeliveryDateType
import app.cart.model.GenericApiResponse
import app.cart.model.ProductContent
import app.cart.model.GetCalendarResponse
import app.cart.model.GetDeliveryCalendarRequest
import app.cart.model.GiftCardRequest
import app.cart.model.ItemCategory
import app.cart.model.PaymentMethod
import app.cart.model.Product
import app.cart.model.PromotionRequest
import app.cart.model.SavedBillingAddressResponse
import app.cart.model.SavedWalletResponse
import app.cart.model.ShippingMethodsResponse
import app.cart.model.UpdateCardBillingAddressRequest
import app.cart.model.UpdateDeliveryInfoRequest
import app.cart.model.UpdateDeliveryTimeRequest
import app.cart.model.UpdatePersonalizationRequest
import app.cart.model.UpdateShippingMethodRequest
import app.cart.model2.AddGreetingCardRequest
import app.cart.model2.GreetingCardAvailabilityResponse
import app.cart.model2.GreetingCardDisplayInformation
import app.network.constants.Result as ApiResult
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import ui.cart.RecipientItemFilter
import java.text.NumberFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale

/**
 * The remote cart and checkout on the cart service. Every write is followed by a read of the cart, and each cart
 * that is read is published to the flows, so a reader sees the state of the last answer.
 */
class CartRepositoryImpl : CartRepository, KoinComponent {
    /**
     * Koin's inject is lazy, so each service is resolved on its first use rather than when the
     * repository is built.
     */
    private val cartService: CartService by inject()
    private val addressBookService: AddressBookService by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Null until the first read and again after resetCartData; loadCheckout and needToCallGetCart
     * test this null to decide whether to fetch.
     */
    private val _lastLoadedResponse = MutableStateFlow<CartModels?>(null)
    /**
     * Holds the list that RecipientItemFilter returns, while _unFilteredItems holds every item of
     * every recipient in recipient order.
     */
    private val _items = MutableStateFlow<List<CartModels.CartItem2>>(emptyList())
    private val _unFilteredItems = MutableStateFlow<List<CartModels.CartItem2>>(emptyList())
    /**
     * Written by publish as a sum of item quantities and by getCartCount from the server's
     * summary, so it shows whichever of the two answered last.
     */
    private val _cartItemQuantity = MutableStateFlow(0)
    private val _orderTotalAmount = MutableStateFlow("")
    /**
     * Written only by finishCheckout; resetCartData leaves it as it is.
     */
    private val _orderNumber = MutableStateFlow<String?>(null)
    private val _greeting = MutableStateFlow<CartModels.CartGreeting?>(null)
    private val _isGiftCardsAddedInCart = MutableStateFlow(false)
    private val _recipients = MutableStateFlow<List<CartModels.Recipient>>(emptyList())
    /**
     * Starts as an empty Recipient rather than null, so readers always get a value.
     */
    private val _checkoutBillingAddress = MutableStateFlow(CartModels.Recipient())
    private val _checkoutSelectedBillingAddressCartItemId = MutableStateFlow<String?>(null)
    /**
     * Null means the wallet is not loaded or was reset, which is different from an empty list of
     * cards.
     */
    private val _savedWallet = MutableStateFlow<List<SavedWalletResponse.WalletDetails>?>(null)
    private val _passportInCart = MutableStateFlow<CartModels.CartItem2?>(null)
    private val _cartId = MutableStateFlow<String?>(null)
    /**
     * Null means no cart has been read since the last reset; false means a cart was read and holds
     * no Passport line.
     */
    private val _isPassportAdded = MutableStateFlow<Boolean?>(null)
    private val _isSubscriptionProductInCart = MutableStateFlow<Boolean?>(null)
    private val _latestShipDate = MutableStateFlow<LocalDateTime?>(null)
    private val _earliestShipDate = MutableStateFlow<LocalDateTime?>(null)
    private val _cardBillingAddress = MutableStateFlow<SavedBillingAddressResponse.AddressBookResult.AddressBookEntry?>(null)

    /** Null until a cart has been read, as its readers test; the declared type leaves that out. */
    @Suppress("UNCHECKED_CAST")
    override val lastLoadedResponse: StateFlow<CartModels> = _lastLoadedResponse as StateFlow<CartModels>
    override val items: StateFlow<List<CartModels.CartItem2>> = _items
    override val unFilteredItems: StateFlow<List<CartModels.CartItem2>> = _unFilteredItems
    override val cartItemQuantity: StateFlow<Int> = _cartItemQuantity
    override val orderTotalAmount: StateFlow<String> = _orderTotalAmount
    override val orderNumber: StateFlow<String?> = _orderNumber
    override val greeting: StateFlow<CartModels.CartGreeting?> = _greeting
    override val isGiftCardsAddedInCart: StateFlow<Boolean> = _isGiftCardsAddedInCart
    override val recipients: StateFlow<List<CartModels.Recipient>> = _recipients
    override val checkoutBillingAddress: StateFlow<CartModels.Recipient> = _checkoutBillingAddress
    override val checkoutSelectedBillingAddressCartItemId: StateFlow<String?> = _checkoutSelectedBillingAddressCartItemId
    override val savedWallet: StateFlow<List<SavedWalletResponse.WalletDetails>?> = _savedWallet
    /**
     * Empty before the first read; getDisplayCalendar sends it with each calendar request.
     */
    override val customerType: String
        get() = _lastLoadedResponse.value?.customer?.customerType.orEmpty()
    override val passportInCart: StateFlow<CartModels.CartItem2?> = _passportInCart
    override val cartId: StateFlow<String?> = _cartId
    override val isPassportAdded: StateFlow<Boolean?> = _isPassportAdded
    override val isSubscriptionProductInCart: StateFlow<Boolean?> = _isSubscriptionProductInCart
    /**
     * Exposed as mutable. savePaymentMethod sets it only after the service call returns, and
     * resetCartData puts it back to NONE.
     */
    override val paymentMethod = MutableStateFlow(PaymentMethod.NONE)
    override val latestShipDate: StateFlow<LocalDateTime?> = _latestShipDate
    override val earliestShipDate: StateFlow<LocalDateTime?> = _earliestShipDate
    override val cardBillingAddress: StateFlow<SavedBillingAddressResponse.AddressBookResult.AddressBookEntry?> = _cardBillingAddress
    /**
     * These cached contact values are kept only in memory, and resetCartData does not clear them.
     */
    override val cachedPhoneNumber = MutableStateFlow<String?>(null)
    override val cachedEmail = MutableStateFlow<String?>(null)
    override val cachedBillingAddress = MutableStateFlow<AddressBookResponse.AddressBookContact.Address?>(null)
    override val cachedBillingAddressForGuestUser = MutableStateFlow<AddressBookResponse.AddressBookContact.Address?>(null)

    /** The separate cart of a quick ("buy now") checkout, while one is open. */
    private var quickPayCartId: String? = null
    /**
     * The empty string stands for "no item saved", and removeCartItemIdBillingAddress puts it
     * back.
     */
    private var cartItemIdForBillingAddress = ""
    /**
     * Drafts are held in memory per cartItemId, and only the message text is kept. A new draft
     * replaces the old one, and saveGreetingMessage drops the draft once the greeting is sent.
     */
    private val draftGiftMessages = mutableMapOf<String, String>()

    /** Publishes a cart that was read: its items (the Passport line apart), recipients, totals and flags. */
    private fun publish(cart: CartModels): CartModels {
        // Flattened in recipient order, then in item order within each recipient.
        val all = cart.recipients.flatMap { it.cartItems }
        val items = RecipientItemFilter(cart.recipients)
        // Searched in the unfiltered list, so the Passport line is found whatever
        // RecipientItemFilter keeps.
        val passport = all.firstOrNull { it.itemInfo.lineItemType == ItemCategory.PASSPORT.lineItemType }
        // Each flow is set on its own, so a collector of one flow can briefly see the new cart
        // while the other flows still hold the old values.
        _lastLoadedResponse.value = cart
        _cartId.value = cart.cartId
        _unFilteredItems.value = all
        _items.value = items
        // A recipient stays only if at least one of its items is in the filtered list, using
        // CartItem2 equality; recipients left with no items are dropped.
        _recipients.value = cart.recipients.filter { recipient -> recipient.cartItems.any { it in items } }
        _passportInCart.value = passport
        _isPassportAdded.value = passport != null
        _isSubscriptionProductInCart.value = items.any { it.hasSubscription() }
        // Filtered items with quantities 2 and 3 give 5. The Passport line counts only if the
        // filter keeps it.
        _cartItemQuantity.value = items.sumOf { it.itemInfo.quantity }
        // Always formatted in US currency, so a cartTotal of 12.5 becomes "$12.50" whatever the
        // device locale is.
        _orderTotalAmount.value = NumberFormat.getCurrencyInstance(Locale.US).format(cart.cartTotal)
        // Takes the greeting of the first item that has one, in item order.
        _greeting.value = items.firstNotNullOfOrNull { it.getGreetingMessage() }
        // A null list and an empty list both give false.
        _isGiftCardsAddedInCart.value = !cart.appliedGiftCards.isNullOrEmpty()
        // The days on which every item can be shipped: from the latest first day to the earliest last day.
        _earliestShipDate.value = items.mapNotNull { it.getProduct().earliestShipDate }.maxOrNull()
        // Items without dates are skipped, and the value is null when no item has one. For
        // example, windows of the 3rd to the 10th and the 5th to the 8th give the 5th and the 8th.
        // If the windows don't overlap, the earliest date comes after the latest, and both are
        // still published.
        _latestShipDate.value = items.mapNotNull { it.getProduct().latestShipDate }.minOrNull()
        return cart
    }

    /** Runs a write, then reads the cart again so that the flows show its effect. */
    private suspend inline fun <T> write(query: String, crossinline call: suspend () -> T): ApiResult<T> =
        ApiResult(query) { call().also { getCart() } }

    /**
     * Fetches only when asked to reload or when nothing has been loaded yet; otherwise it
     * completes without a call.
     */
    override suspend fun loadCheckout(reload: Boolean): ApiResult<Unit> =
        ApiResult("loadCheckout") { if (reload || _lastLoadedResponse.value == null) getCart(); Unit }

    /**
     * Clears only the wallet and card billing address flows; the cart flows stay as they are.
     */
    override fun resetSavedCardsAndBillingAddress() {
        _savedWallet.value = null
        _cardBillingAddress.value = null
    }

    /**
     * calCode serves only as the ApiResult label, and the result is discarded, so the caller never
     * learns whether the read failed.
     */
    override suspend fun reload(calCode: String) {
        ApiResult(calCode) { getCart() }
    }

    /**
     * A null cartItemId is sent as an empty path value. The three updates below handle their ids
     * the same way.
     */
    override suspend fun updateDeliveryInfo(updateDeliveryInfoRequest: UpdateDeliveryInfoRequest): ApiResult<JsonNode> =
        write("updateDeliveryInfo") { cartService.updateDeliveryInfo(updateDeliveryInfoRequest.cartItemId.orEmpty(), updateDeliveryInfoRequest) }

    override suspend fun updatePMallDeliveryInfo(updateShippingMethodRequest: UpdateShippingMethodRequest): ApiResult<JsonNode> =
        write("updatePMallDeliveryInfo") { cartService.updateShippingMethod(updateShippingMethodRequest.cartItemId.orEmpty(), updateShippingMethodRequest) }

    override suspend fun updateDTWOptions(updateDeliveryTimeRequest: UpdateDeliveryTimeRequest): ApiResult<JsonNode> =
        write("updateDTWOptions") { cartService.updateDtwOption(updateDeliveryTimeRequest.cartItemId.orEmpty(), updateDeliveryTimeRequest) }

    override suspend fun updatePersonalization(updatePersonalizationRequest: UpdatePersonalizationRequest): ApiResult<JsonNode> =
        write("updatePersonalization") { cartService.updatePersonalization(updatePersonalizationRequest.cartItemId.orEmpty(), updatePersonalizationRequest) }

    /**
     * The calendar of the item's product and address, read a month a call over the months of the calendar; the
     * first answer gives everything but the dates.
     */
    override suspend fun getDisplayCalendar(cartItem: CartModels.CartItem2, startDate: LocalDate): GetCalendarResponse.CalendarDetails {
        val delivery = cartItem.getDeliveryInfo()
        // The number of calls is the integer quotient of the two constants, and the calls run one
        // after another. For example, with a quotient of 3, the calls start at startDate, then at
        // the first of the month MONTHS_PER_CALL months later, then twice that.
        val months = (0 until CartRepository.DELIVERY_CALENDAR_NUMBER_OF_MONTHS / CartRepository.MONTHS_PER_CALL).map { month ->
            val from = if (month == 0L) startDate else startDate.plusMonths(month * CartRepository.MONTHS_PER_CALL).withDayOfMonth(1)
            cartService.getDeliveryCalendar(
                GetDeliveryCalendarRequest(
                    state = null,
                    zipCode = delivery?.zipCode.orEmpty(),
                    country = delivery?.countryCode.orEmpty(),
                    startDate = from.toString(),
                    brandCode = cartItem.getProduct().brandCode.orEmpty(),
                    productCode = cartItem.itemInfo.productCode,
                    customerType = customerType,
                    locationType = delivery?.locationType.orEmpty(),
                    brandServerName = cartItem.getServerBrand().orEmpty(),
                )
            ).response
        }
        // Needs at least one call, since first() throws on an empty list. Everything but the dates
        // comes from the first answer, and when answers overlap, distinctBy keeps the first entry
        // for each deliveryDate.
        return months.first().copy(calendarDates = months.flatMap { it.calendarDates }.distinctBy { it.deliveryDate })
    }

    /**
     * The end date is passed as the delivery date and the start date as the range start, matching
     * the parameter order of the private overload.
     */
    override suspend fun setDeliveryDate(start: LocalDate, end: LocalDate): ApiResult<Unit> =
        setDeliveryDate(end.atStartOfDay(), start.atStartOfDay(), DeliveryDateType.BETWEEN)

    override suspend fun setDeliveryDate(exactDate: LocalDate): ApiResult<Unit> =
        setDeliveryDate(exactDate.atStartOfDay(), null, DeliveryDateType.ON)

    /** Gives every item of the cart the same delivery date, keeping its address and delivery method. */
    private suspend fun setDeliveryDate(date: LocalDateTime, rangeStart: LocalDateTime?, type: DeliveryDateType): ApiResult<Unit> =
        write("setDeliveryDate") {
            // Walks the filtered items from the last publish, so items the filter dropped are not
            // updated. With no cart read, only the re-read happens. Updates run one by one, so a
            // failure partway leaves the earlier items changed.
            items.value.forEach { item ->
                val delivery = item.getDeliveryInfo()
                cartService.updateDeliveryInfo(
                    item.cartItemId,
                    UpdateDeliveryInfoRequest(
                        cartItemId = item.cartItemId,
                        deliveryDate = date,
                        zipCode = delivery?.zipCode,
                        locationType = delivery?.locationType.orEmpty(),
                        deliverySLA = delivery?.deliverySLA.orEmpty(),
                        calculateCart = true,
                        flexOptionId = null,
                        holidayCode = null,
                        deliveryDateType = type.type,
                        deliverRangeStartDate = rangeStart,
                    )
                )
            }
        }

    /**
     * Not wrapped in ApiResult, so service errors reach the caller. A missing clientToken field
     * gives Jackson's MissingNode, whose asText is the empty string.
     */
    override suspend fun getClientToken(paymentMethod: String): String =
        cartService.getClientToken(paymentMethod).path("clientToken").asText()

    override fun saveCartItemIdForBillingAddress(cartItemId: String) {
        cartItemIdForBillingAddress = cartItemId
    }

    override fun getCartItemIdForBillingAddress(): String = cartItemIdForBillingAddress

    override fun removeCartItemIdBillingAddress() {
        cartItemIdForBillingAddress = ""
    }

    /**
     * Stored under the cart item's id only.
     */
    override suspend fun saveDraftGiftMessage(giftMessage: String, sender: String, cartItemId: String) {
        draftGiftMessages[cartItemId] = giftMessage
    }

    override fun removeAllCachedGiftMessage() {
        draftGiftMessages.clear()
    }

    /** True once Passport has come into or gone out of the cart since lastStatus was taken, which it then takes again. */
    override fun needToUpdateProductPrice(isPassportItemAddedLastStatus: MutableStateFlow<Boolean>): Boolean {
        val added = _isPassportAdded.value == true
        // A null _isPassportAdded counts as false. For example, if the last status was false and
        // Passport is now added, the status becomes true and the method returns true; the next
        // call then returns false until Passport changes again.
        if (added == isPassportItemAddedLastStatus.value) return false
        isPassportItemAddedLastStatus.value = added
        return true
    }

    /**
     * Sends the item's recipient; isSameAsShipping also makes it the billing address. Called while adding to cart,
     * the cart is read by the add.
     */
    override suspend fun saveRecipientAddress(
        cartItemId: String,
        recipientRequest: AddToCartRequest.Recipient,
        useAddressForAll: Boolean,
        isSameAsShipping: Boolean,
        isAddToCart: Boolean
    ): ApiResult<Unit> = ApiResult("saveRecipientAddress") {
        cartService.saveRecipient(cartItemId, useAddressForAll, recipientRequest)
        // During an add-to-cart, addToCart reads the cart afterwards, so the read here is skipped.
        if (!isAddToCart) getCart()
        if (isSameAsShipping) {
            saveCartItemIdForBillingAddress(cartItemId)
            // Looks in the recipients from the last publish. When isAddToCart is true, that is the
            // cart before the add, so a new item may not be found, and the billing address then
            // stays as it was.
            recipients.value.firstOrNull { recipient -> recipient.cartItems.any { it.cartItemId == cartItemId } }
                ?.let { setRecipientAddressForBilling(it) }
        }
    }

    override suspend fun removeItemFromCart(cartItemId: String): ApiResult<JsonNode> =
        write("removeItemFromCart") { cartService.removeItem(cartItemId) }

    override suspend fun mergeCart(guestToken: String): ApiResult<Unit> =
        write("mergeCart") { cartService.mergeCart(mapOf("guestToken" to guestToken)); Unit }

    override suspend fun getDTWOptions(cartItemId: String): ApiResult<DTWOptionsResponse> =
        ApiResult("getDTWOptions") { cartService.getDtwOptions(cartItemId) }

    override suspend fun getShippingMethods(cartItemId: String): ApiResult<ShippingMethodsResponse> =
        ApiResult("getShippingMethods") { cartService.getShippingMethods(cartItemId) }

    /**
     * Publishes the requested cart whether or not a quick checkout is open.
     */
    override suspend fun getCart(cartId: String): CartModels = publish(cartService.getCart(cartId))

    /**
     * The quick checkout's cart takes precedence over the main cart for as long as quickPayCartId
     * is set.
     */
    override suspend fun getCart(): CartModels = quickPayCartId?.let { getCart(it) } ?: publish(cartService.getCart())

    override suspend fun needToCallGetCart(): Boolean = _lastLoadedResponse.value == null

    /**
     * Sets only the quantity, from the server's item count; the other flows are untouched.
     */
    override suspend fun getCartCount(): ApiResult<CartSummary> =
        ApiResult("getCartCount") { cartService.getCartCount().also { _cartItemQuantity.value = it.itemCount } }

    /** Has the cart take the signed-in user's attributes (customer, Passport membership) again, and reads it. */
    override suspend fun updateUserAttributes() {
        // The customer update must finish before the read, so the published cart reflects it.
        // Errors from either call reach the caller.
        cartService.updateCustomer()
        getCart()
    }

    /**
     * Leaves the order number, the wallet, the billing flows, the cached contact values, the
     * drafts and quickPayCartId as they are. cartId is cleared only on request.
     */
    override fun resetCartData(isResetCartId: Boolean) {
        _lastLoadedResponse.value = null
        _items.value = emptyList()
        _unFilteredItems.value = emptyList()
        _recipients.value = emptyList()
        _passportInCart.value = null
        _isPassportAdded.value = null
        _isSubscriptionProductInCart.value = null
        _cartItemQuantity.value = 0
        _orderTotalAmount.value = ""
        _greeting.value = null
        _isGiftCardsAddedInCart.value = false
        _earliestShipDate.value = null
        _latestShipDate.value = null
        paymentMethod.value = PaymentMethod.NONE
        if (isResetCartId) _cartId.value = null
    }

    /**
     * Adds the lines, then sends the recipient to the new items when it holds an address. A quick checkout adds
     * them to a cart of their own, which the repository reads until it is placed or removed.
     */
    override suspend fun addToCart(
        addToCartRequest: AddToCartRequest,
        recipient: AddToCartRequest.Recipient,
        product: Product?,
        isQuickCheckout: Boolean
    ): AddToCartResponse {
        val response = cartService.addToCart(addToCartRequest, isQuickCheckout)
        // A response without a cartId leaves quickPayCartId null, so later reads go back to the
        // main cart.
        if (isQuickCheckout) quickPayCartId = response.cartId
        // The recipient is sent only when it has a street line or a zip code.
        if (!recipient.address1.isNullOrBlank() || !recipient.zipCode.isNullOrBlank()) {
            // Items without an id are skipped. Each new item gets the recipient in turn, with
            // useAddressForAll set to false.
            response.cartItems.orEmpty().mapNotNull { it.cartItemId }.forEach { cartItemId ->
                cartService.saveRecipient(cartItemId, false, recipient)
            }
        }
        // Runs after quickPayCartId is set, so a quick checkout publishes its own cart here.
        getCart()
        return response
    }

    override suspend fun setPassport(include: Boolean, isRenewal: Boolean): ApiResult<Unit> =
        write("setPassport") { cartService.setPassport(include, isRenewal); Unit }

    override suspend fun addAddonsWrapUpsToCart(addonsWrapUpsToCartRequest: AddonsWrapUpsToCartRequest): ApiResult<GenericApiResponse> =
        write("addAddonsWrapUpsToCart") { cartService.addAddonsWrapUps(addonsWrapUpsToCartRequest.cartItemId, addonsWrapUpsToCartRequest) }

    override suspend fun addToCart(content: ProductContent): GenericApiResponse {
        val entry = AddonsWrapUpsToCartRequest.ProductEntry(lineItemType = content.itemType, brandCode = content.brandId.orEmpty(), productCode = content.id.orEmpty())
        // The result of the shared wrapper is unwrapped. A Failure becomes a response whose only
        // filled field is the error's message, or the empty string when the error has none.
        return when (val result = addAddonsWrapUpsToCart(AddonsWrapUpsToCartRequest(content.cartItemId.orEmpty(), listOf(entry)))) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> GenericApiResponse(null, null, null, null, null, result.error.message.orEmpty(), null)
        }
    }

    /**
     * The wallet is published even when it is null, which clears any earlier list.
     */
    override suspend fun getSavedCards(contactId: String): List<SavedWalletResponse.WalletDetails>? =
        cartService.getSavedWallet(contactId).result?.wallet.also { _savedWallet.value = it }

    override suspend fun editCreditCard(
        contactId: String,
        cardNumber: String,
        cardType: CardType,
        cardHolderName: String,
        expiry: String,
        isDefault: Boolean,
        walletId: String,
    ) {
        // The card is edited first and the wallet read afterwards, so _savedWallet shows the
        // change.
        cartService.editCard(contactId, walletId, card(cardNumber, cardType, cardHolderName, expiry, isDefault))
        getSavedCards(contactId)
    }

    /**
     * Builds the card body that both the add and edit calls send; the card type travels as its
     * value string.
     */
    private fun card(cardNumber: String, cardType: CardType, cardHolderName: String, expiry: String, isDefault: Boolean) =
        mapOf<String, Any>(
            "cardNumber" to cardNumber, "cardType" to cardType.value, "cardHolderName" to cardHolderName,
            "expiry" to expiry, "isDefault" to isDefault,
        )

    override fun setRecipientAddressForBilling(recipientAddress: CartModels.Recipient) {
        _checkoutBillingAddress.value = recipientAddress
        // The selected item is the recipient's first cart item, or null when the recipient has
        // none.
        _checkoutSelectedBillingAddressCartItemId.value = recipientAddress.cartItems.firstOrNull()?.cartItemId
    }

    /** The saved billing addresses; the first is the card's billing address until another is chosen. */
    override suspend fun getSavedBillingAddress(contactId: String): List<SavedBillingAddressResponse.AddressBookResult.AddressBookEntry>? {
        val response = addressBookService.getSavedBillingAddress(contactId)
        // Any response that is not successful is thrown as HttpException rather than returned.
        if (!response.isSuccessful) throw HttpException(response)
        // Each read replaces the chosen card billing address with the first entry, or with null
        // when there are no entries.
        return response.body()?.addressBookResponse?.addresses.also { _cardBillingAddress.value = it?.firstOrNull() }
    }

    override suspend fun deleteCreditCard(walletId: String, contactId: String) {
        cartService.deleteCard(contactId, walletId)
        getSavedCards(contactId)
    }

    override suspend fun addCreditCard(
        contactId: String,
        cardNumber: String,
        cardType: CardType,
        cardHolderName: String,
        expiry: String,
        isDefault: Boolean
    ) {
        cartService.addCard(contactId, card(cardNumber, cardType, cardHolderName, expiry, isDefault))
        getSavedCards(contactId)
    }

    override suspend fun addCardBillingAddress(contactId: String, request: UpdateCardBillingAddressRequest) {
        val response = addressBookService.addCardBillingAddress(contactId, request)
        if (!response.isSuccessful) throw HttpException(response)
        // Uses the id of the entry the server created, which may be null when the body lacks it.
        showBillingAddress(contactId, response.body()?.result?.addressEntry?.addressBookEntryId)
    }

    override suspend fun updateCardBillingAddress(
        contactId: String,
        addressBookEntryId: String,
        request: UpdateCardBillingAddressRequest
    ) {
        val response = addressBookService.updateCardBillingAddress(contactId, addressBookEntryId, request)
        if (!response.isSuccessful) throw HttpException(response)
        showBillingAddress(contactId, addressBookEntryId)
    }

    /** Reads the billing addresses again and makes the written one the card's billing address. */
    private suspend fun showBillingAddress(contactId: String, addressBookEntryId: String?) {
        val addresses = getSavedBillingAddress(contactId)
        // getSavedBillingAddress has just set the flow to the first entry, so when no entry has
        // the id, the fallback is that first entry, not the earlier choice.
        _cardBillingAddress.value = addresses?.firstOrNull { it.addressBookEntryId == addressBookEntryId } ?: _cardBillingAddress.value
    }

    override suspend fun saveGiftCard(giftCardRequest: GiftCardRequest): ApiResult<JsonNode> =
        write("saveGiftCard") { cartService.applyGiftCard(giftCardRequest) }

    override suspend fun removePromo(promotionId: String): ApiResult<JsonNode> =
        write("removePromo") { cartService.removePromotion(promotionId) }

    override suspend fun savePromo(promotionRequest: PromotionRequest): ApiResult<JsonNode> =
        write("savePromo") { cartService.applyPromotion(promotionRequest) }

    /** Removes the cards one after another; the cart is read after the last when reload is set. */
    override suspend fun removeGiftCards(giftCardIds: List<String>, reload: Boolean): ApiResult<Boolean> =
        ApiResult("removeGiftCards") {
            // Cards are removed in list order; a failure stops the remaining removals and skips
            // the read.
            giftCardIds.forEach { cartService.removeGiftCard(it) }
            if (reload) getCart()
            true
        }

    override suspend fun getGiftCardBalance(giftCardId: String): ApiResult<JsonNode> =
        ApiResult("getGiftCardBalance") { cartService.getGiftCardBalance(giftCardId) }

    override suspend fun savePaymentMethod(paymentMethod: PaymentMethod, contactId: String, isLoggedIn: Boolean): ApiResult<JsonNode> =
        write("savePaymentMethod") {
            // The local payment method changes only after the service call returns, and before
            // write's re-read.
            cartService.savePaymentMethod(mapOf("paymentMethod" to paymentMethod.value, "contactId" to contactId, "isLoggedIn" to isLoggedIn))
                .also { this.paymentMethod.value = paymentMethod }
        }

    override suspend fun updateQuantity(cartItemId: String, quantity: Int): ApiResult<JsonNode> =
        write("updateQuantity") { cartService.updateQuantity(cartItemId, mapOf("quantity" to quantity)) }

    override suspend fun saveGreetingMessage(greetingRequest: AddGreetingRequest, isReload: Boolean): ApiResult<JsonNode> =
        ApiResult("saveGreetingMessage") {
            cartService.saveGreeting(greetingRequest.cartItemId, greetingRequest).also {
                // The draft is removed only once the save call has returned, so a failed save
                // keeps the draft.
                draftGiftMessages.remove(greetingRequest.cartItemId)
                if (isReload) getCart()
            }
        }

    override suspend fun removeCachedGiftMessage(cartItemId: String) {
        draftGiftMessages.remove(cartItemId)
    }

    /**
     * Places the order of the cart, or of the quick checkout's cart. The order number is published, and the cart
     * that the order came from is read once more to show it; a placed quick cart is no longer read.
     */
    override suspend fun finishCheckout(completeCartRequest: CompleteCartRequest, isQuickPayCheckout: Boolean): ApiResult<GenericApiResponse> =
        ApiResult("finishCheckout") {
            // Chooses the cart to place before any read, because the reads below can change which
            // cart is current.
            val placedCartId = if (isQuickPayCheckout) quickPayCartId else _cartId.value
            val response = cartService.completeCart(completeCartRequest, placedCartId)
            // getCart(id) also publishes the placed cart, and its total feeds the purchase event.
            val placed = placedCartId?.let { getCart(it) }
            _orderNumber.value = response.result
            // With no cart id to read, the purchase is tracked with a total of 0.0.
            analyticsTracker.trackPurchase(placed?.cartTotal ?: 0.0, response.result.orEmpty())
            // The test compares the two ids, so it also holds when both are null, and
            // removeQuickPayCheckoutCart then resets the cart data.
            if (placedCartId == quickPayCartId) removeQuickPayCheckoutCart()
            response
        }

    override suspend fun validateCart(): ApiResult<GenericApiResponse> =
        ApiResult("validateCart") { cartService.validateCart() }

    override suspend fun getGreetingCardPricing(loyaltyStatus: String, skuPartNumber: String): ApiResult<GreetingCardDisplayInformation> =
        ApiResult("getGreetingCardPricing") { cartService.getGreetingCardPricing(loyaltyStatus, skuPartNumber) }

    override suspend fun checkGreetingCardAvailability(cartItem: CartModels.CartItem2): ApiResult<GreetingCardAvailabilityResponse> =
        ApiResult("checkGreetingCardAvailability") {
            // The zip code comes from the item's delivery info and is null when the item has none.
            cartService.getGreetingCardAvailability(cartItem.itemInfo.productCode, cartItem.getDeliveryInfo()?.zipCode)
        }

    override suspend fun saveGreetingCard(greetingCardRequest: AddGreetingCardRequest): ApiResult<JsonNode> =
        write("saveGreetingCard") { cartService.saveGreetingCard(greetingCardRequest.cartItemId, greetingCardRequest) }

    override fun logAddToCartEvents(productItem: CartModels.CartItem2) {
        analyticsTracker.trackAddToCart(productItem.getProduct().productName, productItem.itemInfo.productCode, productItem.itemInfo.quantity)
    }

    override fun removeQuickPayCheckoutCart() {
        // Cleared first so that the next getCart reads the main cart; resetCartData then empties
        // the published state.
        quickPayCartId = null
        resetCartData()
    }

    /**
     * Null when no draft is held for the item.
     */
    override fun getDraftGiftMessage(cartItemId: String): String? = draftGiftMessages[cartItemId]
}
