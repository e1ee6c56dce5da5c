/*
 * Starts Koin from orderServiceTestModule rather than the app's wiring, with a scope on the IO
 * dispatcher and a list that collects UI events. It then loads orders from the local order
 * service. The first three tests read the group that OrderApi loads. The last two drive
 * OrderDetailsScreenViewModel and check the events it emitted.
 */
package order.api

import android.app.Application
import android.content.Context
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.resources.R
import app.support.OutageType
import app.ui.orderdetails.OrderDetailsScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Order details as the order service answers them: what each order of a checkout allows, the billing summed over the
 * checkout, the day each order arrives, and an order not found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailsRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Filled by the module's EventStream; only the last two tests read it.
     */
    private val events = mutableListOf<UiEvent>()

    @Before
    fun startDependencies() {
        // Gives the module the scope and the events list, so the test can read what the code under
        // test emitted.
        startKoin { modules(orderServiceTestModule(context, scope, events)) }
    }

    @After
    fun stopDependencies() {
        // The scope is cancelled before Koin stops, so no coroutine still running can reach a
        // stopped Koin.
        scope.cancel()
        stopKoin()
    }

    /**
     * Loads checkout 1000010 with both other arguments null; !! makes a missing group fail the
     * test.
     */
    private fun loadGroup() = runBlocking { GlobalContext.get().get<OrderApi>().loadOrderDetails("1000010", null, null) }!!

    @Test
    fun onlyAnOrderTheServiceLeavesOpenCanBeChangedOrCancelled() {
        val entry = loadGroup()
        // The first order of the group is the open one, the second the closed one.
        val (open, closed) = entry.orders

        assertTrue(open.isOrderCanBeModified())
        assertFalse(open.isOrderCannotBeCanceled())
        assertFalse(closed.isOrderCanBeModified())
        assertTrue(closed.isOrderCannotBeCanceled())
        // The whole checkout counts as cancelable, though one of its orders cannot be cancelled.
        assertTrue(entry.isCompleteOrderCancelable())
        // Changing only the recipient's ZIP code makes the open order unmodifiable, so that check
        // also depends on the ZIP code.
        assertFalse(open.copy(recipientDetails = open.recipientDetails.copy(zipCode = "00000")).isOrderCanBeModified())
    }

    @Test
    fun theBillingSumsTheGroupsCharges() {
        val entry = loadGroup()
        val billing = entry.billingDetails!!

        assertEquals("Kim Chen", billing.name)
        // Street, suite and "city, state ZIP" are joined by newlines.
        assertEquals("1 Main Street\nSuite 2\nHartford, CT 06103", billing.address)
        assertEquals(61.99, billing.subTotal, 0.001)
        assertEquals(29.99, billing.shippingAndServiceCost, 0.001)
        assertEquals(3.0, billing.tax, 0.001)
        assertEquals(2.0, billing.promotionDiscountAmount, 0.001)
        // 61.99 + 29.99 + 3.0 - 2.0 = 92.98: subtotal plus shipping and service plus tax, minus
        // the promotion discount.
        assertEquals(92.98, billing.orderTotal, 0.001)
        assertEquals("SAVE10", entry.orders.first().promotionCode)
        val recipient = entry.orders.first().recipientDetails
        assertEquals(listOf("US", "Business", "6175550111"), listOf(recipient.countryCode, recipient.locationType, recipient.phoneNumber))
        // The placed date comes out in the form "March 01, 2025".
        assertEquals("March 01, 2025", entry.orderPlacedDate)
    }

    @Test
    fun anOrderArrivesOnItsActualDeliveryDateElseItsPlannedOne() {
        // The first order has only a planned date, and the second also has an actual delivery
        // date, which wins.
        val (planned, delivered) = loadGroup().orders

        assertEquals("March 04, 2025", planned.primaryOrderItemDetails?.arrivesOnDate)
        assertEquals("March 05, 2025", delivered.primaryOrderItemDetails?.arrivesOnDate)
    }

    @Test
    fun anOrderWithAnItemInTransitShowsItsDetails() {
        val viewModel = OrderDetailsScreenViewModel()
        // Runs the suspend load on the test thread, so the state is final when runBlocking
        // returns.
        runBlocking { viewModel.loadOrderDetails("1000012") }

        // No event means no navigation to an error or outage screen.
        assertEquals(emptyList<UiEvent>(), events)
        assertEquals(listOf("1000012"), viewModel.orders.value?.map { it.orderNumber })
    }

    @Test
    fun anOrderThatIsNotFoundLeadsToTheOutageScreen() {
        val viewModel = OrderDetailsScreenViewModel()
        runBlocking { viewModel.loadOrderDetails("9999999", "12207", null) }

        // Exactly one event must be emitted, and it must be a navigation.
        val navigate = events.single() as NavAction.Navigate
        assertEquals(R.id.screen_outage, navigate.destination)
        assertEquals(OutageType.NETWORK_ERROR, navigate.args!!.getSerializable("outageType"))
        // A missing order goes to the outage screen with NETWORK_ERROR instead of showing the API
        // error dialog.
        assertEquals(false, viewModel.isShowApiErrorDialog.value)
        assertFalse(viewModel.isLoading.value)
    }
}
