/*
 * Launches the app, signs in and opens the add reminder dialog with a recipient's name, then the
 * select contact dialog on top of it. It waits for the contact list to show and taps the first
 * row's button. The pick is read from the reminder's back stack entry, captured before the select
 * dialog opened, because that entry's saved state handle receives the result.
 */
package ui.contacts

import android.view.View
import androidx.core.os.bundleOf
import app.cart.model.ContactModels.AddressBookResponse
import app.resources.R
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.navController
import app.testing.open
import app.testing.signIn
import app.testing.texts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Add reminder, select contact: the signed-in customer's contacts are listed, and the one picked goes back to the reminder. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SelectContactTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun thePickedContactGoesBackToTheReminder() {
        val activity = launchApp()
        runBlocking { signIn("pat.lee@example.com", "Secret#2025") }
        activity.open(R.id.dialog_add_reminder, bundleOf("rcpFirstName" to "Sam", "rcpLastName" to "Lee"))
        // Captured now because, after the next open, the current entry is the select dialog.
        val reminder = activity.navController().currentBackStackEntry!!
        val content = activity.open(R.id.dialog_select_contact).childFragmentManager.fragments.single() as SelectContactContentFragment
        val list = content.binding.recyclerAddressBook
        awaitMain { "Sam Lee" in list.texts() }
        assertTrue(list.texts().containsAll(listOf("Sam Lee", "Morgan Diaz")))

        list.getChildAt(0).findViewById<View>(R.id.button_use_this_contact)!!.performClick()
        // Runs the posted navigation and the result delivery before anything is checked.
        ShadowLooper.idleMainLooper()
        val picked = reminder.savedStateHandle.get<AddressBookResponse>(SelectContactContentFragment.SELECT_CONTACT)!!
        assertEquals("Sam", picked.contactList!!.single().rcpFirstName)
        // The select dialog has closed, leaving the reminder on top.
        assertEquals(R.id.dialog_add_reminder, activity.navController().currentDestination?.id)
    }
}
