/*
 * Fills the mailing-address form from a complete Address in edit mode, then validates it with
 * errors shown. The result arrives asynchronously in mailingAddressFormCallback, so the test
 * drives the main looper until the callback is set or 5 s pass. It then expects a
 * ValidationSuccess whose address carries the form's values.
 */
package app.ui.checkout.mailingaddress

import android.os.Looper
import app.address.action.AddressValidation
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Saving an address from the mailing-address form: the checked form becomes the address book's request. */
@RunWith(RobolectricTestRunner::class)
class AddressFormViewModelTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun aFilledFormIsHandedOnAsTheRequestToSave() {
        val viewModel = AddressFormViewModel()
        viewModel.fillDataInMailingAddressForm(
            Address(firstName = "Ann", lastName = "Lee", addressLineOne = "1 Main St", city = "Albany",
                country = "US", stateProvince = "NY", postalCode = "12207", phoneNumber = "5185550100"),
            isEdit = true,
        )
        // Validation reports through the callback rather than by return value, which is why the
        // wait below is needed.
        viewModel.validateFields(showError = true)
        val deadline = System.currentTimeMillis() + 5_000
        // Idles the main looper every 20 ms until the callback is non-null. If the deadline passes
        // first, the cast on the next line fails with a null value.
        while (viewModel.mailingAddressFormCallback.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val request = (viewModel.mailingAddressFormCallback.value as AddressValidation.ValidationSuccess).address
        assertEquals("1 Main St", request.addressLineOne)
        // The form's stateProvince comes out as the request's state.
        assertEquals("NY", request.state)
        assertEquals("US", request.country)
    }
}
