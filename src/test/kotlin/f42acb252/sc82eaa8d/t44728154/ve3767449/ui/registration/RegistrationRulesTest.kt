/*
 * Drives RegistrationDialogViewModel's create-account action and reads three results: each field's
 * error message, the sign-in state in LoginRepository, and toasts through Robolectric's
 * ShadowToast. The incomplete-form test never starts the local server, because that form must not
 * be sent. The other two tests start the server first. Koin is stopped after each test.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.registration

import android.content.Context
import app.resources.R
import app.testing.awaitMain
import com.example.app.core.domain.login.LoginRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.LocalServer

/**
 * Creating an account, through the app's Koin and the local sign-in service: every field is checked at once and an
 * incomplete form sends nothing; a new account is signed in; the e-mail of an account that exists is refused with the
 * registration message.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationRulesTest {
    /**
     * Expected messages are built from the app's own string resources, so the assertions follow
     * the resource texts.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun anIncompleteFormShowsEachFieldsErrorAndSendsNothing() {
        val viewModel = RegistrationDialogViewModel()
        // A single space is reported as a missing e-mail, not as a wrong one.
        viewModel.email.text.value = " "
        // A password with a space gets the blank-space error rather than the missing-field error.
        viewModel.password.text.value = "pass word"
        viewModel.onCreateAccount()
        // Waits on the last name's error as the sign that validation has run; the first and last
        // names were left empty.
        awaitMain { viewModel.lastName.errorMessage.value != null }

        // The e-mail's message takes the literal word "email", while the name fields take their
        // resource labels.
        assertEquals(context.getString(R.string.error_missing_required_field, "email"), viewModel.email.errorMessage.value)
        assertEquals(context.getString(R.string.error_not_allow_blank_space_password), viewModel.password.errorMessage.value)
        assertEquals(context.getString(R.string.error_missing_required_field, context.getString(R.string.label_first_name_lowercase)),
            viewModel.firstName.errorMessage.value)
        assertEquals(context.getString(R.string.error_missing_required_field, context.getString(R.string.label_last_name_lowercase)),
            viewModel.lastName.errorMessage.value)
        assertEquals(false, viewModel.allValid.value)
        // No toast means the form never reached the registration service.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aNewAccountIsSignedIn() {
        LocalServer.start()
        val viewModel = RegistrationDialogViewModel()
        viewModel.email.text.value = "ray.diaz@example.com"
        viewModel.password.text.value = "Orchid#2025"
        viewModel.firstName.text.value = "Ray"
        viewModel.lastName.text.value = "Diaz"
        viewModel.onCreateAccount()
        val login = GlobalContext.get().get<LoginRepository>()
        // Registration ends with a sign-in, so the wait is on the login state and on loading being
        // false.
        awaitMain { login.isAccountLoggedIn() && viewModel.isLoading.value == false }

        assertTrue(login.isAccountLoggedIn())
        assertEquals("ray.diaz@example.com", login.userProfile.value?.email)
        // The signed-in account also gets a contact id.
        assertNotNull(login.contactId)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedRegistrationShowsTheRegistrationMessage() {
        LocalServer.start()
        val viewModel = RegistrationDialogViewModel()
        // This e-mail already belongs to an account on the local server, so the registration is
        // refused.
        viewModel.email.text.value = "pat.lee@example.com"
        viewModel.password.text.value = "Secret#2025"
        viewModel.firstName.text.value = "Pat"
        viewModel.lastName.text.value = "Lee"
        viewModel.onCreateAccount()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(context.getString(R.string.error_dialog_registration_registration), ShadowToast.getTextOfLatestToast())
        // The refusal is shown only as a toast: loading is reset and no field gets an error.
        assertEquals(false, viewModel.isLoading.value)
        assertNull(viewModel.email.errorMessage.value)
    }
}
