/*
 * Signs in against the local server with in-memory user profiles and records the loyalty points
 * before anything is saved. It waits for the login repository's profile, then saves a birthday
 * through the dialog's ViewModel. Finally it reloads the loyalty details and compares them with
 * the recorded points.
 */
package ui.birthday

import app.loyalty.api.LoyaltyApi
import app.testing.awaitMain
import app.testing.signIn
import app.testing.useInMemoryUserProfiles
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** Birthday capture (Passport's ways to earn): the birthday saved goes to the loyalty customer and earns the birthday campaign's points. */
@RunWith(RobolectricTestRunner::class)
class BirthdayCaptureTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun aSavedBirthdayEarnsTheBirthdayPoints() {
        LocalServer.start()
        useInMemoryUserProfiles()
        runBlocking { signIn("pat.lee@example.com", "Secret#2025") }
        val login = GlobalContext.get().get<LoginRepository>()
        val loyalty = GlobalContext.get().get<LoyaltyApi>()
        // Loads the customer details first so that the points read next serve as the baseline.
        // customerPoints is expected to be filled by this call, hence the non-null assertion.
        runBlocking { loyalty.getCustomerDetails().getOrThrow() }
        val points = loyalty.customerPoints.value!!
        awaitMain { login.userProfile.value != null }

        var saved = false
        // The second argument is the month, as the birthdayMonth assertion shows. The callback
        // sets saved once the save completes.
        BirthdayCaptureDialogViewModel().saveBirthday(14, 2, 0) { saved = true }
        awaitMain { saved }
        // Reloaded so that customerDetails and customerPoints reflect the server after the save.
        // The expected rise is exactly 100 points.
        runBlocking { loyalty.getCustomerDetails().getOrThrow() }
        assertEquals(2, loyalty.customerDetails.value!!.birthdayMonth)
        assertEquals(points + 100, loyalty.customerPoints.value)
    }
}
