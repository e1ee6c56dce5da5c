package app.ui.content.listingheader

import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import app.resources.R
import android.content.SharedPreferences
import app.support.AddressUtils
import app.testing.awaitMain
import app.zipcode.ZipCodeDetail
import app.zipcode.ZipCodeStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** A listing takes an address book entry as its recipient only when it delivers to the entry's location type, and a zip code once it is known. */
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

    /** The header's zip code: an empty field counts as valid, an entry is checked with the server, and start over clears it. */
    @Test
    fun aZipCodeIsValidOnceTheServerKnowsItUntilStartOver() {
        LocalServer.start()
        val viewModel = ListingHeaderViewModel()
        val zip = viewModel.zipCodeController
        assertEquals(ZipCodeDetail(null, ZipCodeStatus.VALID), viewModel.zipCodeDetail.value)

        zip.setAndValidateZipCodeAvoidingDuplicateApi(zipCode = "99999")
        assertEquals(ZipCodeDetail("99999", ZipCodeStatus.VALIDATION_RUNNING), viewModel.zipCodeDetail.value)
        awaitMain { !zip.isZipCodeApiRunning.value }
        assertEquals(ZipCodeDetail("99999", ZipCodeStatus.INVALID), viewModel.zipCodeDetail.value)

        zip.setAndValidateZipCodeAvoidingDuplicateApi(zipCode = "62701")
        awaitMain { !zip.isZipCodeApiRunning.value }
        assertEquals(ZipCodeDetail("62701", ZipCodeStatus.VALID), viewModel.zipCodeDetail.value)
        // The valid zip code is stored in the background after the check ends; start over comes once it is there.
        val preferences = GlobalContext.get().get<SharedPreferences>()
        awaitMain { preferences.getString("zipcode", null) == "62701" }
        assertEquals("62701", preferences.getString("zipcode", null))

        viewModel.onClickStartOver()
        assertEquals(ZipCodeDetail(null, ZipCodeStatus.VALID), viewModel.zipCodeDetail.value)
        assertNull(preferences.getString("zipcode", null))
    }
}
