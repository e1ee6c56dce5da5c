/*
 * Gson fills clientToken from the reply's "clientToken" key, and @Keep preserves that field for
 * reflection.
 */
package com.cyvavia.network.responses.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClientTokenResponse(
    @SerializedName("clientToken")
    val clientToken: String
)
