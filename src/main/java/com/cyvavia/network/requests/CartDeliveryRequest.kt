package com.cyvavia.network.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A cart line's new delivery: its date (MM/dd/yyyy hh:mm:ss), service level and flexible-date option; calculateCart
 * "true" reprices the cart.
 */
@Keep
class CartDeliveryRequest {
    @SerializedName("cartItemId")
    var cartItemId: String? = null

    @SerializedName("deliveryDate")
    var deliveryDate: String? = null

    @SerializedName("deliverySLA")
    var deliverySLA: String? = null

    @SerializedName("calculateCart")
    var calculateCart: String? = null

    @SerializedName("flexOptionId")
    var flexOptionId: String? = null

    @SerializedName("flexOptionKey")
    var flexOptionKey: String? = null

    @SerializedName("flexVariantId")
    var flexVariantId: String? = null
}
