package com.cyvavia.network

import com.brabebex.androidapp2.R
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.network.requests.ApplyPromotionRequest
import com.cyvavia.network.requests.GiftCardPaymentRequest
import com.cyvavia.network.requests.TokenizeCreditCardRequest
import com.cyvavia.network.responses.checkout.TokenizeCreditCardResponse
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The payments of the customer's cart: a promotion or gift card applied, a gift card or promotion taken off the cart (base_url_services, r/api/cart),
 * and a card number exchanged for its token at the card tokenizer (base_url_tokenizer).
 */
class CartService {

    private interface Api {
        @POST("r/api/cart/gift-cards")
        fun applyGiftCard(@Header("Authorization") authorization: String?, @Body request: GiftCardPaymentRequest): Call<JsonObject>

        @DELETE("r/api/cart/gift-cards/{giftCardId}")
        fun removeGiftCard(@Header("Authorization") authorization: String?, @Path("giftCardId") giftCardId: String?): Call<JsonObject>

        @POST("r/api/cart/promotions")
        fun applyPromotion(@Header("Authorization") authorization: String?, @Body request: ApplyPromotionRequest): Call<JsonObject>

        @DELETE("r/api/cart/promotions/{promotionId}")
        fun removePromotion(@Header("Authorization") authorization: String?, @Path("promotionId") promotionId: String?): Call<JsonObject>
    }

    private interface TokenizerApi {
        @POST("tokenizer/v1/tokenize")
        fun tokenize(@Body request: TokenizeCreditCardRequest): Call<TokenizeCreditCardResponse>
    }

    companion object {
        private fun api() = ServiceClient.create(R.string.base_url_services, Api::class.java)

        /** Applies the gift card (its number and PIN) to the session's cart. */
        fun applyGiftCard(request: GiftCardPaymentRequest, callback: ResponseCallback): Call<JsonObject> =
            ServiceClient.enqueue(api().applyGiftCard(CartService2.authorization(), request), callback)

        /** Takes the applied gift card off the session's cart (which the cart id names). */
        fun removeGiftCard(cartId: String?, giftCardId: String?, callback: ResponseCallback): Call<JsonObject> =
            ServiceClient.enqueue(api().removeGiftCard(CartService2.authorization(), giftCardId), callback)

        /** Applies the promotion code to the session's cart. */
        fun applyPromotion(request: ApplyPromotionRequest, callback: ResponseCallback): Call<JsonObject> =
            ServiceClient.enqueue(api().applyPromotion(CartService2.authorization(), request), callback)

        /** Takes the applied promotion off the session's cart (which the cart id names). */
        fun removePromotion(cartId: String?, promotionId: String?, callback: ResponseCallback): Call<JsonObject> =
            ServiceClient.enqueue(api().removePromotion(CartService2.authorization(), promotionId), callback)

        /** Hands on the token of the card number ([TokenizeCreditCardResponse]); the number goes nowhere else. */
        fun tokenizeCard(request: TokenizeCreditCardRequest, callback: ResponseCallback): Call<TokenizeCreditCardResponse> =
            ServiceClient.enqueue(ServiceClient.create(R.string.base_url_tokenizer, TokenizerApi::class.java).tokenize(request), callback)
    }
}
