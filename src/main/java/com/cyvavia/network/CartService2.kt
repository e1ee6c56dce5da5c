package com.cyvavia.network

import com.brabebex.androidapp2.R
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.callback.ServiceError
import com.cyvavia.network.requests.DeleteCartItemRequest
import com.cyvavia.network.responses.GetMyCartResponse
import com.cyvavia.network.responses.cart.CartResponse
import com.cyvavia.session.AppPreferences
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The customer's cart on the cart service (base_url_services, r/api/cart): the whole cart, its item count, a line
 * removed, a line's recipient and gift message, and a guest's cart merged into the signed-in customer's. A cart belongs to the session's access token,
 * sent with each call. The count that the screens' cart badges show is that of the cart last fetched.
 */
class CartService2 {

    private interface Api {
        @GET("r/api/cart")
        fun getCart(@Header("Authorization") authorization: String?): Call<GetMyCartResponse>

        @GET("r/api/cart/{cartId}")
        fun getCart(@Header("Authorization") authorization: String?, @Path("cartId") cartId: String?): Call<GetMyCartResponse>

        @GET("r/api/cart/count")
        fun getCount(@Header("Authorization") authorization: String?): Call<CartResponse>

        @DELETE("r/api/cart/items/{cartItemId}")
        fun deleteItem(@Header("Authorization") authorization: String?, @Path("cartItemId") cartItemId: String?): Call<JsonObject>

        @PUT("r/api/cart/items/{cartItemId}/recipient")
        fun updateRecipient(@Header("Authorization") authorization: String?, @Path("cartItemId") cartItemId: String?,
                            @Query("useAddressForAll") useAddressForAll: Boolean, @Body recipient: JsonObject): Call<JsonObject>

        @PUT("r/api/cart/items/{cartItemId}/greeting")
        fun updateGreeting(@Header("Authorization") authorization: String?, @Path("cartItemId") cartItemId: String?,
                           @Body request: JsonObject): Call<JsonObject>

        @POST("r/api/cart/merge")
        fun merge(@Header("Authorization") authorization: String?, @Body guestToken: Map<String, String?>): Call<JsonObject>
    }

    companion object {
        private var itemCount = 0

        private fun api() = ServiceClient.create(R.string.base_url_services, Api::class.java)

        /** The session's access token as an Authorization header, or none while the session has none. */
        @JvmStatic
        fun authorization(): String? = AppPreferences.getInstance().authToken.takeIf { it.isNotEmpty() }?.let { "Bearer $it" }

        /** The items of a cart, Passport aside (as the cart service counts them). */
        private fun count(cart: GetMyCartResponse): Int = cart.recipients.orEmpty().flatMap { it.cartItems.orEmpty() }
            .filterNot { "PASSPORT".equals(it.itemInfo?.lineItemType, ignoreCase = true) }
            .sumOf { it.itemInfo?.quantity?.toIntOrNull() ?: 1 }

        /**
         * Hands on the customer's cart ([GetMyCartResponse]). The cart service finds it by the session; the
         * catalogue's category that the screens name goes with no request.
         */
        fun getCart(categoryId: String?, callback: ResponseCallback): Call<GetMyCartResponse> =
            ServiceClient.enqueue(api().getCart(authorization()), { cart -> cart.also { itemCount = count(it) } }, callback)

        /** Hands on the cart of that id ([GetMyCartResponse]), also one that an order placed. */
        fun getCartById(cartId: String?, callback: ResponseCallback): Call<GetMyCartResponse> =
            ServiceClient.enqueue(api().getCart(authorization(), cartId), callback)

        /** Hands on the cart's item count ([CartResponse]), which the badges then show. */
        fun fetchCart(callback: ResponseCallback): Call<CartResponse> =
            ServiceClient.enqueue(api().getCount(authorization()), { count -> count.also { itemCount = it.itemCount } }, callback)

        /** Removes the line (or add-on) that the request names; the server's answer is handed on once the count is read again. */
        fun deleteCartItem(cartId: String?, request: DeleteCartItemRequest, callback: ResponseCallback): Call<JsonObject> =
            ServiceClient.enqueue(api().deleteItem(authorization(), request.cartItemId), object : ResponseCallback {
                override fun handleOnSuccess(response: Any?) {
                    fetchCart(object : ResponseCallback {
                        override fun handleOnSuccess(count: Any?) = callback.handleOnSuccess(response)
                        override fun handleOnFailure(error: ServiceError?, count: Any?) = callback.handleOnSuccess(response)
                    })
                }

                override fun handleOnFailure(error: ServiceError?, response: Any?) = callback.handleOnFailure(error, response)
            })

        /** Sends the gift message ([greeting]: message and signature) for the line, and for every line with [forAll]. */
        fun updateGreeting(cartItemId: String?, greeting: JsonObject, forAll: Boolean, callback: ResponseCallback): Call<JsonObject> =
            ServiceClient.enqueue(api().updateGreeting(authorization(), cartItemId, JsonObject().apply {
                add("greeting", greeting)
                addProperty("useMessageForAll", forAll)
            }), callback)

        /** Sends the recipient's address (its fields by the cart service's names) for the line and each line still without one. */
        fun updateRecipient(cartItemId: String?, recipient: JsonObject, callback: ResponseCallback): Call<JsonObject> =
            ServiceClient.enqueue(api().updateRecipient(authorization(), cartItemId, true, recipient), callback)

        /** Moves the lines of the guest session's cart (its token) into the signed-in customer's cart. */
        fun syncCart(guestToken: String?, callback: ResponseCallback): Call<JsonObject> =
            ServiceClient.enqueue(api().merge(authorization(), mapOf("guestToken" to guestToken)), callback)

        /** The item count of the cart last fetched. */
        fun getItemCount(): Int = itemCount
    }
}
