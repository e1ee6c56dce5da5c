package com.cyvavia.network.responses.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The cart service's short answer: the cart's id with the lines just added (adding to the cart), or its item count
 * (the count that the header badges show).
 */
@Keep
data class CartResponse(
    @SerializedName("cartId")
    val cartId: String?,
    @SerializedName("itemCount")
    val itemCount: Int,
    @SerializedName("cartItems")
    val cartItems: List<CartItem>?
) {
    @Keep
    data class CartItem(
        @SerializedName("cartItemId")
        val cartItemId: String?,
        @SerializedName("productCode")
        val productCode: String?,
        @SerializedName("productBrandCode")
        val productBrandCode: String?,
        @SerializedName("quantity")
        val quantity: Int
    )
}
