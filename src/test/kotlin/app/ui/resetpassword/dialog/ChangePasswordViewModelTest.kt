/*
 * Runs the change-password view model against the app's Koin graph and the local server, with user
 * profiles kept in memory. Each test starts the server, signs in, fills the old, new and confirm
 * fields through their text state and calls onChangePassword. The outcome is read from
 * successRelay or from the old-password field's errorMessage. The request finishes away from the
 * main thread, so both tests alternate idling the main looper with short sleeps until the outcome
 * shows. stopKoin after each test lets the next one build the graph again.
 */
package app.ui.resetpassword.dialog

import android.os.Looper
import app.cart.model.RegistrationRequest
import app.resources.R
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import app.testing.signIn
import app.testing.useInMemoryUserProfiles

/**
 * Change password, on the app's own Koin graph and the local server: a confirmation that differs is refused; a valid
 * form changes the password; a wrong current password is marked on its field.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordViewModelTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun refusesAMismatchAndChangesTheSignedInUsersPassword() = runBlocking {
        LocalServer.start()
        useInMemoryUserProfiles()
        // An account of its own, so that the password it changes is no other test's customer's.
        GlobalContext.get().get<LoginRepository>().registerOnly(RegistrationRequest("robin.fox@example.com", "Secret#2025", "Robin", "Fox", null)).getOrThrow()
        signIn("robin.fox@example.com", "Secret#2025")

        val viewModel = ChangePasswordViewModel()
        viewModel.oldPassword.text.value = "Secret#2025"
        viewModel.newPassword.text.value = "Blooms#2026"
        viewModel.confirmPassword.text.value = "Blooms#2027"
        // validateNow compares the confirmation with the new password on demand. "Blooms#2027"
        // differs from "Blooms#2026", so it returns false and fills the field's errorMessage.
        assertFalse(viewModel.confirmPassword.validateNow())
        assertNotNull(viewModel.confirmPassword.errorMessage.value)

        viewModel.confirmPassword.text.value = "Blooms#2026"
        // CoroutineStart.UNDISPATCHED runs the coroutine up to first()'s suspension at once, so it
        // is already collecting successRelay before onChangePassword runs.
        val success = GlobalScope.async(start = CoroutineStart.UNDISPATCHED) { viewModel.successRelay.first() }
        viewModel.onChangePassword()
        // At most 100 rounds of idle plus a 50 ms sleep, about five seconds. Once the success
        // value has arrived, the sleep is skipped and the remaining rounds only idle.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!success.isCompleted) Thread.sleep(50)
        }
        assertTrue(success.isCompleted)
        // Checked after success to show the loading flag is cleared when the request ends.
        assertFalse(viewModel.isLoading.value)
    }

    @Test
    fun aWrongCurrentPasswordIsMarkedOnItsField() = runBlocking {
        LocalServer.start()
        useInMemoryUserProfiles()
        // This account is one the local server already holds. The wrong current password is meant
        // to be refused, so its password stays as it was.
        signIn("pat.lee@example.com", "Secret#2025")

        val viewModel = ChangePasswordViewModel()
        viewModel.oldPassword.text.value = "Wrong#0000"
        viewModel.newPassword.text.value = "Blooms#2028"
        viewModel.confirmPassword.text.value = "Blooms#2028"
        viewModel.onChangePassword()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Polls until the old-password field carries an error message.
            if (viewModel.oldPassword.errorMessage.value == null) Thread.sleep(50)
        }

        val context = RuntimeEnvironment.getApplication()
        // Comparing with the app's string resource shows the refusal is reported on the
        // old-password field, while the new-password field stays clear.
        assertEquals(context.getString(R.string.error_dialog_reset_password_incorrect_old), viewModel.oldPassword.errorMessage.value)
        assertNull(viewModel.newPassword.errorMessage.value)
        assertFalse(viewModel.isLoading.value)
    }
}
