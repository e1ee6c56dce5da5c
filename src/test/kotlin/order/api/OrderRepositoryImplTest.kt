/*
 * Signs a customer in against the local server with in-memory profiles, then checks the order
 * numbers in the uncombined history and the order id in one order's details.
 */
package order.api

import app.testing.signIn
import app.testing.useInMemoryUserProfiles
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** The signed-in customer's orders, through the app's Koin and order client: the history lists them, one order's details read back. */
@RunWith(RobolectricTestRunner::class)
class OrderRepositoryImplTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun theCustomersOrdersAreListedAndReadBack() = runBlocking {
        LocalServer.start()
        useInMemoryUserProfiles()
        signIn("pat.lee@example.com", "Secret#2025")
        val orders = GlobalContext.get().get<OrderApi>()

        // Compared as sets, so the order in which the history lists them doesn't matter.
        assertEquals(setOf("1000001", "1000002"), orders.loadOrderHistoryWithoutCombiningOrders(1).map { it.orderNumber }.toSet())
        // The details of order 1000001 carry the id W1000001.
        assertEquals("W1000001", orders.loadOrderDetails("1000001", null, null)?.orderId)
    }
}
