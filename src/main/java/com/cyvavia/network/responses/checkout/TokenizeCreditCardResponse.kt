/*
 * Gson fills cyptoccNumber from the reply's matching key, and the property is nullable and mutable
 * after parsing.
 */
package com.cyvavia.network.responses.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TokenizeCreditCardResponse(
    @SerializedName("cyptoccNumber")
    var cyptoccNumber: String?
)
