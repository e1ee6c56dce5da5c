/*
 * Root of the parsed response; all of its content sits under the JSON data key.
 */
package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionResponse(
    @SerializedName("data") val data: Data
)
