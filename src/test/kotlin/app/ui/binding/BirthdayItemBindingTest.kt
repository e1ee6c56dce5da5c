/*
 * Inflates the contact card layout without a parent and binds it through its generated binding
 * class, with Koin holding only the application Resources. The contact has two addresses and two
 * occasions, so the test checks that the row picks the address whose id matches
 * defaultAddressBookEntry rather than the first, and the BD occasion rather than the first.
 * executePendingBindings flushes the data binding synchronously before the views are read.
 */
package app.ui.binding

import android.app.Application
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact
import app.resources.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A contact row shows the contact's default address and, when the contact has a birthday occasion, its reminder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BirthdayItemBindingTest {

    @Before
    fun startDependencies() {
        startKoin { modules(module { single<Resources> { RuntimeEnvironment.getApplication().resources } }) }
    }

    @After
    fun stopDependencies() {
        stopKoin()
    }

    @Test
    fun rowShowsTheDefaultAddressAndTheBirthdayReminder() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_card_contact, null, false)
        // Wraps the already inflated root; the null is the data binding component argument.
        val binding = BirthdayItemBinding(null, root)
        // The default entry a2 is the second address, and the reminder-on occasion is the second
        // one, coded BD and dated month 03, day 05.
        binding.item = AddressBookContact(
            rcpFirstName = "Ann", rcpLastName = "Lee", defaultAddressBookEntry = "a2",
            addresses = listOf(
                AddressBookContact.Address(addressBookEntryId = "a1", addressLineOne = "1 Old Rd", city = "Dover"),
                AddressBookContact.Address(addressBookEntryId = "a2", addressLineOne = "12 Main St", city = "Springfield",
                    stateProvince = "IL", postalCode = "62701")
            ),
            occasions = listOf(
                AddressBookContact.ContactOccasion(occasion = "AN", dateMM = "06", dateDD = "20"),
                AddressBookContact.ContactOccasion(occasion = "BD", dateMM = "03", dateDD = "05", isRemindMeON = true)
            )
        )
        binding.executePendingBindings()

        assertEquals("Ann Lee", binding.textName.text.toString())
        // Street line, city, then state and postal code joined by a space: 12 Main St,
        // Springfield, IL 62701.
        assertEquals("12 Main St, Springfield, IL 62701", binding.textAddress.text.toString())
        assertTrue(binding.checkBirthdayReminder.isChecked)
        // Month 03 and day 05 render as Mar 05, the day keeping its leading zero.
        assertEquals("Birthday reminder: Mar 05", binding.checkBirthdayReminder.text.toString())
        // With a birthday occasion present, the prompt to add one is hidden.
        assertEquals(View.GONE, binding.textAddBirthday.visibility)
    }
}
