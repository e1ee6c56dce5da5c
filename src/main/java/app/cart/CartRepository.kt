/*
 * Declares the contract for a cart and checkout store. Cart state is published as StateFlows that
 * callers observe. Changes go through suspend functions covering cart, delivery, payment,
 * promotion, gift and greeting work, and many of them return ApiResult wrappers. A few fields are
 * MutableStateFlow instead, so any holder of the interface can write them directly without going
 * through those functions. Only the companion constants have fixed values here.
 */
package app.cart

import app.cart.model.AddToCartRequest
import app.cart.model.AddonsWrapUpsToCartRequest
import app.cart.model.AddGreetingRequest
import app.cart.model.ContactModels.AddressBookResponse
import app.cart.model.CartModels
import app.cart.model.CartSummary
import app.cart.model.CardType
import app.cart.model.DTWOptionsResponse as DtwOptionsResponse
import app.cart.model.GenericApiResponse
import app.cart.model.ProductContent
import app.cart.model.GetCalendarResponse
import app.cart.model.GiftCardRequest
import app.cart.model.PaymentMethod
import app.cart.model.PromotionRequest
import app.cart.model.SavedBillingAddressResponse
import app.cart.model.SavedWalletResponse
import app.cart.model.ShippingMethodsResponse
import app.cart.model.UpdateCardBillingAddressRequest
import app.cart.model.UpdateDeliveryInfoRequest
import app.cart.model.UpdateDeliveryTimeRequest
import app.cart.model.UpdatePersonalizationRequest
import app.cart.model.UpdateShippingMethodRequest
import app.cart.model.CompleteCartRequest
import app.cart.model.AddToCartResponse
import app.cart.model.Product
import app.cart.model2.AddGreetingCardRequest
import app.cart.model2.GreetingCardAvailabilityResponse
import app.cart.model2.GreetingCardDisplayInformation
import app.network.constants.Result as ApiResult

import com.fasterxml.jackson.databind.JsonNode

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import java.time.LocalDate
import java.time.LocalDateTime

interface CartRepository {
    /**
     * A StateFlow always holds a current value, so a new collector gets the latest list at once
     * and then every later update.
     */
    val items: StateFlow<List<CartModels.CartItem2>>
    val unFilteredItems: StateFlow<List<CartModels.CartItem2>>
    val lastLoadedResponse: StateFlow<CartModels>
    val cartItemQuantity: StateFlow<Int>
    val orderTotalAmount: StateFlow<String>
    val orderNumber: StateFlow<String?>
    val greeting: StateFlow<CartModels.CartGreeting?>
    val isGiftCardsAddedInCart: StateFlow<Boolean>
    val recipients: StateFlow<List<CartModels.Recipient>>
    val checkoutBillingAddress: StateFlow<CartModels.Recipient>
    val checkoutSelectedBillingAddressCartItemId: StateFlow<String?>
    val savedWallet: StateFlow<List<SavedWalletResponse.WalletDetails>?>
    /**
     * A plain String rather than a flow, so readers get a snapshot and are not notified when it
     * changes.
     */
    val customerType: String
    /**
     * Nullable at two levels: the flow itself may be null, and a flow that is present may still
     * hold a null item.
     */
    val passportInCart: StateFlow<CartModels.CartItem2?>?
    val cartId: StateFlow<String?>
    /**
     * Boolean? gives three states (true, false, null), so checks must not treat null the same as
     * false without deciding to.
     */
    val isPassportAdded: StateFlow<Boolean?>
    val isSubscriptionProductInCart: StateFlow<Boolean?>
    /**
     * Exposed as MutableStateFlow, so callers can assign its value directly, unlike the read-only
     * flows above.
     */
    val paymentMethod: MutableStateFlow<PaymentMethod>
    val latestShipDate: StateFlow<LocalDateTime?>
    val earliestShipDate: StateFlow<LocalDateTime?>
    val cardBillingAddress: StateFlow<SavedBillingAddressResponse.AddressBookResult.AddressBookEntry?>

    /**
     * These cached fields are writable in the same way, and any code holding the repository can
     * overwrite them.
     */
    val cachedPhoneNumber: MutableStateFlow<String?>
    val cachedEmail: MutableStateFlow<String?>
    val cachedBillingAddress: MutableStateFlow<AddressBookResponse.AddressBookContact.Address?>
    val cachedBillingAddressForGuestUser: MutableStateFlow<AddressBookResponse.AddressBookContact.Address?>

    /**
     * Calling loadCheckout() with no argument means reload = true.
     */
    suspend fun loadCheckout(reload: Boolean = true): ApiResult<Unit>

    fun resetSavedCardsAndBillingAddress()

    suspend fun reload(calCode: String)
    suspend fun updateDeliveryInfo(updateDeliveryInfoRequest: UpdateDeliveryInfoRequest): ApiResult<JsonNode>
    suspend fun updatePMallDeliveryInfo(updateShippingMethodRequest: UpdateShippingMethodRequest): ApiResult<JsonNode>
    suspend fun updateDTWOptions(updateDeliveryTimeRequest: UpdateDeliveryTimeRequest): ApiResult<JsonNode>
    suspend fun updatePersonalization(updatePersonalizationRequest: UpdatePersonalizationRequest): ApiResult<JsonNode>
    /**
     * The default LocalDate.now() is evaluated at each call, not once. The return type has no
     * ApiResult, so no error case is carried in the signature.
     */
    suspend fun getDisplayCalendar(cartItem: CartModels.CartItem2, startDate: LocalDate = LocalDate.now()): GetCalendarResponse.CalendarDetails
    /**
     * This overload takes a date range, and the next takes a single exact date. Both return
     * ApiResult<Unit>, so only success or failure comes back.
     */
    suspend fun setDeliveryDate(start: LocalDate, end: LocalDate): ApiResult<Unit>
    suspend fun setDeliveryDate(exactDate: LocalDate): ApiResult<Unit>
    suspend fun getClientToken(paymentMethod: String): String
    fun saveCartItemIdForBillingAddress(cartItemId: String)

    /**
     * Returns a non-null String even though the id is stored by saveCartItemIdForBillingAddress
     * and can be cleared by removeCartItemIdBillingAddress.
     */
    fun getCartItemIdForBillingAddress(): String

    fun removeCartItemIdBillingAddress()
    suspend fun saveDraftGiftMessage(giftMessage: String, sender: String, cartItemId: String)
    fun removeAllCachedGiftMessage()
    /**
     * The parameter is a MutableStateFlow, so the callee can write the caller's status as well as
     * read it.
     */
    fun needToUpdateProductPrice(isPassportItemAddedLastStatus: MutableStateFlow<Boolean>): Boolean
    /**
     * The three Boolean flags all default to false. Named arguments keep call sites such as
     * isSameAsShipping = true from being confused.
     */
    suspend fun saveRecipientAddress(cartItemId: String, recipientRequest: AddToCartRequest.Recipient, useAddressForAll: Boolean = false, isSameAsShipping:Boolean = false, isAddToCart: Boolean = false): ApiResult<Unit>
    suspend fun removeItemFromCart(cartItemId: String): ApiResult<JsonNode>
    suspend fun mergeCart(guestToken: String): ApiResult<Unit>
    suspend fun getDTWOptions(cartItemId: String): ApiResult<DtwOptionsResponse>
    suspend fun getShippingMethods(cartItemId: String): ApiResult<ShippingMethodsResponse>
    /**
     * Two overloads: one takes an explicit cartId, and the other takes no argument.
     */
    suspend fun getCart(cartId: String): CartModels
    suspend fun getCart(): CartModels
    suspend fun needToCallGetCart(): Boolean
    suspend fun getCartCount(): ApiResult<CartSummary>
    suspend fun updateUserAttributes()

    /**
     * With no argument, isResetCartId is true.
     */
    fun resetCartData(isResetCartId: Boolean = true)

    /**
     * This overload returns AddToCartResponse directly rather than ApiResult. Product may be null,
     * and isQuickCheckout defaults to false.
     */
    suspend fun addToCart(
        addToCartRequest: AddToCartRequest,
        recipient: AddToCartRequest.Recipient,
        product: Product?,
        isQuickCheckout: Boolean = false
    ): AddToCartResponse

    suspend fun setPassport(include: Boolean, isRenewal: Boolean): ApiResult<Unit>

    suspend fun addAddonsWrapUpsToCart(addonsWrapUpsToCartRequest: AddonsWrapUpsToCartRequest): ApiResult<GenericApiResponse>

    /** Adds a wrap-up card to the cart line that content.cartItemId names; a failure comes back as an error response. */
    suspend fun addToCart(content: ProductContent): GenericApiResponse
    suspend fun getSavedCards(contactId: String): List<SavedWalletResponse.WalletDetails>?
    suspend fun editCreditCard(
        contactId: String,
        cardNumber: String,
        cardType: CardType,
        cardHolderName: String,
        expiry: String,
        isDefault: Boolean,
        walletId: String,
    )

    fun setRecipientAddressForBilling(recipientAddress: CartModels.Recipient)
    suspend fun getSavedBillingAddress(contactId: String): List<SavedBillingAddressResponse.AddressBookResult.AddressBookEntry>?
    suspend fun deleteCreditCard(walletId: String, contactId: String)
    /**
     * Takes the same parameters as editCreditCard except walletId. Like the other card and
     * billing-address calls here, it returns Unit, so no result value comes back to the caller.
     */
    suspend fun addCreditCard(
        contactId: String,
        cardNumber: String,
        cardType: CardType,
        cardHolderName: String,
        expiry: String,
        isDefault: Boolean
    )

    suspend fun addCardBillingAddress(contactId: String, request: UpdateCardBillingAddressRequest)
    suspend fun updateCardBillingAddress(
        contactId: String,
        addressBookEntryId: String,
        request: UpdateCardBillingAddressRequest
    )

    suspend fun saveGiftCard(giftCardRequest: GiftCardRequest): ApiResult<JsonNode>

    suspend fun removePromo(promotionId: String): ApiResult<JsonNode>

    suspend fun savePromo(promotionRequest: PromotionRequest): ApiResult<JsonNode>

    /**
     * reload has no default, so every caller must choose whether the cart is reloaded after
     * removal.
     */
    suspend fun removeGiftCards(giftCardIds: List<String>, reload: Boolean): ApiResult<Boolean>
    suspend fun getGiftCardBalance(giftCardId: String): ApiResult<JsonNode>
    suspend fun savePaymentMethod(paymentMethod: PaymentMethod, contactId: String, isLoggedIn: Boolean) : ApiResult<JsonNode>
    suspend fun updateQuantity(cartItemId: String, quantity: Int): ApiResult<JsonNode>
    suspend fun saveGreetingMessage(greetingRequest: AddGreetingRequest, isReload: Boolean): ApiResult<JsonNode>
    suspend fun removeCachedGiftMessage(cartItemId: String)
    /**
     * isQuickPayCheckout defaults to false, so a plain call finishes the regular cart.
     */
    suspend fun finishCheckout(
        completeCartRequest: CompleteCartRequest,
        isQuickPayCheckout: Boolean = false
    ): ApiResult<GenericApiResponse>

    suspend fun validateCart(): ApiResult<GenericApiResponse>

    suspend fun getGreetingCardPricing(
        loyaltyStatus: String,
        skuPartNumber: String
    ): ApiResult<GreetingCardDisplayInformation>

    suspend fun checkGreetingCardAvailability(cartItem: CartModels.CartItem2): ApiResult<GreetingCardAvailabilityResponse>

    suspend fun saveGreetingCard(greetingCardRequest: AddGreetingCardRequest): ApiResult<JsonNode>

    fun logAddToCartEvents(productItem: CartModels.CartItem2)

    fun removeQuickPayCheckoutCart()
    /**
     * Unlike saveDraftGiftMessage and removeCachedGiftMessage, this reader is not suspend, so
     * non-coroutine code can call it. A null return is allowed by its type.
     */
    fun getDraftGiftMessage(cartItemId: String): String?

    companion object {
        // A compile-time constant, read as CartRepository.DELIVERY_CALENDAR_NUMBER_OF_MONTHS
        // without an instance.
        const val DELIVERY_CALENDAR_NUMBER_OF_MONTHS = 6
        // Declared as Long (1L), which matches the long parameter of LocalDate.plusMonths.
        // Covering 6 months in 1-month steps takes 6 steps.
        const val MONTHS_PER_CALL = 1L
    }

}
