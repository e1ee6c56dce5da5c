/*
 * Starts child coroutines on the receiver scope that keep the recipient-address form in step with
 * the fragment's view model. Each launch runs on its own, so one collector suspending does not
 * hold up the others, and all of them stop when the scope is cancelled. Only the state/province
 * collector is written inline; it routes each value into either the state selector or the province
 * selector.
 */
package app.address.ui

import app.support.AddressUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchSelectionCollectors(fragment: RecipientAddressContentFragment) {
    launch { LoadingStateCollectionContinuation(fragment) }
    launch { ErrorMessageObserver(fragment) }
    launch { ValidateObserver(fragment) }
    launch { LocationTypeCollectingContinuation(fragment) }
    launch { CountryDetailCollectingContinuation(fragment) }
    launch { AvailableCountriesCollectingContinuation(fragment) }
    launch { CityDropdownCollectingContinuation(fragment) }
    launch { ApoFpoCityCollectingContinuation(fragment) }
    launch {
        // A non-null value goes to exactly one selector, and null clears both.
        fragment.viewModel.stateProvince.collect { value ->
            if (value != null) {
                // With the province field hidden, the country decides the selector. Canada with no
                // APO/FPO state goes to the province selector, and every other country, including
                // a missing country detail, goes to the state selector.
                if (!fragment.viewModel.isShowProvinceField.value) {
                    val countryDetail =
                        fragment.viewModel.countryDetail.value
                    // Canadian addresses use the province selector unless an APO/FPO state is shown
                    if (!(AddressUtils.isCanada(if (countryDetail == null) null else countryDetail.name) && !fragment.viewModel
                            .showApoFpoState.value)
                    ) {
                        // Each branch resets the chosen selector before setting the new value.
                        fragment.accessBinding().selectionState.reset()
                        fragment.accessBinding().selectionState.setValue(value)
                    } else {
                        fragment.accessBinding().selectionProvince.reset()
                        fragment.accessBinding().selectionProvince.setValue(value)
                    }
                } else {
                    fragment.accessBinding().selectionProvince.reset()
                    fragment.accessBinding().selectionProvince.setValue(value)
                }
            } else {
                // Both selectors are cleared and set to an empty string, so neither keeps an
                // earlier state or province.
                fragment.accessBinding().selectionState.clear()
                fragment.accessBinding().selectionState.setValue("")
                fragment.accessBinding().selectionProvince.clear()
                fragment.accessBinding().selectionProvince.setValue("")
            }
        }
    }
    // Launch returns immediately, so this order sets only when each collector starts, not when it
    // finishes.
    launch { ApoFpoStateCoroutine(fragment) }
    launch { ZipCodeTextCoroutine(fragment) }
    launch { fragment.saveStreetAddressCoroutine() }
    launch { AddressSuggestionsCoroutine(fragment) }
    launch { AddressVerificationLoadingCollector(fragment).collectLoadingState() }
    launch { ErrorToastObserver(fragment) }
    launch { DismissDialogCollector(fragment) }
}
