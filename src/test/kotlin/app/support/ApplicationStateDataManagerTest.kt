package app.support

import android.app.Activity
import android.os.Bundle
import app.cart.model.AddToCartRequest
import app.resources.MainActivity
import app.start.StartScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.LocalServer

/** The recipient chosen in the listing header outlives the app's process: the activity keeps it in its saved state. */
@RunWith(RobolectricTestRunner::class)
class ApplicationStateDataManagerTest {

    @After
    fun stopTheApp() {
        ApplicationStateDataManager.getInstance().recipient = null
        stopKoin()
    }

    @Test
    fun theChosenRecipientComesBackWithTheActivitysSavedState() {
        LocalServer.start()
        StartScreen.device()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val recipient = AddToCartRequest.Recipient(firstName = "Pat", city = "Boston", zipCode = "02110")
        ApplicationStateDataManager.getInstance().recipient = recipient
        val saved = Bundle()
        main.saveInstanceState(saved)

        // A new process starts with no recipient and gets it back as its first activity is created.
        ApplicationStateDataManager.getInstance().recipient = null
        Robolectric.buildActivity(Activity::class.java).create(saved)
        assertEquals(recipient, ApplicationStateDataManager.getInstance().recipient)
    }
}
