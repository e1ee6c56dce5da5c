/*
 * Starts the billing screen's state collectors, each in its own launch on the given scope, so a
 * long-running collect cannot hold up the others. Address suggestions reach the street field only
 * while the country is flagged as the USA or Canada.
 */
package app.ui.billingaddress

import app.ui.addressentry.AddressAutoCompleteHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun BillingAddressScreenFragment.collectBillingState(scope: CoroutineScope) {
    scope.launch { LoadingStateCoroutine(this@collectBillingState).collectLoadingState() }
    scope.launch { ErrorMessageCoroutine(this@collectBillingState).observeErrorMessage() }
    scope.launch { StateProvinceValidCoroutine(this@collectBillingState).collectStateOrProvinceValid() }
    scope.launch { collectBillingState() }
    scope.launch { collectBillingProvince() }
    scope.launch { collectBillingCountryError() }
    scope.launch { collectBillingCountry() }
    scope.launch { collectSavedBillingAddress() }

    scope.launch {
        addressEntryDialogViewModel.addressSuggestions.collect { addressSuggestions ->
            if (viewModel.isCountryIsUSAOrCanada.value == true) {
                AddressAutoCompleteHelper.setUpStreetAddressAdapter(
                    binding.editStreetAddress,
                    addressSuggestionAdapter,
                    addressSuggestions,
                )
            }
        }
    }
}
