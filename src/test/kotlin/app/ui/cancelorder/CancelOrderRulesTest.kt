/*
 * Sets up Koin with the order service test module, which shares the events list, plus a Datadog
 * repository, the initials use case and a lenient Jackson mapper. Before each test it loads the
 * details of order 1000010 from OrderApi. Each view model is built from a SavedStateHandle
 * carrying the listed orders, the total order count, an email and the root-level cancel flag. The
 * tests cover the reason rules, marking and multi-order navigation, adapter row reuse, a refused
 * cancellation, and the dialog the screen fragment shows after a stop and restart. The IO scope is
 * cancelled before Koin stops.
 */
package app.ui.cancelorder

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.account.usecase.GetUserInitialsUseCase
import app.cart.model.OrderDetailEntry
import app.core.repository.datadog.DataDogRepository
import app.core.repository.datadog.DataDogRepositoryImpl
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.resources.R
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import order.api.OrderApi
import order.api.orderServiceTestModule
import order.api.waitFor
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
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Cancelling orders of a checkout of two: a reason must be given, only the orders marked go on to be cancelled, and an
 * order the service refuses to cancel stays with the service's message; a cancellation's dialog shows once, however often
 * the screen stops and starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelOrderRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val events = mutableListOf<UiEvent>()
    /**
     * Loaded in setup; the tests index into it, so it must hold at least two orders, the second
     * being the one the service refuses.
     */
    private lateinit var orders: List<OrderDetailEntry.Order>

    @Before
    fun startDependencies() {
        startKoin { modules(orderServiceTestModule(context, scope, events), module {
            single<DataDogRepository> { DataDogRepositoryImpl() }
            single { GetUserInitialsUseCase(get()) }
            // With FAIL_ON_UNKNOWN_PROPERTIES disabled, Jackson ignores JSON fields the model
            // classes lack instead of throwing.
            single<ObjectMapper> { jacksonObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES) }
        }) }
        // The !! makes setup fail at once if the order details cannot be loaded.
        orders = runBlocking { GlobalContext.get().get<OrderApi>().loadOrderDetails("1000010", null, null) }!!.orders
    }

    @After
    fun stopDependencies() {
        scope.cancel()
        stopKoin()
    }

    /**
     * orderItemsCount is always the full count, even when fewer orders are listed, as in the
     * refused case that lists one order.
     */
    private fun cancelling(listed: List<OrderDetailEntry.Order>) = CancelOrderViewModel(SavedStateHandle(mapOf(
        "orderProductItemDetail" to listed, "orderItemsCount" to orders.size, "email" to "kim.chen@example.com", "rootLevelCancelFlag" to true)))

    @Test
    fun aReasonMustBeGiven() {
        val viewModel = cancelling(orders)
        // Destructures the first two reasons: index 0 is a placeholder that must not enable
        // cancelling, index 1 a real reason.
        val (placeholder, mistake) = viewModel.cancellationReasonsList

        viewModel.updateSelectedCancelOption(placeholder)
        assertFalse(viewModel.isCancelButtonEnabled.value || viewModel.isShowCustomCancelReason.value)
        viewModel.updateSelectedCancelOption(mistake)
        assertTrue(viewModel.isCancelButtonEnabled.value)
        // Choosing the other reason disables the button and shows the text field until a custom
        // reason is typed.
        viewModel.updateSelectedCancelOption(context.getString(R.string.label_item_cancel_reason_other))
        assertFalse(viewModel.isCancelButtonEnabled.value)
        assertTrue(viewModel.isShowCustomCancelReason.value)
        viewModel.updateSelectedCancelReason("Found another gift")
        assertTrue(viewModel.isCancelButtonEnabled.value)
    }

    @Test
    fun onlyTheMarkedOrdersGoOn() {
        val viewModel = cancelling(orders)
        assertTrue(viewModel.isCheckBoxEnabledForCancellingAll())
        viewModel.markAllOrdersForCancel(true)
        assertTrue(viewModel.isAllOrdersMarkedForCancel() && viewModel.isMultipleOrderCancelButtonEnabled.value)
        viewModel.markAllOrdersForCancel(false)
        assertFalse(viewModel.isMultipleOrderCancelButtonEnabled.value)

        // Marking only the first of the two orders is enough to enable the multi-order cancel
        // button.
        viewModel.updateOrderDataList(listOf(orders[0].copy(isOrderMarkedForCancel = true), orders[1]))
        assertTrue(viewModel.isMultipleOrderCancelButtonEnabled.value)
        viewModel.onMultipleOrderCancelClicked()
        // single() also fails if any other event was emitted.
        val navigate = events.single() as NavAction.Navigate
        assertEquals(R.id.screen_order_cancel, navigate.destination)
        // The untyped Bundle.get is deprecated; the suppression covers only that call.
        @Suppress("DEPRECATION")
        val passed = navigate.args!!.get("orderProductItemDetail") as List<*>
        // Only the marked order 1000010 is passed on, while orderItemsCount stays 2 from the
        // handle.
        assertEquals(listOf("1000010"), passed.map { (it as OrderDetailEntry.Order).orderNumber })
        assertEquals(2, navigate.args!!.getInt("orderItemsCount"))
    }

    @Test
    fun aReusedRowLeavesTheMarksAsTheyAre() {
        // copy() gives the adapter its own objects, so a mark changed during binding cannot leak
        // into the shared orders list.
        val listed = listOf(orders[0].copy(isOrderMarkedForCancel = true), orders[1].copy())
        val adapter = OrderCancelAdapter({}, listed)
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0)
        // Binding position 1 and then position 0 into the same holder mimics recycling; the marks
        // must still read true, false afterwards.
        adapter.onBindViewHolder(row, 1)
        adapter.onBindViewHolder(row, 0)

        assertEquals(listOf(true, false), listed.map { it.isOrderMarkedForCancel })
    }

    @Test
    fun aRefusedCancellationStaysWithTheServicesMessage() {
        // Lists only the second order, which the service refuses, and picks reason index 1 so
        // cancelling is allowed.
        val viewModel = cancelling(listOf(orders[1]))
        viewModel.updateSelectedCancelOption(viewModel.cancellationReasonsList[1])
        viewModel.onOrderCancelClicked()
        // waitFor polls until the service's error reaches the view model.
        waitFor { !viewModel.errorMessage.value.isNullOrEmpty() }

        assertFalse(viewModel.isOrderCanceledSuccess.value)
        assertEquals("Order 1000011 can no longer be cancelled", viewModel.errorMessage.value)
        // A refusal emits no navigation event.
        assertTrue(events.isEmpty())
    }

    @Test
    fun theCancellationDialogShowsOnceAcrossAStopAndStart() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
        activity.get().setTheme(R.style.Theme_App)
        activity.setup()
        // Passes the first order through the arguments bundle under the same key the view model
        // reads.
        val screen = CancelOrderScreenFragment().apply { arguments = bundleOf("orderProductItemDetail" to arrayListOf(orders[0])) }
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Sets success directly instead of calling the service, so the dialog is triggered by this
        // state alone.
        screen.viewModel.isOrderCanceledSuccess.value = true
        shadowOf(Looper.getMainLooper()).idle()
        // A full pause, stop, restart, start and resume cycle; if the success value were delivered
        // again on start, a second dialog would show, and the count below expects exactly one
        // showing.
        activity.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
    }
}
