package com.cyvavia.bean.response.subscriptionResult

import android.os.Parcelable
import com.cyvavia.bean.interfaces.BaseModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A subscription of the customer, as the subscription list shows it (view type 1) and its detail screen reads it: its
 * rule, product, price, interval and duration, dates, status and the orders it has placed.
 */
@Parcelize
data class MySubscriptionResult(
    @SerializedName("ruleId") val ruleId: String?,
    @SerializedName("productId") val productId: String?,
    @SerializedName("productName") val productName: String?,
    @SerializedName("productImageThumbnail") val productImageThumbnail: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("interval") val interval: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("orderDate") val orderDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("nextOrderDate") val nextOrderDate: String?,
    @SerializedName("subscriptionStatus") val subscriptionStatus: String?,
    @SerializedName("orderHistoryResult") val orderHistoryResult: List<SubscriptionOrderHistoryResult>?
) : Parcelable, BaseModel {
    override fun getViewType(): Int = 1
}
