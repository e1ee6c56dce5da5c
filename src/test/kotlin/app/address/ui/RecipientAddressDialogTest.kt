/*
 * Opens the recipient address dialog in the running app under Robolectric and checks what its form
 * shows and saves. Each test navigates the nav host to dialog_recipient_address with a bundle of
 * arguments and idles the main looper so the navigation runs. It then walks the fragments from the
 * nav host to RecipientAddressHostFragment to RecipientAddressContentFragment to reach the form's
 * views. The tests cover a form pre-filled from a Recipient argument, street suggestions filling
 * the autocomplete adapter, and a guest's form saved into the cart's recipients. Koin is stopped
 * after each test.
 */
package app.address.ui

import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.cart.cookieTin
import app.cart.emptyCartOfTheLocalServer
import app.cart.model.AddToCartRequest
import app.cart.model.CartModels
import app.cart.model.SearchAddressResponse
import app.resources.MainActivity
import app.resources.R
import app.ui.recipienthost.RecipientAddressHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import app.testing.awaitMain
import app.testing.launchApp

/**
 * Subscription, edit recipient: the recipient address dialog opens with the subscription's recipient in its form; a typed
 * street offers the address service's suggestions. Checkout: a guest's typed street, a business and its name are the
 * cart item's recipient.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RecipientAddressDialogTest {

    @After
    fun stopTheApp() {
        // Koin's global context is stopped so that the next test's launch can start a new one,
        // since Koin refuses to start while a context is already running.
        stopKoin()
    }

    @Test
    fun theDialogShowsTheRecipient() {
        val activity = launchApp()
        // Only the first name and the zip code are read back from the form below; the other fields
        // fill out the entry.
        val address = CartModels.AddressBookEntry(
            firstName = "Sam", lastName = "Lee", relationship = null, organizationName = null, address1 = "42 Elm Street",
            address2 = "Apt 3", address3 = null, city = "Springfield", state = "IL", zipCode = "62701", country = "US",
            phoneNumber = "2175550142", mobileNumber = null, email = null, locationType = "Residence", isAddressVerified = true,
            addressStatus = null,
        )
        val navController = Navigation.findNavController(activity, R.id.container_nav_host)
        // The bundle carries the rule id under the literal key "ruleId" and the recipient under
        // ARG_RECIPIENT_ADDRESS.
        navController.navigate(
            R.id.dialog_recipient_address,
            bundleOf("ruleId" to "RULE5001", RecipientAddressContentFragment.ARG_RECIPIENT_ADDRESS to CartModels.Recipient(recipientAddress = address)),
        )
        // Navigation and the dialog's fragment transactions run as main-looper tasks, so they are
        // idled before the destination and the fragments are read.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dialog_recipient_address, navController.currentDestination?.id)

        // The dialog is a child of the nav host fragment, and the form is a child of the dialog;
        // each single() fails the test if there is none or more than one.
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        val dialog = host.childFragmentManager.fragments.filterIsInstance<RecipientAddressHostFragment>().single()
        val form = dialog.childFragmentManager.fragments.filterIsInstance<RecipientAddressContentFragment>().single()
        // A second idle lets work posted while the form was created run before its fields are
        // read.
        ShadowLooper.idleMainLooper()
        assertEquals("Sam", form.requireView().findViewById<EditText>(R.id.edit_first_name)!!.text.toString())
        // "62701" is the zipCode of the entry built above.
        assertEquals("62701", form.requireView().findViewById<EditText>(R.id.edit_zip_code)!!.text.toString())
    }

    @Test
    fun aTypedStreetOffersTheAddressServicesSuggestions() {
        val activity = launchApp()
        val navController = Navigation.findNavController(activity, R.id.container_nav_host)
        // Only a cart item id is passed, so the form starts without a recipient.
        navController.navigate(R.id.dialog_recipient_address, bundleOf(RecipientAddressContentFragment.ARG_CART_ITEM_ID to "CI1"))
        ShadowLooper.idleMainLooper()
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        val dialog = host.childFragmentManager.fragments.filterIsInstance<RecipientAddressHostFragment>().single()
        val form = dialog.childFragmentManager.fragments.filterIsInstance<RecipientAddressContentFragment>().single()
        val street = form.requireView().findViewById<AutoCompleteTextView>(R.id.edit_street_address)!!

        // Typing into the AutoCompleteTextView starts the lookup; its results reach the adapter
        // later, on the main looper.
        street.setText("900 Market")
        // awaitMain polls until the adapter holds at least one item, and a null adapter counts as
        // zero.
        awaitMain { (street.adapter?.count ?: 0) > 0 }
        // The cast fails if the adapter holds anything other than
        // SearchAddressResponse.AddressSuggestion items.
        assertEquals("900 Market Street, San Francisco CA 94102", (street.adapter.getItem(0) as SearchAddressResponse.AddressSuggestion).suggestion)
    }

    @Test
    fun aGuestsTypedStreetAndBusinessAreTheCartItemsRecipient() {
        val activity = launchApp()
        val cart = emptyCartOfTheLocalServer()
        // One cookie tin with an empty recipient leaves exactly one item, so single() below finds
        // the cart item id to pass.
        runBlocking { cart.addToCart(AddToCartRequest(cookieTin()), AddToCartRequest.Recipient(), product = null) }
        Navigation.findNavController(activity, R.id.container_nav_host).navigate(
            R.id.dialog_recipient_address,
            bundleOf(RecipientAddressContentFragment.ARG_CART_ITEM_ID to cart.items.value.single().cartItemId, RecipientAddressContentFragment.ARG_GUEST_EMAIL to "robin@example.com"),
        )
        ShadowLooper.idleMainLooper()
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        val content = host.childFragmentManager.fragments.filterIsInstance<RecipientAddressHostFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<RecipientAddressContentFragment>().single()
        val form = content.requireView()
        // The !! makes a field missing from the layout fail at once, rather than typing into
        // nothing.
        fun type(id: Int, text: String) = form.findViewById<EditText>(id)!!.setText(text)

        type(R.id.edit_first_name, "Robin")
        type(R.id.edit_last_name, "Gray")
        type(R.id.edit_phone_number, "6175550123")
        type(R.id.edit_zip_code, "02110")
        // The zip code's check brings the state.
        awaitMain { content.viewModel.stateProvince.value != null }
        // The street is typed only after the state has arrived from the zip code's check.
        type(R.id.edit_street_address, "10 Harbor Road")
        // The location selector is either a ViewGroup, whose first child takes the click, or a
        // single view that is clicked itself.
        form.findViewById<View>(R.id.selection_location_type)!!.let { (it as? ViewGroup)?.getChildAt(0) ?: it }.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's items are searched by title, and single() throws unless exactly one is
        // titled "Business".
        val business = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.title == "Business" }
        // The menu's item click listener is called with the Business item, as a tap on it would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(business)
        ShadowLooper.idleMainLooper()
        // The organization name field is visible once Business is the chosen location type.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.text_layout_organization_name)!!.visibility)
        type(R.id.edit_organization_name, "Harbor Florists")
        form.findViewById<View>(R.id.button_save_address)!!.performClick()

        // The lambda reads cart.recipients again on each call and returns the first recipient that
        // has an address, or null.
        val saved = { cart.recipients.value.firstNotNullOfOrNull { it.recipientAddress } }
        awaitMain { saved() != null }
        // The street, location type and organization are compared as one list, so a mismatch shows
        // all three values.
        assertEquals(listOf("10 Harbor Road", "Business", "Harbor Florists"), saved()!!.let { listOf(it.address1, it.locationType, it.organizationName) })
    }
}
