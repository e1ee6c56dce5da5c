/*
 * Declares Retrofit calls for looking up, paging, cancelling and modifying orders, including
 * product availability and delivery dates for a modified order. Paths have no leading slash, so
 * they resolve under the base URL's own path. Calls returning Response report failures through the
 * status, and the rest throw on a non-2xx status.
 */
package app.api

import app.cart.model.CancelOrderRequest
import app.cart.model.CancelOrderResponse
import app.cart.model.GetOrderDetailsRequest
import app.cart.model.GetOrderDetailsResponse as OrderDetailsResponse
import app.cart.model.OrderPage
import app.cart.model.UserEmail
import app.delivery.model.DeliveryCalendar
import app.delivery.model.DeliveryRequest
import app.delivery.model.GetModifyOrderDeliveryDatesRequest
import app.delivery.model.ModifyOrderProductAvailabilityRequest
import app.delivery.model.ModifyOrderProductAvailabilityResponse
import app.delivery.model.UpdateOrderRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface OrderService {
    @POST("r/api/retention/selfservice/mmo/productAvailability")
    suspend fun getProductAvailability(@Body request: ModifyOrderProductAvailabilityRequest): ModifyOrderProductAvailabilityResponse

    @POST("r/api/retention/selfservice/mmo/v2/deliveryDates")
    suspend fun getDeliveryDatesForModifyOrder(@Body request: GetModifyOrderDeliveryDatesRequest): DeliveryCalendar

    @POST("r/api/retention/selfservice/order/v2/status")
    suspend fun getOrderDetails(@Body request: GetOrderDetailsRequest): OrderDetailsResponse

    /**
     * Posts to the same status URL as getOrderDetails, but with only an email body and a page
     * query, and parses the reply as a page of orders.
     */
    @POST("r/api/retention/selfservice/order/v2/status")
    suspend fun getOrderHistory(@Body request: UserEmail, @Query("page") currentPage: Int): Response<OrderPage>

    @POST("r/api/retention/selfservice/order/cancel")
    suspend fun cancelOrder(@Body request: CancelOrderRequest): Response<CancelOrderResponse>

    @PUT("r/api/retention/selfservice/mmo/orders")
    suspend fun updateUserOrderDetail(@Body request: UpdateOrderRequest): DeliveryRequest
}
