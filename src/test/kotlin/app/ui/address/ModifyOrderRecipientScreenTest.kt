/*
 * Launches the full app at a fixed phone-size configuration and navigates the main nav host to the
 * modify-recipient destination, passing a RecipientDetails argument. The displayed fragment is
 * reached through the nav host's primary navigation fragment so its data-bound fields can be read.
 * The last step types into the street field and reads the view model's value back, which exercises
 * the binding in the other direction.
 */
package app.ui.address

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.delivery.model.RecipientDetails
import app.resources.MainActivity
import app.resources.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import app.testing.launchApp

/** Modify order, recipient: the screen opens from the order being modified with that order's recipient in its fields, street address included. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ModifyOrderRecipientScreenTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun theScreenShowsTheOrdersRecipient() {
        val activity = launchApp()
        // Positional fields: the assertions below read the first as the street, the seventh as the
        // zip code, and the eighth and ninth as the first and last names.
        val recipient = RecipientDetails("1 Main St", null, "", "Albany", "NY", "USA", "12207", "Ann", "Lee", null, "Residence", "5185550100")
        val navController = Navigation.findNavController(activity, R.id.container_nav_host)
        navController.navigate(R.id.screen_order_modify_recipient, bundleOf(ModifyOrderRecipientFragment.ARG_RECIPIENT_DETAIL to recipient))
        ShadowLooper.idleMainLooper()
        // Confirms navigation has landed before the cast below, which would throw if another
        // fragment were primary.
        assertEquals(R.id.screen_order_modify_recipient, navController.currentDestination?.id)

        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        val screen = host.childFragmentManager.primaryNavigationFragment as ModifyOrderRecipientFragment
        // Idles again so bindings still pending from the argument reach the EditTexts before they
        // are read.
        ShadowLooper.idleMainLooper()
        assertEquals("Ann", screen.binding.editFirstName.text.toString())
        assertEquals("Lee", screen.binding.editLastName.text.toString())
        assertEquals("12207", screen.binding.editZipCode.text.toString())
        // The street address is bound both ways: the order's street shows, and an edit reaches the view model.
        assertEquals("1 Main St", screen.binding.editStreetAddress.text.toString())
        screen.binding.editStreetAddress.setText("9 Oak Ave")
        assertEquals("9 Oak Ave", screen.binding.viewModel!!.streetAddress.text.value)
    }
}
