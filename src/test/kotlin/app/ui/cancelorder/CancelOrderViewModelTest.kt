/*
 * Runs one cancellation end to end against the order test module, which Koin starts before each
 * test and stops after it. The test first looks up the OrderApi and loads order 1000002 by its
 * number and two zip codes. It passes the loaded orders to the view model through a
 * SavedStateHandle, picks a reason and cancels. It then checks the shown charge and reloads the
 * order to see that it can no longer be cancelled.
 */
package app.ui.cancelorder

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.resources.R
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Cancel order: an order found by its number and zip codes is cancelled with a reason, and the final charge is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelOrderViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failed child from cancelling the others. The scope is handed to the
     * test module at startKoin, so its work runs on the IO pool until the scope is cancelled in
     * stopDependencies.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun startDependencies() {
        startKoin { modules(orderServiceTestModule(context, scope)) }
    }

    @After
    fun stopDependencies() {
        // Cancels whatever the module started in the scope before the Koin graph is stopped, so no
        // coroutine from this test keeps running into the next one.
        scope.cancel()
        stopKoin()
    }

    @Test
    fun cancelsTheOrderWithTheChosenReason() {
        val orderApi: OrderApi = GlobalContext.get().get()
        val entry = runBlocking { orderApi.loadOrderDetails("1000002", "94102", "02110") }!!
        assertTrue(entry.isCompleteOrderCancelable())
        val orders = entry.orders
        // The view model reads its orders, their count and the email from these keys. The count is
        // taken from the list itself so the two always agree.
        val viewModel = CancelOrderViewModel(SavedStateHandle(mapOf("orderProductItemDetail" to orders, "orderItemsCount" to orders.size, "email" to "pat.lee@example.com")))

        // Picks the reason at index 1. The assertion that follows shows that a chosen reason is
        // what enables the cancel button.
        viewModel.updateSelectedCancelOption(viewModel.cancellationReasonsList[1])
        assertTrue(viewModel.isCancelButtonEnabled.value)
        viewModel.onOrderCancelClicked()
        // The cancellation finishes asynchronously, so the test waits for the success flag before
        // reading the charge.
        waitFor { viewModel.isOrderCanceledSuccess.value }

        // The expected text is built with the same string template as the app's, so number
        // formatting matches whatever the locale gives for 48.79.
        assertEquals(context.getString(R.string.template_price_plain, 48.79), viewModel.totalCharge.value)
        // A fresh load from the API shows that the service itself changed, not just the view
        // model's state.
        assertFalse(runBlocking { orderApi.loadOrderDetails("1000002", "94102", "02110") }!!.isCompleteOrderCancelable())
    }
}
