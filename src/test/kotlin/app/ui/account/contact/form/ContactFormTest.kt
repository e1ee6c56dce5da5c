package app.ui.account.contact.form

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import address.impl.AddressBookApi
import app.network.constants.Result as ApiResult
import app.resources.R
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import app.cart.model.SearchAddressResponse.AddressSuggestion
import app.testing.all
import app.testing.launchApp
import app.testing.open
import app.testing.signIn
import app.testing.useInMemoryUserProfiles
import app.ui.checkout.mailingaddress.AddressFormViewModel
import app.ui.checkout.mailingaddress.MailingAddressFormModuleFragment
import app.ui.dialog.mailingaddress.MailingAddressDialogContentFragment
import app.ui.mailingaddress.CheckoutContentActivity
import app.ui.occasionreminder.OccasionReminderContentFragment
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import java.time.Duration
import server.LocalServer
import app.testing.awaitMain

/**
 * The contact book lists a signed-in customer's contacts; its contact form, with the mailing address form inside,
 * saves a new contact to the address book and asks the contact book to load again; a street typed into the form
 * is saved with the contact, once its zip code is one that the location service knows; a street that the address
 * search suggests fills the form; a reminder added to a new contact is saved with it, its E-mail choice kept.
 */
@RunWith(RobolectricTestRunner::class)
class ContactFormTest {

    @After
    fun stopTheApp() = stopKoin()

    /** The signed-in customer's contact book, in a host of the app's nav graph. */
    private fun contactBook(): NavHostFragment {
        LocalServer.start()
        useInMemoryUserProfiles()
        runBlocking { signIn("pat.lee@example.com", "Secret#2025") }

        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val navController: NavController = host.navController
        val graphId = activity.resources.getIdentifier("nav_graph", "navigation", activity.packageName)
        navController.graph = navController.navInflater.inflate(graphId).apply { setStartDestination(R.id.screen_contact_book) }
        return host
    }

    @Test
    fun aNewContactIsSavedFromTheContactForm() {
        val host = contactBook()
        val activity = host.requireActivity()
        val navController = host.navController

        // The contact book lists Sam Lee and Morgan Diaz, each row naming its contact.
        awaitMain { activity.findViewById<RecyclerView>(R.id.recycler_contacts) != null }
        val contacts = activity.findViewById<RecyclerView>(R.id.recycler_contacts)!!
        awaitMain { (contacts.adapter?.itemCount ?: 0) >= 2 }
        assertTrue((contacts.adapter?.itemCount ?: 0) >= 2)

        navController.navigate(R.id.screen_contact_form)
        awaitMain { host.childFragmentManager.primaryNavigationFragment is AddressFormHostFragment }
        val form = host.childFragmentManager.primaryNavigationFragment as AddressFormHostFragment
        assertTrue(form.childFragmentManager.findFragmentById(R.id.container_module_mailing_address_form) is MailingAddressFormModuleFragment)

        // A contact with no mailing address: the address form stays empty and the contact is saved alone.
        form.binding.editContactFirstName.setText("Robin")
        form.binding.editContactLastName.setText("Park")
        form.binding.selectionRelationship.setValue("Friend")
        form.binding.btnSaveContact.performClick()
        val contactBook = navController.previousBackStackEntry!!.savedStateHandle
        awaitMain { contactBook.get<Boolean>("needToReloadContactList") == true }
        assertEquals(true, contactBook.get<Boolean>("needToReloadContactList"))

        val robin = addressBook().single { it.rcpFirstName == "Robin" && it.rcpLastName == "Park" }

        // The contact opened again from the contact book is edited: the form starts from its name and relationship, and
        // saving edits it.
        navController.navigate(R.id.screen_contact_form, bundleOf("recipientAddress" to robin))
        awaitMain { (host.childFragmentManager.primaryNavigationFragment as? AddressFormHostFragment)?.let { it != form && it.view != null } == true }
        val edit = host.childFragmentManager.primaryNavigationFragment as AddressFormHostFragment
        awaitMain { edit.binding.editContactFirstName.text.toString() == "Robin" }
        assertEquals("Robin", edit.binding.editContactFirstName.text.toString())
        awaitMain { edit.binding.selectionRelationship.value == "Friend" }
        assertEquals("Friend", edit.binding.selectionRelationship.value)
        edit.binding.editContactLastName.setText("Parker")
        edit.binding.btnSaveContact.performClick()
        awaitMain { addressBook().any { it.rcpId == robin.rcpId && it.rcpLastName == "Parker" } }
        assertEquals("Parker", addressBook().single { it.rcpId == robin.rcpId }.rcpLastName)

        // An address added in the mailing address dialog is verified, saved, and listed in the contact form.
        navController.navigate(R.id.dialog_mailing_address, bundleOf("rcpId" to robin.rcpId, "rcpFirstName" to "Robin", "rcpLastName" to "Parker"))
        val dialogContent = {
            host.childFragmentManager.fragments.filterIsInstance<CheckoutContentActivity>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<MailingAddressDialogContentFragment>()?.firstOrNull()?.takeIf { it.view != null }
        }
        awaitMain { dialogContent() != null }
        val dialog = dialogContent()!!
        ViewModelProvider(dialog)[AddressFormViewModel::class.java].fillDataInMailingAddressForm(
            Address(firstName = "Robin", lastName = "Parker", addressLineOne = "10 Harbor Road", city = "Boston",
                stateProvince = "MA", postalCode = "02110", country = "US", phoneNumber = "6175550100"),
            isEdit = true,
        )
        // The address service finds the street once, as entered, so the address is saved without suggestions.
        dialog.binding.btnSave.performClick()
        val addresses = edit.binding.recyclerAddresses
        awaitMain { addresses.adapter?.itemCount == 1 }
        assertEquals(1, addresses.adapter?.itemCount)
        // The contact read again from the address book holds the new address.
        assertTrue(addressBook().single { it.rcpId == robin.rcpId }.addresses.orEmpty().any { it.addressLineOne == "10 Harbor Road" })
    }

    @Test
    fun aTypedStreetAddressIsSavedWithTheNewContact() {
        val form = newContactForm()
        val address = form.childFragmentManager.findFragmentById(R.id.container_module_mailing_address_form) as MailingAddressFormModuleFragment
        val fields = ViewModelProvider(form)[AddressFormViewModel::class.java]
        form.binding.editContactFirstName.setText("Jo")
        form.binding.editContactLastName.setText("Kent")
        with(address.binding) {
            editFirstName.setText("Jo")
            editLastName.setText("Kent")
            editStreetAddress.setText("10 Harbor Road")
            editPhoneNumber.setText("6175550100")
            // A zip code that the location service doesn't know is refused when the form is saved.
            editZipCode.setText("99999")
            awaitMain { fields.zipCodeController.isErrorOrInvalid.value }
            form.binding.btnSaveContact.performClick()
            awaitMain { textLayoutZip.error != null }
            assertEquals(form.getString(R.string.error_invalid_zipcode), textLayoutZip.error)
            // A known one brings its city and state.
            editZipCode.setText("02110")
            awaitMain { selectionCity.value == "Boston" }
            assertEquals("Massachusetts", selectionState.value)
        }
        assertEquals("10 Harbor Road", fields.streetAddress.text.value)

        form.binding.btnSaveContact.performClick()
        awaitMain { addressBook().any { it.rcpFirstName == "Jo" } }
        val saved = addressBook().single { it.rcpFirstName == "Jo" && it.rcpLastName == "Kent" }.addresses.orEmpty().single()
        assertEquals(listOf("10 Harbor Road", "Boston", "MA", "02110"), listOf(saved.addressLineOne, saved.city, saved.stateProvince, saved.postalCode))
    }

    @Test
    fun aSuggestedStreetFillsTheContactForm() {
        val form = newContactForm()
        val address = form.childFragmentManager.findFragmentById(R.id.container_module_mailing_address_form) as MailingAddressFormModuleFragment
        val fields = ViewModelProvider(form)[AddressFormViewModel::class.java]
        val street = address.binding.editStreetAddress

        // The address search's suggestions for the typed street reach the field's list, once typing pauses.
        street.requestFocus()
        street.setText("12 Harb")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        awaitMain { (street.adapter?.count ?: 0) > 0 }
        assertEquals("12 Harbor Road, Boston MA 02110", (street.adapter.getItem(0) as AddressSuggestion).suggestion)

        // Tapping it in the list that drops down (on a device's shown window; the test opens it) fills the form from the
        // address that the search formats.
        street.showDropDown()
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        awaitMain { fields.city.text.value != null }
        assertEquals("12 Harbor Road", street.text.toString())
        assertEquals(listOf("12 Harbor Road", "Boston", "Massachusetts"), listOf(fields.streetAddress.text.value, fields.city.text.value, fields.stateProvince.value))
    }

    @Test
    fun aNewContactsEmailReminderIsSaved() {
        val activity = launchApp()
        runBlocking { signIn("pat.lee@example.com", "Secret#2025") }
        val form = activity.open(R.id.screen_contact_form) as AddressFormHostFragment
        form.binding.editContactFirstName.setText("Kim")
        form.binding.editContactLastName.setText("Ross")

        // A Sympathy reminder with E-mail ticked, saved in the reminder dialog, is kept with the contact not yet saved.
        form.binding.btnAddReminder.performClick()
        val reminder = { form.requireActivity().supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<OccasionReminderContentFragment>().firstOrNull() }
        awaitMain { reminder()?.view != null }
        val dialog = reminder()!!
        // Picked as the occasion list's popup (an androidx one, which the test can't reach) picks it.
        val sympathy = dialog.viewModel.occasions.indexOf("Sympathy")
        dialog.viewModel.occasionName.value = "Sympathy"
        dialog.viewModel.occasionCode.value = dialog.viewModel.getOccasionCodeFromName(sympathy).occasionCode
        dialog.viewModel.setOccasionDate()
        dialog.binding.cbEmail.isChecked = true
        dialog.binding.buttonSaveReminder.performClick()
        awaitMain { form.binding.recyclerReminder.adapter?.itemCount == 1 }

        form.binding.btnSaveContact.performClick()
        awaitMain { addressBook().any { it.rcpFirstName == "Kim" } }
        assertTrue(addressBook().single { it.rcpFirstName == "Kim" && it.rcpLastName == "Ross" }.occasions.orEmpty().single().subscribedEmail)
    }

    /** The contact book's form for a new contact. */
    private fun newContactForm(): AddressFormHostFragment {
        val host = contactBook()
        host.navController.navigate(R.id.screen_contact_form)
        awaitMain { (host.childFragmentManager.primaryNavigationFragment as? AddressFormHostFragment)?.view != null }
        return host.childFragmentManager.primaryNavigationFragment as AddressFormHostFragment
    }

    private fun addressBook() = runBlocking {
        (GlobalContext.get().get<AddressBookApi>().getContactsWithAddressesAndOccasions() as ApiResult.Success).value.contactList.orEmpty()
    }
}
