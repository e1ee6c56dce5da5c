/*
 * Request body naming a cart item to delete, with a calculateCart flag.
 */
package com.cyvavia.network.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so callers may leave either one null.
 */
@Keep
data class DeleteCartItemRequest(
    @SerializedName("calculateCart")
    val calculateCart: Boolean?,
    @SerializedName("cartItemId")
    val cartItemId: String?
)
