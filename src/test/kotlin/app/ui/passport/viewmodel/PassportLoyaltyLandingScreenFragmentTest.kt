/*
 * Checks the Passport loyalty landing in two ways. The first test hosts the fragment alone in a
 * FragmentActivity themed before setup and commits it at once. It checks that each module
 * container holds its module fragment, then waits for the tier texts and the ways-to-earn rows to
 * load from the local server. The second test signs in a non-member, launches the full app on the
 * landing, taps Join, and waits for the cart repository to report Passport as added.
 */
package app.ui.passport.viewmodel

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cart.emptyCartOfTheLocalServer
import app.resources.R
import app.start.StartScreen
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.open
import app.testing.signIn
import app.testing.texts
import app.ui.earnpoints.PassportWaysToEarnModuleFragment
import app.ui.passport.PassportFragment
import app.ui.passport.tier.PassportTierStatusModuleFragment
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import passport.perks.ui.PassportPerksModuleFragment
import server.LocalServer

/**
 * The Passport loyalty landing (screen_passport_loyalty_landing) places its modules: tier status, ways to earn, perks
 * and FAQ; the tier status names the loyalty service's three tiers. A non-member's Join puts Passport in the cart.
 */
@RunWith(RobolectricTestRunner::class)
class PassportLoyaltyLandingScreenFragmentTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun theLandingPlacesItsModulesAndNamesTheTiers() {
        LocalServer.start()
        StartScreen.device()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup creates the views, so they inflate in the app's theme
        // instead of the activity's default.
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        val screen = PassportLoyaltyLandingScreenFragment()
        // commitNow attaches the fragment synchronously; idling the looper afterwards lets it
        // place its child modules.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        ShadowLooper.idleMainLooper()
        // The modules are children of the landing's own fragment manager and are found by their
        // container ids.
        val modules = screen.childFragmentManager
        assertTrue(modules.findFragmentById(R.id.container_tier_status) is PassportTierStatusModuleFragment)
        assertTrue(modules.findFragmentById(R.id.container_ways_to_earn) is PassportWaysToEarnModuleFragment)
        assertTrue(modules.findFragmentById(R.id.container_perks) is PassportPerksModuleFragment)
        assertTrue(modules.findFragmentById(R.id.container_faq) is PassportFragment)

        val view = screen.requireView()
        val tierStatus = view.findViewById<View>(R.id.container_tier_status)!!
        val waysToEarn = view.findViewById<RecyclerView>(R.id.list_ways_to_earn)!!
        // Waits until the tier status shows Giftastic and the ways-to-earn list has at least one
        // row.
        awaitMain { "Giftastic" in tierStatus.texts() && waysToEarn.adapter!!.itemCount > 0 }
        // Texts starting with "Gift", deduplicated in order of appearance, must be exactly the
        // three tier names in this order.
        assertEquals(listOf("Gifty", "Gifted", "Giftastic"), tierStatus.texts().filter { it.startsWith("Gift") }.distinct())
        assertTrue("Make a Purchase" in waysToEarn.texts())
        // Perks are counted by adapter items, so rows that are off screen count as well.
        assertEquals(10, view.findViewById<RecyclerView>(R.id.list_perks)!!.adapter!!.itemCount)
    }

    @Test
    fun aNonMembersJoinPutsPassportInTheCart() {
        LocalServer.start()
        // These claims carry no isPassportMember, so the user is a non-member and the landing
        // offers Join.
        runBlocking { signIn("""{"sub":"auth0|1010","email":"kim.chen@example.com","given_name":"Kim","contactId":"C1010"}""") }
        // Holds the cart repository that the assertions below read.
        val cart = emptyCartOfTheLocalServer()
        val landing = launchApp().open(R.id.screen_passport_loyalty_landing)
        awaitMain { landing.view?.findViewById<View>(R.id.button_cta_join)?.isShown == true }
        // The comparison with == true makes a null value also count as not added.
        assertFalse(cart.isPassportAdded.value == true)

        landing.requireView().findViewById<View>(R.id.button_cta_join)!!.performClick()
        awaitMain { cart.isPassportAdded.value == true }
        // After Join, the cart's Passport entry must be the product PFC-PASSPORT.
        assertEquals("PFC-PASSPORT", cart.passportInCart?.value?.getProduct()?.productCode)
    }
}
