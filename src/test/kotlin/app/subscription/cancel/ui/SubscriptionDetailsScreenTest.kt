/*
 * Each test starts the local server, signs in from token claims, launches the app and opens the
 * subscription details for one rule id. Setup waits until the product name is shown. Tests then
 * click views found by their text, or call the details view model's edit handlers directly. They
 * read results from the latest dialog's window or from the details view. The view model comes from
 * a ViewModelProvider on the details fragment, which returns the instance stored for that
 * fragment.
 */
package app.subscription.cancel.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.resources.R
import app.support.EventStream
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.navController
import app.testing.open
import app.testing.signIn
import app.testing.texts
import deeplink.DeepLinkResolver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.LocalServer

/**
 * A subscription's details from the app's start (signed in as Kim Chen, C1010, whose subscription RULE5003 is paused):
 * resuming it, its gift message, recipient and interval edits, and the in-app links to the terms and the wine map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SubscriptionDetailsScreenTest {
    private lateinit var activity: FragmentActivity
    private lateinit var details: Fragment

    @Before
    fun openTheDetails() {
        LocalServer.start()
        // Sign-in comes before launchApp, so the app is launched with this customer signed in.
        runBlocking { signIn("""{"sub":"auth0|1010","email":"kim.chen@example.com","given_name":"Kim","contactId":"C1010"}""") }
        activity = launchApp()
        details = activity.open(R.id.screen_subscription_product_details, bundleOf(SubscriptionProductDetailsFragment.RULE_ID to "RULE5003"))
        awaitMain { "Monthly Seasonal Bouquet" in details.requireView().texts() }
    }

    @After
    fun stopTheApp() = stopKoin()

    /**
     * A depth-first search for the first TextView whose text equals the given one exactly. Hidden
     * views are included, unlike in a shown-only walk.
     */
    private fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    /**
     * Every view of the given class in the tree, parent before children, hidden ones included.
     * Callers filter on isShown themselves.
     */
    private fun View.all(type: Class<out View>): List<View> = (if (type.isInstance(this)) listOf(this) else emptyList()) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all(type) } } ?: emptyList())

    /** The latest dialog's window; an empty view while none has shown yet, so that a wait for the sheet goes on waiting. */
    private fun sheet(): View = ShadowDialog.getLatestDialog()?.window?.decorView ?: View(activity)

    /**
     * ViewModelProvider on the fragment returns the fragment's stored instance, creating it if
     * none exists yet.
     */
    private fun viewModel() = ViewModelProvider(details)[SubscriptionProductDetailsViewModel::class.java]

    @Test
    fun aResumedSubscriptionShowsActive() {
        details.requireView().withText("Resume Subscription")!!.performClick()
        // Runs the work the click posted, so the confirm dialog exists before it is looked up.
        ShadowLooper.idleMainLooper()
        sheet().withText("OK")!!.performClick()
        // After the resume, the status reads Active and the action button offers pausing instead.
        awaitMain { "Active" in details.requireView().texts() }
        assertTrue(details.requireView().texts().toString(), "Pause Subscription" in details.requireView().texts())
    }

    @Test
    fun theSavedGiftMessageIsKeptAndShown() {
        // The sheet is seeded with the message that the details have read, which arrives after the details themselves.
        awaitMain { viewModel().giftMessage.value != null }
        viewModel().onEditGiftMessageIconClick()
        awaitMain { "Save" in sheet().texts() }
        // Only shown fields count. The first is taken as the message and the last as the sender
        // name, which the details show as From: followed by the name.
        val fields = sheet().all(EditText::class.java).filter { it.isShown }
        (fields.first() as EditText).setText("Happy spring")
        (fields.last() as EditText).setText("Kim and Jo")
        // Idles the looper so that work posted by the text changes runs before Save is clicked.
        ShadowLooper.idleMainLooper()
        sheet().withText("Save")!!.performClick()
        awaitMain { "Happy spring" in details.requireView().texts() }
        assertTrue(details.requireView().texts().toString(), details.requireView().texts().containsAll(listOf("Happy spring", "From: Kim and Jo")))
    }

    @Test
    fun theChangedRecipientIsKeptAndShown() {
        viewModel().onEditAddressIconClick()
        awaitMain { sheet().findViewById<View>(R.id.button_save_address) != null }
        // The form's sheet, before a typed street's look-up shows its loading dialog over it.
        val form = sheet()
        val street = form.findViewById<EditText>(R.id.edit_street_address)!!
        // The form is filled with the current street after it opens, so the test waits for that
        // before overwriting it.
        awaitMain { street.text.toString() == "12 Harbor Road" }
        assertEquals("12 Harbor Road", street.text.toString())
        form.findViewById<EditText>(R.id.edit_first_name)!!.setText("Alexis")
        street.setText("10 Harbor Road")
        ShadowLooper.idleMainLooper()
        form.findViewById<View>(R.id.button_save_address)!!.performClick()
        // Expects the new first name joined with the existing last name, and a street line that
        // may carry more text after the street.
        val shown = { details.requireView().texts().let { "Alexis Chen" in it && it.any { text -> text.startsWith("10 Harbor Road") } } }
        awaitMain(shown)
        assertTrue(details.requireView().texts().toString(), shown())
    }

    @Test
    fun theIntervalEditOpensTheSettingsWithTheProductsIntervals() {
        viewModel().onEditReoccurrenceIconClick()
        awaitMain { activity.navController().currentDestination?.id == R.id.dialog_subscription_settings }
        // The settings dialog reads its intervals from the details view model's data, which is
        // expected to hold these three choices.
        assertEquals(listOf("Every week", "Every 2 weeks", "Every 4 weeks"), viewModel().intervalDurationData.value?.interval)
    }

    @Test
    fun inAppLinksOpenTheTermsAndTheWineMap() {
        details.requireView().withText(activity.getString(R.string.subscription_terms_condition))!!.performClick()
        // Matches the sentence within all of the sheet's texts joined together, so it may sit
        // inside a longer text.
        awaitMain { "You can cancel any time from My Subscriptions." in sheet().texts().joinToString() }
        assertEquals(R.id.dialog_subscription_disclaimer, activity.navController().currentDestination?.id)

        // Resolves the deep link against the details view. The brand query parameter becomes a
        // navigation argument of the wine map dialog.
        DeepLinkResolver(activity, GlobalContext.get().get<EventStream>()).resolve(details.requireView(), "acme://app/wine-map?brand=1030")
        awaitMain { activity.navController().currentDestination?.id == R.id.dialog_wine_map }
        assertEquals("1030", activity.navController().currentBackStackEntry?.arguments?.getString("brand"))
    }
}
