package app.ui.passport2

import android.os.Looper
import app.passport.repository.PassportManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Passport modal, on the app's own Koin graph: closing the members' modal records it as closed for good, and leaves the non-members' modal as it was. */
@RunWith(RobolectricTestRunner::class)
class PassportPromoDialogViewModelTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun closingTheMembersModalRecordsItOnly() {
        val passport = GlobalContext.get().get<PassportManager>()
        PassportPromoDialogViewModel().onClosePassportModal(permanent = true, subscribed = true)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!passport.passportModalDisplayed.value) Thread.sleep(20)
        }
        assertTrue(passport.passportModalDisplayed.value)
        assertFalse(passport.passportNonSubModalDisplayed.value)
    }
}
