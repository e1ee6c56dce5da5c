/*
 * Launches the app, fills the local server's cart with a rose bouquet and a cookie tin, then
 * navigates to the cart and to checkout as a guest. The test waits for the
 * OrderSummaryModuleFragment nested under the nav host to show its shipping-info button. It then
 * reads the screen's texts for the two charges, clicks the button, and waits for the
 * charges-information dialog to show its explanation. awaitMain polls each condition on the main
 * thread, so each step waits for the asynchronous loading before it.
 */
package app.ui.ordersummary

import android.widget.TextView
import androidx.core.os.bundleOf
import app.cart.cookieTin
import app.cart.emptyCartOfTheLocalServer
import app.cart.model.AddToCartRequest
import app.resources.R
import app.testing.all
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.navController
import app.testing.texts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The checkout's order summary shows the cart's service and shipping charges, and the shipping charge's info opens its explanation. */
@RunWith(RobolectricTestRunner::class)
class OrderSummaryModuleFragmentTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun theChargesAreShownAndTheShippingInfoExplainsItsCharge() {
        val activity = launchApp()
        // Starts from an empty cart on the local server, so the charges come only from the two
        // items added below.
        val repository = emptyCartOfTheLocalServer()
        val roses = AddToCartRequest.ProductEntry(productCode = "1001-RRB-12", brandCode = "1001", quantity = 1)
        runBlocking {
            repository.addToCart(AddToCartRequest(roses), AddToCartRequest.Recipient(), product = null)
            repository.addToCart(AddToCartRequest(cookieTin()), AddToCartRequest.Recipient(), product = null)
        }
        activity.navController().navigate(R.id.screen_cart)
        // Checkout is opened on top of the cart and receives the guest e-mail as an argument.
        activity.navController().navigate(R.id.screen_checkout, bundleOf("guestEmail" to "pat@example.com"))
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        // The lambda is re-evaluated on each call because the fragment exists only after checkout
        // loads. singleOrNull yields null while the fragment is absent or if more than one is
        // found.
        val summary = { host.all().filterIsInstance<OrderSummaryModuleFragment>().singleOrNull() }
        awaitMain { summary()?.view != null && summary()!!.binding.buttonShippingInfo.isShown }

        val shown = summary()!!.requireView().texts()
        // The message is the whole list of shown texts, printed when either charge is missing.
        assertTrue(shown.toString(), "$14.99" in shown && "$9.99" in shown)
        summary()!!.binding.buttonShippingInfo.performClick()
        awaitMain { activity.navController().currentDestination?.id == R.id.dialog_charges_information }
        // Searches the views of every fragment under the host for the explanation's TextView, so
        // the dialog's fragment never has to be looked up by type.
        val text = { host.all().mapNotNull { it.view?.findViewById<TextView>(R.id.text_charge_info) }.firstOrNull()?.text?.toString() }
        awaitMain { !text().isNullOrEmpty() }
        assertEquals("Shipping is charged per recipient and depends on the delivery method.", text())
    }
}
