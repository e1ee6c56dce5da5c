/*
 * Copies each non-null address book entry into the billing form state held by
 * BillingAddressViewModel, one field at a time, every time the collected flow emits. Country is
 * set before the state-or-province step because that step reads billingCountry to choose between
 * the province and state fields. The validity check runs only after that choice. A null emission
 * leaves the form unchanged.
 */
package app.ui.billingaddress

import app.location.mapping.ProvinceNames
import app.location.mapping.StateNames
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address as AddressBookEntry
import app.cart.model.CountryCode
import app.support.PhoneNumberFormatter
import kotlinx.coroutines.flow.FlowCollector
import app.strings.StringLookup

internal class AddressBookEntryCollector(private val viewModel: BillingAddressViewModel) :
    FlowCollector<AddressBookEntry?> {
    override suspend fun emit(entry: AddressBookEntry?) {
        // fallback is used when the entry has no country code or no second address line. It is
        // looked up before the null check, so null emissions fetch it too.
        val fallback = StringLookup.lookupStringFlagged("11053")
        if (entry == null) {
            return
        }
        // Stores the entry's id through the view model's static accessor for its id flow.
        BillingAddressViewModel.getAddressBookEntryIdFlow(viewModel).value = entry.addressBookEntryId
        viewModel.billingFirstName.text.value = (entry.firstName)
        viewModel.billingLastName.text.value = (entry.lastName)
        viewModel.billingCompanyName.value = (entry.employerName)
        viewModel.billingCountry.value = (
                viewModel.getCountriesUseCase.getCountryDetailBy2LetterCountryCode(
                    entry.country ?: fallback
                )
                )
        viewModel.billingStreetAddress.text.value =
            (entry.addressLineOne)
        // The first address line is written both to the street field and to
        // saveOrSelectedBillingAddress.
        viewModel.saveOrSelectedBillingAddress.value =
            (entry.addressLineOne)
        fun calculateAndSetBillingApartment() {
            viewModel.billingApartment.value =
                when {
                    entry.addressLineTwo == null -> fallback
                    else -> entry.addressLineTwo
                }
        }

        calculateAndSetBillingApartment()
        viewModel.billingZipCode.text.value = (entry.postalCode)
        viewModel.billingCity.text.value = (entry.city)
        // This must run after billingCountry is assigned above. A country whose name equals
        // Canada's code sends stateProvince to billingProvince. Any other country, or a null one,
        // sends it to billingState.
        fun setStateOrProvince(entry: AddressBookEntry) {
            when {
                viewModel.billingCountry.value?.name == CountryCode.CANADA.value ->
                    viewModel.billingProvince.value =
                        ProvinceNames.getProvinceName(
                            entry.stateProvince
                        )
                else ->
                    viewModel.billingState.value =
                        StateNames.getStateName(
                            entry.stateProvince
                        )
            }
        }
        setStateOrProvince(entry)
        // It is called after the state or province is set, so it sees the values from this entry.
        viewModel.setStateOrProvinceValidValue()
        viewModel.billingPhoneNumber.text.value =(
                PhoneNumberFormatter.formattedPhoneNumber(
                    entry.phoneNumber
                )
                )
    }
}
