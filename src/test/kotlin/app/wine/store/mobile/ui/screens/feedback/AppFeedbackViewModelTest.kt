/*
 * Checks that the feedback view model reports the form valid only after all five fields pass
 * validateNow, and that createEmailContent builds the mail from those fields. Field text is set
 * directly, and the main looper is idled before isAllFieldValid is read.
 */
package app.wine.store.mobile.ui.screens.feedback

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** App feedback (contact us): the form is sent only with all five fields valid; the mail holds the message and the signature. */
@RunWith(RobolectricTestRunner::class)
class AppFeedbackViewModelTest {

    /**
     * Clears the global Koin context so the next test can start its own without a clash.
     */
    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun theFormNeedsEveryFieldAndTheMailCarriesTheMessage() = runBlocking {
        val viewModel = AppFeedbackViewModel()
        viewModel.firstName.text.value = "Jane"
        viewModel.lastName.text.value = "Doe"
        viewModel.email.text.value = "jane@example.com"
        viewModel.phoneNumber.text.value = "555-123"
        viewModel.feedbackText.text.value = "The app is lovely."
        // "555-123" fails phone validation, so the form as a whole stays invalid even though the
        // other four fields are filled.
        assertFalse(viewModel.phoneNumber.validateNow())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.isAllFieldValid.value)

        viewModel.phoneNumber.text.value = "(555) 123-4567"
        // all stops at the first false, so if an earlier field fails here, the later fields are
        // not validated at all.
        assertTrue(listOf(viewModel.firstName, viewModel.lastName, viewModel.email, viewModel.phoneNumber, viewModel.feedbackText).all { it.validateNow() })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.isAllFieldValid.value)

        // The body starts with the feedback text and a blank line, has the email and phone on
        // their own lines, and ends with "first last".
        val mail = viewModel.createEmailContent()
        assertTrue(mail.startsWith("The app is lovely.\n\n"))
        assertTrue(mail.contains("\njane@example.com\n(555) 123-4567\n"))
        assertTrue(mail.endsWith("\nJane Doe"))
    }
}
