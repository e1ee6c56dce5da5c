/*
 * Drives the app under Robolectric from a signed-in start to a saved card's edit screen. The local
 * server is started and a session is signed in from a JSON object of claims before the activity is
 * launched. The test then switches the bottom navigation to the account tab, opens payment
 * methods, waits for the card row's edit button and checks where a click on it navigates. Koin's
 * global context is stopped after each test, so the next launch builds its graph again.
 */
package app.ui.paymentcard

import android.widget.ImageButton
import app.resources.R
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.navController
import app.testing.signIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.LocalServer

/** My payment methods, from the account tab: a saved card shows its edit button, which opens the card's edit screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PaymentMethodsScreenTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun aSavedCardOpensItsEditScreen() {
        LocalServer.start()
        runBlocking { signIn("""{"sub":"auth0|1001","email":"pat.lee@example.com","given_name":"Pat","contactId":"C1001"}""") }
        val activity = launchApp()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.screen_account
        // Setting selectedItemId leaves the tab change pending on the main looper; idling runs it,
        // so the account menu row exists before it is looked up.
        ShadowLooper.idleMainLooper()
        activity.findViewById<android.view.View>(R.id.profileMenu_payment_methods)!!.performClick()
        // The card list arrives from the server later, so awaitMain polls until the edit button is
        // inflated; a lookup straight after the click could return null.
        awaitMain { activity.findViewById<ImageButton>(R.id.button_edit_payment_card) != null }

        val edit = activity.findViewById<ImageButton>(R.id.button_edit_payment_card)!!
        // A non-null drawable shows the button was given its icon, not left as an empty
        // ImageButton.
        assertNotNull(edit.drawable)
        edit.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.screen_update_payment_method, activity.navController().currentDestination?.id)
    }
}
