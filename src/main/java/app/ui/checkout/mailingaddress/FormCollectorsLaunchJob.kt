/*
 * Starts the mailing address form's collectors as separate child coroutines of the caller's scope,
 * all acting on the one fragment and its formViewModel. invoke only launches them and returns
 * without waiting, so they run until that scope is cancelled. The jobs run side by side with no
 * set order between them.
 */
package app.ui.checkout.mailingaddress

import app.resources.R
import app.support.AddressUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class FormCollectorsLaunchJob(private val fragment: MailingAddressFormModuleFragment) {

    suspend operator fun invoke(scope: CoroutineScope){
        scope.launch(
            block = ValidateFieldsCoroutine(fragment)
        )

        scope.launch(
            block = LocationTypeCoroutine(fragment)
        )

        scope.launch(
            block = StateProvinceCollectionCoroutine(fragment)
        )

        scope.launch(
            block = SelectedApoFpoCityCollectionCoroutine(fragment)
        )

        scope.launch(
            block = SaveOrSelectedStreetAddressCollectionCoroutine(fragment)
        )

        scope.launch {
            fragment.AddressSuggestionsCollectionCoroutine()
        }

        scope.launch(
            block = StateValidCollectionCoroutine(fragment)
        )

        scope.launch {
            // combine emits only after both flows have emitted once, then again on each change of
            // either. The first address is selected only while fromContact is true, so a recipient
            // with no addresses changes nothing.
            fragment.contactModels.recipient.combine(fragment.contactModels.isGetAddressFromContact) { contact, fromContact ->
                Pair(contact, fromContact)
            }.collect { (contact, fromContact) ->
                val address = contact?.addresses?.firstOrNull()
                if (fromContact && address != null) {
                    fragment.formViewModel.selectAddress(address)
                }
            }
        }

        scope.launch {
            // A blank value resets the dependent fields. The localized "other zipcode" label is
            // skipped as if it were not a real code.
            fragment.formViewModel.zipCode.text.collect { zipCode ->
                if (zipCode.isNullOrBlank()) fragment.formViewModel.resetFieldsOnZipcodeBlank()
                // Reacts only to a valid US or Canadian zip code that differs from the last valid one
                if (!zipCode.isNullOrBlank() && !zipCode.equals(
                        fragment.resources.getString(R.string.label_other_zipcode),
                        true
                    )) {
                    // The !! calls require isValid to hold a value here. A null lastValidZipCode
                    // compares unequal, so the first valid code triggers onZipCodeValid. Comparing
                    // without case means "k1a 0b1" after "K1A 0B1" does not trigger it again.
                    if (AddressUtils.isUS(fragment.formViewModel.countryDetail.value?.getName())
                        && AddressUtils.isValidUSZipCode(zipCode)
                        && fragment.formViewModel.zipCodeController.isValid.value!!
                        && !fragment.formViewModel.zipCodeController.lastValidZipCode.value.equals(zipCode, true)
                    ) {
                        fragment.onZipCodeValid()
                    } else if (AddressUtils.isCanada(fragment.formViewModel.countryDetail.value?.getName())
                        && AddressUtils.isValidCanadaZipCode(zipCode)
                        && fragment.formViewModel.zipCodeController.isValid.value!!
                        && !fragment.formViewModel.zipCodeController.lastValidZipCode.value.equals(zipCode, true)
                    ) {
                        fragment.onZipCodeValid()
                    }

                }
            }
        }


        scope.launch {
            fragment.SelectedCityCoroutine()
        }

        scope.launch(
            block = ApoFpoStateCoroutine(fragment)
        )
    }
}
