/*
 * The first test signs in with a claims JSON, launches the app, opens the account tab and clicks
 * the delete link. It waits for the dialog destination and its content fragment, then drives the
 * checkbox, the apply button and a final alert, and checks that the app goes home signed out. It
 * then signs in again with the same claims and calls the view model's delete directly, expecting
 * the service's not-found toast and no callback. The second test needs no server: it gives a fresh
 * view model its dialog content and checks that one span covers the delete phrase.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.deleteaccount

import android.content.DialogInterface
import android.text.Spanned
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.cart.model.ProductContent
import app.resources.R
import app.testing.all
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.navController
import app.testing.signIn
import com.example.app.core.domain.login.LoginRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.LocalServer

/**
 * Deleting the account from the account tab's privacy footer, through the app and the local account service: the
 * dialog lets the customer confirm once the box is checked, and the account is deleted and signed out; an account that
 * is already gone shows the service's message and goes no further. The confirm text shows its delete phrase in bold.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeleteAccountRulesTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun anAccountIsDeletedOnceFromTheAccountTab() {
        LocalServer.start()
        val claims = """{"sub":"auth0|1030","email":"lee.wong@example.com","given_name":"Lee","contactId":"C1030"}"""
        runBlocking { signIn(claims) }
        val activity: FragmentActivity = launchApp()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.screen_account
        ShadowLooper.idleMainLooper()

        activity.findViewById<View>(R.id.text_delete_account)!!.performClick()
        // There are two waits: first the navigation to the dialog destination, then the content
        // fragment with a view, because its binding is read next.
        awaitMain { activity.navController().currentDestination?.id == R.id.dialog_delete_account }
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        awaitMain { host.all().any { it is DeleteAccountModalContentFragment && it.view != null } }
        val content = host.all().filterIsInstance<DeleteAccountModalContentFragment>().single().binding
        // Apply starts disabled and is enabled only after the checkbox click and a looper drain.
        assertFalse(content.btnApply.isEnabled)
        content.cbConfirm.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(content.btnApply.isEnabled)
        content.btnApply.performClick()
        // Draining the looper lets the apply click show the final alert, which is read next as the
        // latest dialog.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The account screen signs the deleted account out and goes home, as its sign-out does.
        awaitMain { activity.navController().currentDestination?.id == R.id.screen_home }
        assertEquals(R.id.screen_home, activity.navController().currentDestination?.id)
        // After the deletion, the login repository reports no signed-in account.
        assertFalse(GlobalContext.get().get<LoginRepository>().isAccountLoggedIn())

        // Signing in again with the same claims gives a session for an account the service has
        // already deleted.
        runBlocking { signIn(claims) }
        val viewModel = DeleteAccountContentViewModel()
        var deleted = 0
        // The callback counts successful deletions; it stays at 0 because the service answers that
        // the user is not found.
        runBlocking { viewModel.onDeleteAccountClick { deleted++ } }
        assertEquals(0, deleted)
        assertEquals("User lee.wong@example.com not found", ShadowToast.getTextOfLatestToast())
        // Loading must be cleared on this failure path too.
        assertFalse(viewModel.isLoading.value)
    }

    @Test
    fun theConfirmTextShowsItsDeletePhraseInBoldWithACommaBeforeIt() {
        val viewModel = DeleteAccountContentViewModel()
        // The phrase follows a comma, and the bold span must cover only the phrase, not the comma
        // or the text after it.
        viewModel.dialogContent = ProductContent(confirm = "Yes, I want to Delete My Account, for good.")
        val text = viewModel.getUpdatedConfirmText() as Spanned
        assertEquals("Yes, I want to Delete My Account, for good.", text.toString())
        // single() requires exactly one span of any kind over the whole text.
        val bold = text.getSpans(0, text.length, Any::class.java).single()
        assertEquals("Delete My Account", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString())
    }
}
