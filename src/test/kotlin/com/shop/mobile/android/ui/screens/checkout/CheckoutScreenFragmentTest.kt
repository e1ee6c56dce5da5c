/*
 * Starts the local server, puts one item into an emptied cart for a recipient, and shows the
 * checkout fragment with a guest email argument in a plain FragmentActivity. It polls the main
 * looper for up to ten seconds until the delivery details child fragment and a product card
 * appear. It then checks the fragment's type, that there is exactly one card, that the email is
 * passed on as "email", and that the proceed-to-payment button is visible.
 */
package com.shop.mobile.android.ui.screens.checkout

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.cart.carlePlaceRecipient
import app.cart.cookieTin
import app.cart.emptyCartOfTheLocalServer
import app.cart.model.AddToCartRequest
import app.resources.R
import app.start.StartScreen
import app.ui.deliverydetails.DeliveryDetailsFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.LocalServer

/** The checkout opened for a guest with an item in the cart starts on the shipping step, the item's card in it. */
@RunWith(RobolectricTestRunner::class)
class CheckoutScreenFragmentTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun theCheckoutStartsOnTheShippingStep() {
        LocalServer.start()
        StartScreen.device()
        val repository = emptyCartOfTheLocalServer()
        val recipient = carlePlaceRecipient()
        runBlocking {
            // The item is added before the checkout opens, so the checkout loads a cart that
            // already holds it.
            repository.addToCart(AddToCartRequest(cookieTin()), recipient, product = null)
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup creates the activity's views, so they inflate with the
        // app's attributes.
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        val checkout = CheckoutScreenFragment().apply { arguments = bundleOf("guestEmail" to "pat@example.com") }
        // commitNow attaches the fragment at once, so its child fragment manager can be queried
        // right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, checkout).commitNow()
        // Both lambdas search again on each call; cards gives 0 while the product list doesn't
        // exist yet.
        val details = { checkout.childFragmentManager.findFragmentById(R.id.container_delivery_details) }
        val cards = { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_product_cards)?.childCount ?: 0 }
        // The loop ends at the deadline even if nothing appeared, and the assertions below then
        // fail instead of the test hanging.
        val end = System.currentTimeMillis() + 10_000
        while ((details() == null || cards() == 0) && System.currentTimeMillis() < end) {
            // Idles the main looper and then sleeps, so results from other threads can be posted
            // and run on the next pass.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(details() is DeliveryDetailsFragment)
        // The one added item must produce exactly one product card.
        assertTrue(cards() == 1)
        assertTrue(details()?.arguments?.getString("email") == "pat@example.com")
        assertTrue(activity.findViewById<android.view.View>(R.id.button_proceed_payment)?.visibility == android.view.View.VISIBLE)
    }
}
