/*
 * Each test starts the local server, switches profiles to an in-memory store and signs in. It
 * waits until the login repository holds a user profile, then builds ProfileScreenViewModel and
 * loads its initial values. Saves are observed through isLoading and
 * updateUserProfileCallbackMessage. The last test instead hosts ProfileScreenFragment in a bare
 * activity and counts the dialogs that are showing. One test signs in with email and password
 * instead of claims, so the saved name can be read back.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.profile

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.resources.R
import app.testing.awaitMain
import app.testing.signIn
import app.testing.useInMemoryUserProfiles
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.LocalServer

/**
 * Editing the profile, through the app's Koin and the local profile service: a form with nothing changed sends nothing,
 * a changed name is saved and shows when the profile is opened again, and an account the service doesn't know reports
 * the failure, on the screen again after its dialog is closed.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenRulesTest {
    /**
     * The application context, used to resolve the expected success and failure message strings.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun stopTheApp() = stopKoin()

    /**
     * Order matters here: the server and in-memory profiles are set up before sign-in, and
     * loadInitialValues runs only once the profile is present, so the form is filled from it.
     */
    private fun signedIn(claims: String): ProfileScreenViewModel {
        LocalServer.start()
        useInMemoryUserProfiles()
        runBlocking { signIn(claims) }
        awaitMain { GlobalContext.get().get<LoginRepository>().userProfile.value != null }
        return ProfileScreenViewModel().apply { loadInitialValues() }
    }

    @Test
    fun onlyAChangedProfileIsSaved() {
        val viewModel = signedIn("""{"sub":"auth0|1010","email":"kim.chen@example.com","given_name":"Kim","family_name":"Chen","contactId":"C1010"}""")
        // The form starts with the email, first name and last name from the claims.
        assertEquals(listOf("kim.chen@example.com", "Kim", "Chen"), listOf(viewModel.email.text.value, viewModel.firstName.text.value, viewModel.lastName.text.value))

        viewModel.save()
        // Nothing signals that no save happened, so the test drains the looper for about half a
        // second (20 × 25 ms) before checking that none ran.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        assertEquals(false, viewModel.isLoading.value)
        assertNull(viewModel.updateUserProfileCallbackMessage.value)

        // Changing only the last name is enough for save to send an update.
        viewModel.lastName.text.value = "Chen-Ross"
        viewModel.save()
        awaitMain { viewModel.updateUserProfileCallbackMessage.value != null }
        assertEquals(context.getString(R.string.names_and_email_both_or_single_api_succeed), viewModel.updateUserProfileCallbackMessage.value)
    }

    @Test
    fun aSavedNameShowsWhenTheProfileIsOpenedAgain() {
        LocalServer.start()
        useInMemoryUserProfiles()
        // This signs in with email and password rather than claims, so the profile comes from the
        // service and can reflect the save.
        runBlocking { signIn("kim.chen@example.com", "Tulips#2025") }
        val login = GlobalContext.get().get<LoginRepository>()
        awaitMain { login.userProfile.value != null }
        val viewModel = ProfileScreenViewModel().apply { loadInitialValues() }
        viewModel.firstName.text.value = "Kimberly"
        viewModel.save()
        // The saved profile is read again from the sign-in service's user info.
        awaitMain { login.userProfile.value?.firstName == "Kimberly" }

        // A fresh view model must load the saved name from the login repository's profile.
        assertEquals("Kimberly", ProfileScreenViewModel().apply { loadInitialValues() }.firstName.text.value)
    }

    @Test
    fun anAccountTheServiceDoesNotKnowReportsTheFailure() {
        // These claims name an account the local profile service doesn't know, so the update
        // fails.
        val viewModel = signedIn("""{"sub":"auth0|1020","email":"nia.ross@example.com","given_name":"Nia","family_name":"Ross","contactId":"C1020"}""")
        viewModel.firstName.text.value = "Nina"
        viewModel.save()
        awaitMain { viewModel.updateUserProfileCallbackMessage.value != null }

        assertEquals(context.getString(R.string.names_and_email_both_or_single_api_failed), viewModel.updateUserProfileCallbackMessage.value)
    }

    @Test
    fun theSameMessageShowsAgainAfterItsDialogIsClosed() {
        signedIn("""{"sub":"auth0|1020","email":"nia.ross@example.com","given_name":"Nia","family_name":"Ross","contactId":"C1020"}""")
        // The theme is set before setup so that the fragment's views can inflate in a bare
        // activity.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).apply { get().setTheme(R.style.Theme_App) }.setup().get()
        val screen = ProfileScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The ViewModelProvider is scoped to the fragment, so the test drives the same view model
        // the fragment observes.
        val viewModel = ViewModelProvider(screen)[ProfileScreenViewModel::class.java]
        // Only dialogs that are still showing count, because Robolectric's list of shown dialogs
        // also keeps the ones already dismissed.
        val showing = { ShadowDialog.getShownDialogs().filter { it.isShowing } }
        viewModel.firstName.text.value = "Nina"
        viewModel.save()
        awaitMain { showing().isNotEmpty() }
        (showing().single() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Drains the looper so the dismissal is processed before the second save.
        ShadowLooper.idleMainLooper()

        // A different name makes this a new change, and the same failure message must open a new
        // dialog after the first was closed.
        viewModel.firstName.text.value = "Nora"
        viewModel.save()
        awaitMain { showing().isNotEmpty() }
        // Exactly one dialog is showing: the first has been closed and the second is open.
        assertEquals(1, showing().size)
    }
}
