/*
 * Starts the local server, calls StartScreen.device() and signs in, then launches MainActivity
 * with Robolectric. It walks the UI from the account tab of the bottom navigation to the
 * subscription row of the profile menu and on to the screen that row opens. Each UI step is
 * followed by idling the main looper, so pending navigation runs before the next lookup. The
 * screen's fragment is found as the nav host's primary navigation fragment. The test then waits
 * until its text views show the subscription the local server returns for this customer.
 */
package app.ui.subscription

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.resources.MainActivity
import app.resources.R
import app.start.StartScreen
import app.testing.awaitMain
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
import app.testing.signIn

/** The signed-in customer opens My Subscriptions from the account tab and sees the subscriptions that the local server holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ManageSubscriptionScreenTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    /**
     * Collects the text of every TextView under a view, depth first; views that are neither a
     * ViewGroup nor a TextView add nothing.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())

    @Test
    fun theAccountTabOpensTheCustomersSubscriptions() {
        LocalServer.start()
        StartScreen.device()
        runBlocking { signIn("pat.lee@example.com", "Secret#2025") }
        // setup() takes the activity through create, start and resume, so the nav host and bottom
        // navigation exist before they are looked up.
        val activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.screen_account
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.profileMenu_subscription)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The destination is checked before the screen's content, so a failed navigation is
        // reported apart from a failed load.
        val navController = Navigation.findNavController(activity, R.id.container_nav_host)
        assertEquals(R.id.screen_manage_subscription, navController.currentDestination?.id)

        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        // primaryNavigationFragment is the fragment the nav host currently shows; the cast fails
        // if a different screen is in front.
        val screen = (host.childFragmentManager.primaryNavigationFragment as ManageSubscriptionFragment).requireView()
        awaitMain { "Monthly Seasonal Bouquet" in screen.texts() }
        // The message lists every text found, so a failing run shows what the screen held.
        assertTrue(screen.texts().toString(), "Monthly Seasonal Bouquet" in screen.texts())
    }
}
