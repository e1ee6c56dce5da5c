/*
 * Plain data models for the order history. An Order carries its own DeliveryStatus and OrderType
 * and a list of OrderItemModel values. Each item has its own DeliveryStatus, so an item's status
 * can differ from the order's.
 */
package app.cart.model

import androidx.annotation.Keep
import app.order.item.DeliveryDateDetails
import app.order.item.FlexDetails
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * An order of the order history, as the orders screen lists it.
 */
@Keep
data class Order(
    val orderNumber: String,
    val shippedOn: LocalDate?,
    val placedOn: LocalDateTime?,
    val parentOrderNumber: String?,
    val deliveryStatus: DeliveryStatus,
    val typeOfOrder: OrderType,
    val orderItems: List<OrderItemModel>
) {

    /**
     * Order and each OrderItemModel both use this type. UN_KNOWN is the one choice besides the
     * four named states.
     */
    enum class DeliveryStatus { CONFIRMED, IN_TRANSIT, DELIVERED, CANCELLED, UN_KNOWN }

    /**
     * FPT: delivered by a florist; GPT: shipped as a parcel.
     */
    enum class OrderType { FPT, GPT, UN_KNOWN }

    @Keep
    data class OrderItemModel(
        val productSku: String,
        val productName: String,
        val brand: Brand,
        val imageUrl: String?,
        val recipient: String?,
        val status: DeliveryStatus,
        val sentOn: LocalDate?,
        val trackingNumber: String?,
        val statusDescription: String?,
        val deliveryInfo: DeliveryDateDetails?,
        val flexDetails: FlexDetails?,
        val estimateDeliveryDate: LocalDateTime?
    )
}
