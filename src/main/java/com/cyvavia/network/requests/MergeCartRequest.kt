/*
 * Request body holding a single token string under the JSON key token.
 */
package com.cyvavia.network.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MergeCartRequest(
    @SerializedName("token")
    val token: String
)
