/*
 * Gson model of a subscription-cancellation reply, carrying two optional strings: result and
 * status.
 */
package com.cyvavia.bean.response.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can use;
 * fields missing from the JSON then stay empty instead of null, but an explicit JSON null still
 * gives null.
 */
data class CancelledSubscriptionResponse(
    @Expose
    @SerializedName("result")
    val result: String? = "",
    @Expose
    @SerializedName("status")
    val status: String? = ""
)
