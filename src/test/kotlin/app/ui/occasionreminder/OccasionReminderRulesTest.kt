/*
 * Builds the add-reminder form on the app's Koin and local server through form(), which fills the
 * occasion list, sets the name and then sets the date and reminder data. save() clears the
 * callback and the validity flag, then waits until either a callback arrives or validity is known
 * with loading finished, so each check reads the outcome of that save alone. The first test shows
 * that a month without a day fails, while a day and month give an AddOccasion. The second signs
 * in, rejects a phone reminder with a short number, and stores an email reminder for a saved
 * contact.
 */
package app.ui.occasionreminder

import androidx.lifecycle.SavedStateHandle
import app.address.action.OccasionAction
import app.testing.awaitMain
import app.testing.signIn
import app.testing.useInMemoryUserProfiles
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/**
 * The add-reminder form's checks, through the app's Koin and the local address book: a dated occasion needs its day and
 * month, a chosen reminder channel turns the reminder on, a phone reminder needs a valid number, and a saved contact's
 * reminder is stored by the address book.
 */
@RunWith(RobolectricTestRunner::class)
class OccasionReminderRulesTest {

    @After
    fun stopTheApp() = stopKoin()

    private fun form(occasion: String) = OccasionReminderDialogViewModel(SavedStateHandle()).apply {
        setOccasionList()
        occasionName.value = occasion
        setOccasionDate()
        setReminderData()
    }

    private fun OccasionReminderDialogViewModel.save() {
        // Both are cleared so that the wait below cannot pass on the result of an earlier save.
        occasionReminderDialogCallback.value = null
        isTopFieldsValid.value = null
        validateAndSaveReminder()
        // && binds tighter than ||: the wait ends on a callback, or on a known validity once
        // loading has stopped.
        awaitMain { occasionReminderDialogCallback.value != null || isTopFieldsValid.value != null && !isLoading.value }
    }

    @Test
    fun aDatedOccasionNeedsItsDayAndMonth() {
        LocalServer.start()
        val viewModel = form("Birthday")
        assertTrue(viewModel.isShowDateSelection.value)

        // Only the month is set, so validation fails on the missing day and no callback is
        // produced.
        viewModel.occasionMonth.value = "06"
        viewModel.save()
        assertEquals(false, viewModel.isTopFieldsValid.value)
        assertNull(viewModel.occasionReminderDialogCallback.value)

        viewModel.occasionDay.value = "14"
        viewModel.save()
        val added = (viewModel.occasionReminderDialogCallback.value as OccasionAction.AddOccasion).occasion
        // Day and month come back as the two-digit strings that were entered, "14" and "06".
        assertEquals(listOf("BD", "14", "06"), listOf(added.occasion, added.dateDD, added.dateMM))
    }

    @Test
    fun aSavedContactsReminderIsStoredWithItsChannels() {
        LocalServer.start()
        // Set up before the sign-in, so the signed-in profile is kept in memory.
        useInMemoryUserProfiles()
        runBlocking { signIn("pat.lee@example.com", "Secret#2025") }
        awaitMain { GlobalContext.get().get<LoginRepository>().userProfile.value != null }
        val viewModel = form("Anniversary").apply {
            rcpId = "R2001"
            occasionDay.value = "20"
            occasionMonth.value = "09"
            setReminderEmail(null)
        }

        viewModel.isPhoneReminder.value = true
        // Choosing the phone channel turns remind-me on; the test waits for that before typing the
        // number.
        awaitMain { viewModel.isRemindMeOn.value == true }
        viewModel.reminderPhone.text.value = "555"
        viewModel.save()
        // "555" is not accepted as a phone number, so no callback arrives.
        assertNull(viewModel.occasionReminderDialogCallback.value)

        viewModel.isPhoneReminder.value = false
        viewModel.isEmailReminder.value = true
        viewModel.save()
        val saved = (viewModel.occasionReminderDialogCallback.value as OccasionAction.AddOccasion).occasion
        // The status 200 and a non-null occasionId show the reminder was stored by the address
        // book, not only handed back.
        assertEquals(200, saved.status)
        assertEquals(listOf("AN", "20", "09"), listOf(saved.occasion, saved.dateDD, saved.dateMM))
        assertTrue(saved.subscribedEmail && !saved.subscribedPhone && saved.occasionId != null)
    }
}
