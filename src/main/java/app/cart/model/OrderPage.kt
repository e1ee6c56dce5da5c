/*
 * Models one page of an order list as a nested tree: each Result holds Orders, and each Order
 * holds Items; every type is kept by @Keep so shrinking does not break JSON binding.
 */
package app.cart.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * data list for order status
 */
@Keep
data class OrderPage(
    val page: Int,
    val totalPages: Int,
    val result: List<Result> = emptyList()
) {

    /**
     * Groups orders under one order number and placement date.
     */
    @Keep
    data class Result(
        val orderNumber: String,
        val orderPlacedDate: String,
        val orders: List<Order> = emptyList()
    )

    /**
     * parentOrderNumber has no default, unlike the other nullable fields, so code building an
     * Order must pass it, even as null.
     */
    @Keep
    data class Order(
        val orderNumber: String,
        val orderPlacedDate: String,
        val createdDate: String? = null,
        val status: String? = null,
        val type: String? = null,
        val parentOrderNumber: String?,
        val items: List<Item> = emptyList()
    )

    /**
     * The JSON key "displayed" maps to isDisplayItem; dates here stay unparsed nullable strings.
     */
    @Keep
    data class Item(
        val prdImgCtg: String?,
        val productName: String,
        val productBrand: String,
        val productSku: String,
        val recpFirstName: String?,
        val recpLastName: String?,
        val status: String?,
        val statusDescription: String?,
        val estimatedDeliveryDate: String?,
        val flexDate: String?,
        val flexMessage: String?,
        val flexGuaranteedFlag: String?,
        val arrivalStartDate: String?,
        val arrivalEndDate: String?,
        val trackingNumber: String?,
        @JsonProperty("displayed") val isDisplayItem: Boolean = false
    )
}
