/*
 * Launches the app, fills the local server's cart through CartRepository and selects the cart tab.
 * It finds the CartScreenFragment's product list among the nav host's fragments each time it is
 * needed, because the fragment and its view may not exist yet. A shared helper builds the two-line
 * cart that two tests use. The add-on test builds its own cart so the balloon can be attached to
 * the roses line by that line's cart item id. Assertions read the cards' texts and visibility, and
 * for quantity and delete actions they wait on the repository's items state.
 */
package com.store.android.app.ui.cart.screen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.cart.CartRepository
import app.cart.cookieTin
import app.cart.emptyCartOfTheLocalServer
import app.cart.model.AddToCartRequest
import app.cart.model.AddonsWrapUpsToCartRequest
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The cart tab draws a card for each line of the cart, and shows the subscription terms on none that is no subscription;
 * a line's add-ons stand under its Add-ons heading, which a line without add-ons doesn't show.
 */
@RunWith(RobolectricTestRunner::class)
class CartScreenFragmentTest {

    @After
    fun stopTheApp() = stopKoin()

    /**
     * Depth-first list of this view and every view below it, with each parent before its children;
     * a view that is not a ViewGroup yields only itself.
     */
    private fun View.descendants(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

    /** The cart tab over a cart of the roses and the cookie tin, once it lists both: the cart and its list of lines. */
    private fun cartTabOfRosesAndTin(): Pair<CartRepository, () -> ViewGroup?> {
        val activity = launchApp()
        val repository = emptyCartOfTheLocalServer()
        val roses = AddToCartRequest.ProductEntry(productCode = "1001-RRB-12", brandCode = "1001", quantity = 1)
        // The cart is filled with runBlocking before the tab is opened, so both lines are on the
        // server before the screen loads them.
        runBlocking {
            repository.addToCart(AddToCartRequest(roses), AddToCartRequest.Recipient(), product = null)
            repository.addToCart(AddToCartRequest(cookieTin()), AddToCartRequest.Recipient(), product = null)
        }
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.screen_cart
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        // This is a lambda rather than a value: each call looks the fragment up again and gives
        // null while the fragment or its view isn't there.
        val lines = { host.all().filterIsInstance<CartScreenFragment>().singleOrNull()?.view?.findViewById<ViewGroup>(R.id.recycler_product_cart) }
        // The helper returns only after the list holds exactly two cards, so callers can read both
        // cards at once.
        awaitMain { lines()?.childCount == 2 }
        return repository to lines
    }

    @Test
    fun eachLineHasItsCard() {
        val (_, lines) = cartTabOfRosesAndTin()

        assertEquals(2, lines()!!.childCount)
        val names = lines()!!.texts()
        // The tin's title is matched by its prefix only, while the roses title must match in full,
        // including the stem count.
        assertTrue(names.toString(), "Classic Red Rose Bouquet - 12 stems" in names && names.any { it.startsWith("Personalized Cookie Gift Tin") })
        val terms = lines()!!.context.getString(R.string.subscription_terms_condition)
        // Only a TextView that is shown and carries exactly the terms string counts, so a hidden
        // terms view inside a card doesn't fail the test.
        val shown = { v: View -> v is TextView && v.isShown && v.text.toString() == terms }
        assertTrue(lines()!!.descendants().none(shown))
    }

    @Test
    fun twoLinesQuantitiesChangedWithinASecondAreBothSent() {
        val (repository, lines) = cartTabOfRosesAndTin()

        (0 until 2).forEach { lines()!!.getChildAt(it).findViewById<View>(R.id.button_plus_quantity)!!.performClick() }
        // Both clicks happen before the looper advances one second, so both quantity changes fall
        // within the same second of main-looper time. The test expects neither change to be
        // dropped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        awaitMain { repository.items.value.all { it.itemInfo.quantity == 2 } }
        // Each line goes from quantity 1 to 2.
        assertEquals(listOf(2, 2), repository.items.value.map { it.itemInfo.quantity })
    }

    @Test
    fun aLinesAddOnIsListedUnderAddOnsAndItsDeleteRemovesIt() {
        val activity = launchApp()
        val repository = emptyCartOfTheLocalServer()
        val roses = AddToCartRequest.ProductEntry(productCode = "1001-RRB-12", brandCode = "1001", quantity = 1)
        // The add-on entry names no quantity; it is attached to the roses line below by that
        // line's cart item id.
        val balloon = AddonsWrapUpsToCartRequest.ProductEntry(lineItemType = "ADDON", brandCode = "1001", productCode = "1001-ADD-BALL")
        runBlocking {
            // The id is taken from the single item in the first add's response, which works only
            // because the cart is empty beforehand.
            val rosesId = repository.addToCart(AddToCartRequest(roses), AddToCartRequest.Recipient(), product = null).cartItems!!.single().cartItemId!!
            repository.addAddonsWrapUpsToCart(AddonsWrapUpsToCartRequest(rosesId, listOf(balloon)))
            repository.addToCart(AddToCartRequest(cookieTin()), AddToCartRequest.Recipient(), product = null)
        }
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.screen_cart
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        val lines = { host.all().filterIsInstance<CartScreenFragment>().singleOrNull()?.view?.findViewById<ViewGroup>(R.id.recycler_product_cart) }
        // Waits for the add-on's title as well as two cards, so the cards read below already
        // include the add-on.
        awaitMain { lines()?.texts()?.contains("Happy Birthday Balloon") == true && lines()?.childCount == 2 }

        // The roses card is picked by its title, not by its position, so the check holds whatever
        // order the cards are drawn in.
        val rosesCard = (0 until lines()!!.childCount).map { lines()!!.getChildAt(it) }.single { "Classic Red Rose Bouquet - 12 stems" in it.texts() }
        assertTrue(rosesCard.findViewById<View>(R.id.text_add_on)!!.isShown)
        val addOns = rosesCard.findViewById<ViewGroup>(R.id.recycler_product_addons)!!
        // Empty texts are filtered out, and the rest are compared in view order.
        assertEquals(listOf("Flowers", "$9.99", "Gift Add-ons", "Happy Birthday Balloon"), addOns.texts().filter { it.isNotEmpty() })
        // Exactly one Add-ons heading is shown across the whole list, because the tin has no
        // add-ons and hides its own heading.
        assertEquals(1, lines()!!.descendants().count { it.id == R.id.text_add_on && it.isShown })

        // Clicking delete opens a confirmation, and its positive button is clicked on the latest
        // dialog.
        addOns.findViewById<View>(R.id.button_delete)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits until the roses line is still there and reports no add-ons; a null from
        // singleOrNull keeps the wait going.
        awaitMain { repository.items.value.singleOrNull { it.itemInfo.productCode == "1001-RRB-12" }?.hasAddOns() == false }
        // Removing the add-on leaves both product lines in the cart.
        assertEquals(2, repository.items.value.size)
        assertEquals(false, repository.items.value.single { it.itemInfo.productCode == "1001-RRB-12" }.hasAddOns())
    }
}
