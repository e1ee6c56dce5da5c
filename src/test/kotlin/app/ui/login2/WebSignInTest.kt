/*
 * Launches the app and installs the test Browser. It then opens the account tab through the bottom
 * navigation and taps its sign-in button. Browser.signIn returns null when sign-in succeeds, and
 * otherwise returns the page text. On success the test waits until navigation is back on the
 * account screen and checks the LoginRepository for a signed-in account with the expected contact
 * id. With a wrong password, the page shows its error, the repository stays signed out and the
 * login screen remains the current destination.
 */
package app.ui.login2

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.resources.R
import app.testing.Browser
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.navController
import com.example.app.core.domain.login.LoginRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Signing in from the account tab's login screen through the local sign-in service, the test playing the browser: a
 * customer of the shop comes back signed in to the account; a wrong password stays on the sign-in page, signed out.
 */
@RunWith(RobolectricTestRunner::class)
class WebSignInTest {
    @After
    fun stopTheApp() = stopKoin()

    /**
     * Browser is installed before the tap, so it is already in place when the button starts the
     * sign-in.
     */
    private fun tapSignInOnTheAccountTab(): FragmentActivity = launchApp().also { activity ->
        Browser.install()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.screen_account
        // Lets the tab switch run, so the account screen's sign-in button exists before
        // findViewById.
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.button_sign_in)!!.performClick()
    }

    @Test
    fun aCustomerSignsInFromTheLoginScreen() {
        val activity = tapSignInOnTheAccountTab()
        assertNull(Browser.signIn("pat.lee@example.com", "Secret#2025"))
        // Sign-in finishes asynchronously; the test waits for the return to the account screen
        // before reading the repository.
        awaitMain { activity.navController().currentDestination?.id == R.id.screen_account }

        assertEquals(R.id.screen_account, activity.navController().currentDestination?.id)
        val login = GlobalContext.get().get<LoginRepository>()
        assertTrue(login.isAccountLoggedIn())
        assertEquals("C1001", login.contactId)
    }

    @Test
    fun aWrongPasswordStaysOnTheSignInPage() {
        val activity = tapSignInOnTheAccountTab()
        val page = Browser.signIn("pat.lee@example.com", "Secret#2024")

        assertTrue(page!!.contains("Wrong email or password."))
        assertFalse(GlobalContext.get().get<LoginRepository>().isAccountLoggedIn())
        assertEquals(R.id.screen_login, activity.navController().currentDestination?.id)
    }
}
