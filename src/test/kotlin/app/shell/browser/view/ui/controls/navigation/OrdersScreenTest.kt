/*
 * Runs the account flow against the local server. It starts the server, calls
 * StartScreen.device(), signs in, and only then builds MainActivity, so the activity starts with a
 * signed-in customer. Navigation is driven by setting the bottom navigation's selected item and
 * clicking the orders menu entry. The main looper is idled after each step so the queued
 * navigation runs, and the test finally reads the texts under the orders screen.
 */
package app.shell.browser.view.ui.controls.navigation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.resources.MainActivity
import app.resources.R
import app.start.StartScreen
import app.testing.signIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.LocalServer
import app.testing.awaitMain

/** The signed-in customer opens My orders from the account tab and sees the orders that the local server holds, with their products. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrdersScreenTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    /**
     * Collects text from leaf views only, depth-first. Unlike a shown-only walk, hidden views are
     * included.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())

    @Test
    fun theAccountTabOpensTheCustomersOrders() {
        LocalServer.start()
        StartScreen.device()
        runBlocking { signIn("pat.lee@example.com", "Secret#2025") }
        val activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        // Setting selectedItemId goes through the same selection listener as a tap on the tab.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.screen_account
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.profileMenu_orders)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.screen_orders, Navigation.findNavController(activity, R.id.container_nav_host).currentDestination?.id)

        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        // primaryNavigationFragment is the nav host's current destination fragment.
        val screen = (host.childFragmentManager.primaryNavigationFragment as OrdersScreenFragment).requireView()
        // The order rows fill in after the screen is shown, so the test waits for a product name
        // before asserting.
        awaitMain { "Classic Red Rose Bouquet - 12 stems" in screen.texts() }
        // Each order's row names it and shows its product, the product's recipient and status.
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("1000001", "Classic Red Rose Bouquet - 12 stems", "For Sam Lee", "Delivered")))
    }
}
