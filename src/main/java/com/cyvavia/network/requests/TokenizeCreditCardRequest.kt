/*
 * Request body pairing a card number with a source ID.
 */
package com.cyvavia.network.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Fields are nullable vars, so they can be changed after construction.
 */
@Keep
data class TokenizeCreditCardRequest(
    @SerializedName("ccNumber")
    var ccNumber: String?,
    @SerializedName("sourceID")
    var sourceID: String?
)
