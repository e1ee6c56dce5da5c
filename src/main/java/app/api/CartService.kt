package app.api

import app.cart.model.AddGreetingRequest
import app.cart.model.AddToCartRequest
import app.cart.model.AddToCartResponse
import app.cart.model.AddonsWrapUpsToCartRequest
import app.cart.model.CartModels
import app.cart.model.CartSummary
import app.cart.model.CompleteCartRequest
import app.cart.model.DTWOptionsResponse
import app.cart.model.GenericApiResponse
import app.cart.model.GetCalendarResponse
import app.cart.model.GetDeliveryCalendarRequest
import app.cart.model.LocationTime
import app.cart.model.GiftCardRequest
import app.cart.model.PromotionRequest
import app.cart.model.SavedWalletResponse
import app.cart.model.SessionResponse
import app.cart.model.ShippingMethodsResponse
import app.cart.model.UpdateDeliveryInfoRequest
import app.cart.model.UpdateDeliveryTimeRequest
import app.cart.model.UpdatePersonalizationRequest
import app.cart.model.UpdateShippingMethodRequest
import app.cart.model.WineAvailabilityResponse
import app.cart.model2.AddGreetingCardRequest
import app.cart.model2.GreetingCardAvailabilityResponse
import app.cart.model2.GreetingCardDisplayInformation
import com.fasterxml.jackson.databind.JsonNode
import com.shop.mobile.app.data.model.AgeVerificationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The cart service on the cart base URL. These paths are relative, so they are appended to the base URL path.
 * The calls that answer a body type throw HttpException on a non-2xx reply. "The cart" is the open cart of the
 * signed-in user or guest that the Authorization header names.
 */
interface CartService {
    /**
     * Opens a Klarna payment session for the cart: the client token and the cart's lines in cents.
     */
    @GET("r/api/cart/{cartId}/payment/klarna/session")
    suspend fun getKlarnaSession(@Path("cartId") cartId: String): Response<SessionResponse>

    /**
     * Checks that a wine product can be sent to the zip code for a buyer of that birth date. An under-age
     * buyer gets a 4xx answer whose message names the age.
     */
    @POST("r/api/cart/wine/availability")
    suspend fun wineAvailability(@Body request: AgeVerificationRequest): WineAvailabilityResponse

    @GET("r/api/cart")
    suspend fun getCart(): CartModels

    /** A cart by its id, also one that has become an order. */
    @GET("r/api/cart/{cartId}")
    suspend fun getCart(@Path("cartId") cartId: String): CartModels

    @GET("r/api/cart/count")
    suspend fun getCartCount(): CartSummary

    /** With isQuickCheckout the lines go to a cart of their own, for a quick ("buy now") checkout. */
    @POST("r/api/cart/items")
    suspend fun addToCart(@Body request: AddToCartRequest, @Query("isQuickCheckout") isQuickCheckout: Boolean): AddToCartResponse

    @DELETE("r/api/cart/items/{cartItemId}")
    suspend fun removeItem(@Path("cartItemId") cartItemId: String): JsonNode

    @PUT("r/api/cart/items/{cartItemId}/quantity")
    suspend fun updateQuantity(@Path("cartItemId") cartItemId: String, @Body quantity: Map<String, Int>): JsonNode

    @POST("r/api/cart/items/{cartItemId}/addons")
    suspend fun addAddonsWrapUps(
        @Path("cartItemId") cartItemId: String,
        @Body request: AddonsWrapUpsToCartRequest
    ): GenericApiResponse

    /** The recipient of one item, or with useAddressForAll of every item that has none yet. */
    @PUT("r/api/cart/items/{cartItemId}/recipient")
    suspend fun saveRecipient(
        @Path("cartItemId") cartItemId: String,
        @Query("useAddressForAll") useAddressForAll: Boolean,
        @Body recipient: AddToCartRequest.Recipient
    ): JsonNode

    @PUT("r/api/cart/items/{cartItemId}/greeting")
    suspend fun saveGreeting(@Path("cartItemId") cartItemId: String, @Body request: AddGreetingRequest): JsonNode

    @POST("r/api/cart/items/{cartItemId}/greeting-card")
    suspend fun saveGreetingCard(@Path("cartItemId") cartItemId: String, @Body request: AddGreetingCardRequest): JsonNode

    @GET("r/api/cart/greeting-card/availability")
    suspend fun getGreetingCardAvailability(
        @Query("productCode") productCode: String,
        @Query("zipCode") zipCode: String?
    ): GreetingCardAvailabilityResponse

    @GET("r/api/cart/greeting-card/pricing")
    suspend fun getGreetingCardPricing(
        @Query("loyaltyStatus") loyaltyStatus: String,
        @Query("sku") skuPartNumber: String
    ): GreetingCardDisplayInformation

    @PUT("r/api/cart/items/{cartItemId}/delivery")
    suspend fun updateDeliveryInfo(@Path("cartItemId") cartItemId: String, @Body request: UpdateDeliveryInfoRequest): JsonNode

    @PUT("r/api/cart/items/{cartItemId}/shipping-method")
    suspend fun updateShippingMethod(@Path("cartItemId") cartItemId: String, @Body request: UpdateShippingMethodRequest): JsonNode

    @GET("r/api/cart/items/{cartItemId}/shipping-methods")
    suspend fun getShippingMethods(@Path("cartItemId") cartItemId: String): ShippingMethodsResponse

    @GET("r/api/cart/items/{cartItemId}/delivery-time-windows")
    suspend fun getDtwOptions(@Path("cartItemId") cartItemId: String): DTWOptionsResponse

    @PUT("r/api/cart/items/{cartItemId}/delivery-time-window")
    suspend fun updateDtwOption(@Path("cartItemId") cartItemId: String, @Body request: UpdateDeliveryTimeRequest): JsonNode

    @PUT("r/api/cart/items/{cartItemId}/personalization")
    suspend fun updatePersonalization(@Path("cartItemId") cartItemId: String, @Body request: UpdatePersonalizationRequest): JsonNode

    /** The delivery dates of one month from startDate, for an item's product and address. */
    @POST("r/api/cart/calendar")
    suspend fun getDeliveryCalendar(@Body request: GetDeliveryCalendarRequest): GetCalendarResponse

    /** The place that a zip code names (country, state, cities, local time); an unknown zip code answers 404. */
    @GET("r/api/cart/zipcode/{zipCode}")
    suspend fun validateZipCode(@Path("zipCode") zipCode: String): LocationTime

    /** Sets the cart's customer from the user that the Authorization header names: id and customer type. */
    @PUT("r/api/cart/customer")
    suspend fun updateCustomer(): JsonNode

    @PUT("r/api/cart/passport")
    suspend fun setPassport(@Query("include") include: Boolean, @Query("isRenewal") isRenewal: Boolean): JsonNode

    /** Moves the lines of the guest cart that guestToken opened into the cart. */
    @POST("r/api/cart/merge")
    suspend fun mergeCart(@Body guestToken: Map<String, String>): JsonNode

    @POST("r/api/cart/promotions")
    suspend fun applyPromotion(@Body request: PromotionRequest): JsonNode

    @DELETE("r/api/cart/promotions/{promotionId}")
    suspend fun removePromotion(@Path("promotionId") promotionId: String): JsonNode

    @POST("r/api/cart/gift-cards")
    suspend fun applyGiftCard(@Body request: GiftCardRequest): JsonNode

    @DELETE("r/api/cart/gift-cards/{giftCardId}")
    suspend fun removeGiftCard(@Path("giftCardId") giftCardId: String): JsonNode

    @GET("r/api/cart/gift-cards/{giftCardId}/balance")
    suspend fun getGiftCardBalance(@Path("giftCardId") giftCardId: String): JsonNode

    /** Chooses how the cart is paid: paymentMethod, contactId, isLoggedIn. */
    @PUT("r/api/checkout/payment-method")
    suspend fun savePaymentMethod(@Body request: Map<String, @JvmSuppressWildcards Any>): JsonNode

    /** The payment provider's client token for the cart, as {"clientToken": "..."}. */
    @GET("r/api/checkout/client-token")
    suspend fun getClientToken(@Query("paymentMethod") paymentMethod: String): JsonNode

    @POST("r/api/checkout/validate")
    suspend fun validateCart(): GenericApiResponse

    /** Places the order of the cart, or of the cart that cartId names; the answer's result is the order number. */
    @POST("r/api/checkout/complete")
    suspend fun completeCart(@Body request: CompleteCartRequest, @Query("cartId") cartId: String?): GenericApiResponse

    @GET("r/api/checkout/wallet/{contactId}")
    suspend fun getSavedWallet(@Path("contactId") contactId: String): SavedWalletResponse

    /** Saves a card: cardNumber, cardType, cardHolderName, expiry (MM/YY), isDefault. */
    @POST("r/api/checkout/wallet/{contactId}")
    suspend fun addCard(@Path("contactId") contactId: String, @Body card: Map<String, @JvmSuppressWildcards Any>): JsonNode

    @PUT("r/api/checkout/wallet/{contactId}/{walletId}")
    suspend fun editCard(
        @Path("contactId") contactId: String,
        @Path("walletId") walletId: String,
        @Body card: Map<String, @JvmSuppressWildcards Any>
    ): JsonNode

    @DELETE("r/api/checkout/wallet/{contactId}/{walletId}")
    suspend fun deleteCard(@Path("contactId") contactId: String, @Path("walletId") walletId: String): JsonNode
}
