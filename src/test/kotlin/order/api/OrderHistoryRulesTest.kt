/*
 * Signs in through the app's test helpers with in-memory user profiles and reads the order
 * history, from OrderApi and from OrdersScreenViewModel. The first test loads three orders that
 * combine into two entries and checks each status. It then clears the session and expects
 * orderHistory to empty. The second test signs in a customer who has no orders and expects the
 * empty item.
 */
package order.api

import app.cart.model.Order.DeliveryStatus
import app.cart.model.Order.OrderType
import app.shell.browser.view.ui.controls.navigation.OrderItemModels
import app.shell.browser.view.ui.controls.navigation.OrdersScreenViewModel
import app.testing.awaitMain
import app.testing.signIn
import app.testing.useInMemoryUserProfiles
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/**
 * The order history through the app's Koin and order client: the orders of one checkout are one entry with all their
 * shown items, each status is read from the service, a Passport membership counts as delivered, and signing out
 * forgets the history; a customer without orders is shown the empty history.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryRulesTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun theHistoryJoinsEachCheckoutsOrdersAndMapsTheirStatus() = runBlocking {
        LocalServer.start()
        // Profiles are kept in memory, and this must be set up before signIn runs.
        useInMemoryUserProfiles()
        signIn("kim.chen@example.com", "Tulips#2025")
        val orders = GlobalContext.get().get<OrderApi>()

        val history = orders.loadOrderHistory(1)
        // Checkout 1000012 comes first and 1000010 second.
        assertEquals(listOf("1000012", "1000010"), history.map { it.orderNumber })
        // Without combining, there are three orders; combining joins the two orders of checkout
        // 1000010 into one entry.
        assertEquals(3, orders.loadOrderHistoryWithoutCombiningOrders(1).size)
        val (latest, checkout) = history
        assertEquals("1000010", checkout.parentOrderNumber)
        // The combined entry lists the shown items of both of its orders.
        assertEquals(listOf("1001-SFB-6", "1019-CGT-24"), checkout.orderItems.map { it.productSku })
        assertEquals(DeliveryStatus.CONFIRMED, checkout.deliveryStatus)

        assertEquals(null, latest.parentOrderNumber)
        assertEquals(DeliveryStatus.IN_TRANSIT, latest.deliveryStatus)
        assertEquals(OrderType.FPT, latest.typeOfOrder)
        // Checks for exactly two items before destructuring them.
        val (flowers, passport) = latest.orderItems.also { assertEquals(2, it.size) }
        assertEquals(DeliveryStatus.IN_TRANSIT to "1Z999", flowers.status to flowers.trackingNumber)
        // The Passport item counts as delivered and has neither a tracking number nor a sent date.
        assertEquals(DeliveryStatus.DELIVERED, passport.status)
        assertNull(passport.trackingNumber)
        assertNull(passport.sentOn)

        // loadOrderHistory also stores its result in orderHistory.
        assertEquals(history, orders.orderHistory.value)
        GlobalContext.get().get<LoginRepository>().clearSession()
        // Clearing the session reaches orderHistory only later, so the test checks every 20 ms for
        // at most five seconds.
        val end = System.currentTimeMillis() + 5_000
        while (orders.orderHistory.value.isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(orders.orderHistory.value.isEmpty())
    }

    @Test
    fun aCustomerWithoutOrdersIsShownTheEmptyHistory() {
        LocalServer.start()
        useInMemoryUserProfiles()
        // Signs in with a profile given as JSON rather than with an e-mail and password.
        runBlocking { signIn("""{"sub":"auth0|1020","email":"nia.ross@example.com","given_name":"Nia","contactId":"C1020"}""") }
        // The screen loads only after the profile is set, so the reload sees a signed-in customer.
        awaitMain { GlobalContext.get().get<LoginRepository>().userProfile.value != null }

        val viewModel = OrdersScreenViewModel()
        viewModel.reload()
        // Waits for the empty item; no order item may appear and no error may be flagged.
        awaitMain { OrderItemModels.EmptyItem in viewModel.items.value }

        assertTrue(OrderItemModels.EmptyItem in viewModel.items.value)
        assertTrue(viewModel.items.value.none { it is OrderItemModels.OrderItem })
        assertFalse(viewModel.isExceptionOccurred.value)
    }
}
