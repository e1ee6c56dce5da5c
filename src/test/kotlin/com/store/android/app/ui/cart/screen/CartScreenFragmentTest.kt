package com.store.android.app.ui.cart.screen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cart.cookieTin
import app.cart.emptyCartOfTheLocalServer
import app.cart.model.AddToCartRequest
import app.resources.R
import app.testing.all
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.texts
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The cart tab draws a card for each line of the cart, and shows the subscription terms on none that is no subscription. */
@RunWith(RobolectricTestRunner::class)
class CartScreenFragmentTest {

    @After
    fun stopTheApp() = stopKoin()

    private fun View.descendants(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

    @Test
    fun eachLineHasItsCard() {
        val activity = launchApp()
        val repository = emptyCartOfTheLocalServer()
        val roses = AddToCartRequest.ProductEntry(productCode = "1001-RRB-12", brandCode = "1001", quantity = 1)
        runBlocking {
            repository.addToCart(AddToCartRequest(roses), AddToCartRequest.Recipient(), product = null)
            repository.addToCart(AddToCartRequest(cookieTin()), AddToCartRequest.Recipient(), product = null)
        }
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.screen_cart
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        val lines = { host.all().filterIsInstance<CartScreenFragment>().singleOrNull()?.view?.findViewById<ViewGroup>(R.id.recycler_product_cart) }
        awaitMain { lines()?.childCount == 2 }

        assertEquals(2, lines()!!.childCount)
        val names = lines()!!.texts()
        assertTrue(names.toString(), "Classic Red Rose Bouquet - 12 stems" in names && names.any { it.startsWith("Personalized Cookie Gift Tin") })
        val terms = activity.getString(R.string.subscription_terms_condition)
        val shown = { v: View -> v is TextView && v.isShown && v.text.toString() == terms }
        assertTrue(lines()!!.descendants().none(shown))
    }
}
