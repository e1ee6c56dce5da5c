package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.registration

import android.content.Context
import app.resources.R
import app.testing.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * Creating an account, through the app's Koin: every field is checked at once and an incomplete form sends nothing; a
 * registration the sign-in service refuses shows the registration message.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun anIncompleteFormShowsEachFieldsErrorAndSendsNothing() {
        val viewModel = RegistrationDialogViewModel()
        viewModel.email.text.value = " "
        viewModel.password.text.value = "pass word"
        viewModel.onCreateAccount()
        awaitMain { viewModel.lastName.errorMessage.value != null }

        assertEquals(context.getString(R.string.error_missing_required_field, "email"), viewModel.email.errorMessage.value)
        assertEquals(context.getString(R.string.error_not_allow_blank_space_password), viewModel.password.errorMessage.value)
        assertEquals(context.getString(R.string.error_missing_required_field, context.getString(R.string.label_first_name_lowercase)),
            viewModel.firstName.errorMessage.value)
        assertEquals(context.getString(R.string.error_missing_required_field, context.getString(R.string.label_last_name_lowercase)),
            viewModel.lastName.errorMessage.value)
        assertEquals(false, viewModel.allValid.value)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedRegistrationShowsTheRegistrationMessage() {
        val viewModel = RegistrationDialogViewModel()
        viewModel.email.text.value = "nia.ross@example.com"
        viewModel.password.text.value = "Secret#2025"
        viewModel.firstName.text.value = "Nia"
        viewModel.lastName.text.value = "Ross"
        viewModel.onCreateAccount()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(context.getString(R.string.error_dialog_registration_registration), ShadowToast.getTextOfLatestToast())
        assertEquals(false, viewModel.isLoading.value)
        assertNull(viewModel.email.errorMessage.value)
    }
}
