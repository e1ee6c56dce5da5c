package com.cyvavia.callback.model.order

import com.cyvavia.callback.order.detail.AddressDetail
import com.cyvavia.callback.orders.OrderItem
import com.google.gson.annotations.SerializedName

/** A brand order of an order: its number and brand, its recipients, its billing and its lines. */
data class OrderDetail(
    @SerializedName("orderNumber") val orderNumber: String?,
    @SerializedName("billingProfile") val billingProfile: BillingProfile?,
    @SerializedName("items") val items: List<OrderItem>?,
    @SerializedName("brandCode") val brandCode: String? = null,
    @SerializedName("recipientProfiles") val recipientProfiles: List<RecipientProfile>? = null
) {
    /** A recipient of the order: their name, phones and addresses. */
    data class RecipientProfile(
        @SerializedName("firstName") val firstName: String?,
        @SerializedName("lastName") val lastName: String?,
        @SerializedName("phones") val phones: List<Phones>?,
        @SerializedName("addressDetail") val addressDetail: List<AddressDetail>?
    ) {
        /** The recipient's first phone number, or null. */
        val phoneNumber: String? get() = phones.orEmpty().flatMap { it.phone.orEmpty() }.firstOrNull()?.number
    }

    data class Phones(@SerializedName("phone") val phone: List<Phone>?)

    data class Phone(@SerializedName("number") val number: String?)
}
