package app.ui.content.listingheader

import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import app.resources.R
import app.support.AddressUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A listing takes an address book entry as its recipient only when it delivers to the entry's location type. */
@RunWith(RobolectricTestRunner::class)
class ListingHeaderViewModelTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun anEntryIsTakenOnlyForALocationTypeTheListingDeliversTo() {
        val viewModel = ListingHeaderViewModel()
        viewModel.allLocationTypes = listOf("Residence", "Business")

        viewModel.checkValidZipCodeLocationType(AddressUtils.toRecipient(Address(addressBookEntryId = "E1", postalCode = "62701", addressType = "4")))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invalid_location_type_on_plp), viewModel.recipientAddressInvalidErrorMessage.value)
        assertNull(viewModel.selectedLocationType.value)

        viewModel.checkValidZipCodeLocationType(AddressUtils.toRecipient(Address(addressBookEntryId = "E2", postalCode = "62701", addressType = "2")))
        assertEquals("Business", viewModel.selectedLocationType.value)
    }
}
