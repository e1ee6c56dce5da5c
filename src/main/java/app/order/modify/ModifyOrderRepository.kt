/*
 * Declares the suspending calls the modify-order flow makes on a placed order. Each takes the
 * order plus the proposed ModifyOrderDetail and reports its outcome as an ApiResult, whose Success
 * holds the value.
 */
package app.order.modify

import app.cart.model.OrderDetailEntry.Order
import app.delivery.model.DeliveryCalendar
import app.delivery.model.DeliveryRequest
import app.delivery.model.ModifyOrderDetail
import app.network.constants.Result as ApiResult
import java.time.LocalDate

/** Changes to a placed order: product availability, new delivery dates and the update itself. */
interface ModifyOrderRepository {
    suspend fun checkProductAvailabilityForModifyOrder(order: Order, modifyOrderDetail: ModifyOrderDetail): ApiResult<Boolean>

    /**
     * startDate is the first day to offer; the view model passes today.
     */
    suspend fun getDeliveryDatesForModifyOrder(
        order: Order,
        modifyOrderDetail: ModifyOrderDetail,
        startDate: LocalDate,
    ): ApiResult<List<DeliveryCalendar.CalendarDate>>

    suspend fun updateUserOrderDetail(order: Order, modifyOrderDetail: ModifyOrderDetail): ApiResult<DeliveryRequest>
}
