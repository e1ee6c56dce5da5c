/*
 * Gson-mapped reply listing the option choices for one cart item: the current option, an
 * availability flag held as text, a nullable option list, and a success flag.
 */
package com.cyvavia.network.responses

import androidx.annotation.Keep
import com.cyvavia.bean.checkout.DtwOption
import com.google.gson.annotations.SerializedName

@Keep
data class DTWOptionsResponse(
    @SerializedName("cartItemId")
    val cartItemId: String,
    @SerializedName("currentOption")
    val currentOption: String,
    @SerializedName("isDTWOptionAvaliable")
    val isDTWOptionAvaliable: String,
    @SerializedName("options")
    val options: ArrayList<DtwOption>?,
    @SerializedName("orderItemId")
    val orderItemId: String,
    @SerializedName("successFlag")
    val successFlag: Boolean
)
