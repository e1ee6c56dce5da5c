package app.api

import app.cart.model.SessionResponse
import app.cart.model.WineAvailabilityResponse
import com.shop.mobile.app.data.model.AgeVerificationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The cart service on the cart base URL. These paths are relative, so they are appended to the base URL path.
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
}
