/*
 * Loads one order from the local server through OrderApi and builds an unchanged ModifyOrderDetail
 * from that order's own recipient and arrival date. With it, the test asks ModifyOrderRepository
 * for availability, then for delivery dates from a fixed start, then sends an update with a new
 * gift message. Each result is cast to the network layer's Result.Success, so a failure shows up
 * as a ClassCastException, not as a failed assertion.
 */
package app.order.modify

import app.delivery.model.GiftMessageDetail
import app.delivery.model.ModifyOrderDetail
import app.network.constants.Result as ApiResult
import kotlinx.coroutines.runBlocking
import order.api.OrderApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer
import java.time.LocalDate

/** Modify order through the app's Koin and order client: availability, six months of dates, and a new card message. */
@RunWith(RobolectricTestRunner::class)
class ModifyOrderRepositoryImplTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun checksDatesAndSendsTheNewCardMessage() = runBlocking {
        LocalServer.start()
        val orderApi = GlobalContext.get().get<OrderApi>()
        val repository = GlobalContext.get().get<ModifyOrderRepository>()
        val order = orderApi.loadOrderDetails("1000003", "10118", null)!!.orders.first()
        val unchanged = ModifyOrderDetail(order.recipientDetails, order.primaryOrderItemDetails?.arrivesOnDate)
        assertEquals(true, (repository.checkProductAvailabilityForModifyOrder(order, unchanged) as ApiResult.Success).value)

        // A fixed start date keeps the range independent of today's date: from 17 March 2031 the
        // dates run to 30 August 2031, in strictly ascending order with no repeats.
        val dates = (repository.getDeliveryDatesForModifyOrder(order, unchanged, LocalDate.of(2031, 3, 17)) as ApiResult.Success).value
            .map { LocalDate.parse(it.date) }
        assertEquals(LocalDate.of(2031, 3, 17), dates.first())
        assertEquals(LocalDate.of(2031, 8, 30), dates.last())
        assertEquals(dates.sorted().distinct(), dates)

        val newMessage = unchanged.copy(giftMessageDetail = GiftMessageDetail(false, "Welcome home", "Robin"))
        assertTrue(repository.updateUserOrderDetail(order, newMessage) is ApiResult.Success)
        // The order is loaded again to see what the server stored, which joins message and sender
        // as "<message> From:<sender>".
        val reloaded = orderApi.loadOrderDetails("1000003", "10118", null)!!.orders.first()
        assertEquals("Welcome home From:Robin", reloaded.primaryOrderItemDetails?.giftMessage)
    }
}
