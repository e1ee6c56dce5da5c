/*
 * Launches the whole app and loads a real order's details through the order API from Koin. It then
 * opens the modify-order screen with that order as its argument. Asking the screen's view model to
 * edit the delivery date must lead to the date dialog, with a non-empty list of calendar dates in
 * its arguments.
 */
package app.shell.browser.view.ui.controls.downloads

import androidx.core.os.bundleOf
import app.resources.R
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.navController
import app.testing.open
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
import org.robolectric.annotation.Config

/** Modify order, as the order details open it: the order's delivery date is edited in the date dialog, which the order service's dates fill. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ModifyOrderScreenTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun editingTheDateOpensTheOrdersDeliveryDates() {
        val activity = launchApp()
        // The first order in the loaded details. The !! fails the test at once if the service
        // returns no details.
        val order = runBlocking { GlobalContext.get().get<OrderApi>().loadOrderDetails("1000003", "10118", null)!!.orders.first() }
        val screen = activity.open(R.id.screen_order_modify, bundleOf("orderProductItemDetail" to order)) as ModifyOrderScreenFragment

        screen.viewModel.onEditModifyDeliveryDate()
        awaitMain { activity.navController().currentDestination?.id == R.id.screen_order_modify_date }
        assertEquals(R.id.screen_order_modify_date, activity.navController().currentDestination?.id)
        assertTrue(activity.navController().currentBackStackEntry!!.arguments!!.getParcelableArrayList<android.os.Parcelable>("calendarDates")!!.isNotEmpty())
    }
}
