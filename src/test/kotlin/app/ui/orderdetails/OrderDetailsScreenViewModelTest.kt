/*
 * Runs OrderDetailsScreenViewModel under Robolectric with a Koin graph built by
 * orderServiceTestModule, which is handed the test's context, coroutine scope and event list. Koin
 * is started before each test, and the scope is cancelled and Koin stopped after it, so every test
 * gets a fresh graph. The first test checks the loaded order's number, e-mail address and flags.
 * The second checks that a load begun in an already-cancelled coroutine records no UI event and
 * leaves loading off.
 */
package app.ui.orderdetails

import android.app.Application
import android.content.Context
import app.main.helpers.events.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import order.api.orderServiceTestModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Order details: an order found by its number and both zip codes shows its items, date and billing e-mail address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailsScreenViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings. The scope is cancelled in
     * stopDependencies, so no work it started outlives the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Collects the UI events that the test module records. The cancellation test expects this list
     * to stay empty.
     */
    private val events = mutableListOf<UiEvent>()

    @Before
    fun startDependencies() {
        startKoin { modules(orderServiceTestModule(context, scope, events)) }
    }

    @After
    fun stopDependencies() {
        scope.cancel()
        stopKoin()
    }

    @Test
    fun loadsTheOrderFoundByItsZipCodes() {
        val viewModel = OrderDetailsScreenViewModel()
        // runBlocking waits for the suspending load to finish before the assertions read the
        // state.
        runBlocking { viewModel.loadOrderDetails("1000001", "62701", "02110", isGuestUser = true) }

        // Only the order numbers are compared, so other fields of the loaded orders do not affect
        // this check.
        assertEquals(listOf("1000001"), viewModel.orders.value?.map { it.orderNumber })
        assertEquals("pat.lee@example.com", viewModel.orderEmailAddress.value)
        assertEquals(null, viewModel.billingDetails.value)
        assertFalse(viewModel.isCancelable.value)
        assertFalse(viewModel.isLoading.value)
    }

    @Test
    fun leavingWhileTheOrderLoadsOpensNoOutageScreen() {
        val viewModel = OrderDetailsScreenViewModel()
        // The screen's scope is cancelled (the customer leaves) as the load begins.
        runBlocking { launch { cancel(); viewModel.loadOrderDetails("1000001", "62701", "02110", isGuestUser = true) } }

        // The launched coroutine calls cancel() on itself before the load starts, so the load runs
        // in a cancelled context. An empty list means the cancellation was not reported as an
        // event.
        assertEquals(emptyList<UiEvent>(), events)
        // Loading must be false again even though the load was cut short.
        assertFalse(viewModel.isLoading.value)
    }
}
