package app.ui.billingaddress

import app.ui.addressentry.AddressAutoCompleteHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun BillingAddressScreenFragment.collectBillingState(scope: CoroutineScope) {
    scope.launch { LoadingStateCoroutine() }
    scope.launch { ErrorMessageCoroutine() }
    scope.launch { StateProvinceValidCoroutine() }
    scope.launch { BillingStateLambda() }
    scope.launch { BillingProvinceLambda() }
    scope.launch { BillingCountryErrorLambda() }
    scope.launch { BillingCountryLambda() }
    scope.launch { SavedBillingAddressLambda() }

    // collect suspends while the flow runs, so it gets its own coroutine rather than blocking the
    // launches above.
    scope.launch {
        accessAddressEntryDialogViewModel().addressSuggestions.collect { addressSuggestions ->
            if (accessViewModel().isCountryIsUSAOrCanada().value == true) {
                AddressAutoCompleteHelper.setUpStreetAddressAdapter(
                    accessBinding().editStreetAddress,
                    accessAddressSuggestionAdapter(),
                    addressSuggestions,
                )
            }
        }
    }
}
