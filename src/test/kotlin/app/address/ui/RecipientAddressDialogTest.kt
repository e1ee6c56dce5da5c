package app.address.ui

import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.cart.model.CartModels
import app.resources.MainActivity
import app.resources.R
import app.ui.recipienthost.RecipientAddressHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import app.testing.launchApp

/** Subscription, edit recipient: the recipient address dialog opens with the subscription's recipient in its form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RecipientAddressDialogTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun theDialogShowsTheRecipient() {
        val activity = launchApp()
        val address = CartModels.AddressBookEntry(
            firstName = "Sam", lastName = "Lee", relationship = null, organizationName = null, address1 = "42 Elm Street",
            address2 = "Apt 3", address3 = null, city = "Springfield", state = "IL", zipCode = "62701", country = "US",
            phoneNumber = "2175550142", mobileNumber = null, email = null, locationType = "Residence", isAddressVerified = true,
            addressStatus = null,
        )
        val navController = Navigation.findNavController(activity, R.id.container_nav_host)
        navController.navigate(
            R.id.dialog_recipient_address,
            bundleOf("ruleId" to "RULE5001", RecipientAddressContentFragment.ARG_RECIPIENT_ADDRESS to CartModels.Recipient(recipientAddress = address)),
        )
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dialog_recipient_address, navController.currentDestination?.id)

        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        val dialog = host.childFragmentManager.fragments.filterIsInstance<RecipientAddressHostFragment>().single()
        val form = dialog.childFragmentManager.fragments.filterIsInstance<RecipientAddressContentFragment>().single()
        ShadowLooper.idleMainLooper()
        assertEquals("Sam", form.requireView().findViewById<EditText>(R.id.edit_first_name)!!.text.toString())
        assertEquals("62701", form.requireView().findViewById<EditText>(R.id.edit_zip_code)!!.text.toString())
    }
}
