/*
 * Starts every address-form collector of the recipient fragment in the given scope, each in its
 * own child coroutine, so that one suspended inside collect does not hold back the others.
 */
package app.ui.address

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChildCoroutinesLauncher(private val fragment: ModifyOrderRecipientFragment) {
    /**
     * No Job is kept, so cancelling the caller's scope is what stops all sixteen together; launch
     * order only sets when each starts, not how their updates interleave.
     */
    fun launchAll(scope: CoroutineScope) {
        scope.launch { LoadingStateCoroutine(fragment).run() }
        scope.launch { ErrorMessageCollectorCoroutine(fragment).run() }
        scope.launch { ValidateObserverCoroutine(fragment).run() }
        scope.launch { LocationTypeCollectorCoroutine(fragment).run() }
        scope.launch { CountryDetailCollectorCoroutine(fragment).run() }
        scope.launch { StateProvinceCollectorCoroutine(fragment).run() }
        scope.launch { CitySelectionLauncher(fragment).run() }
        scope.launch { ApoFpoCityLauncher(fragment).run() }
        scope.launch { ApoFpoStateLauncher(fragment).run() }
        scope.launch { ZipCodeCoroutine(fragment).run() }
        scope.launch { StreetAddressCoroutine(fragment).run() }
        scope.launch { AddressSuggestionsCoroutine(fragment).run() }
        scope.launch { LoadingStateCoroutine2(fragment).run() }
        scope.launch { ErrorMessageCoroutine(fragment).run() }
        scope.launch { DismissDialogCoroutine(fragment).run() }
        scope.launch { ZipCodeTextCoroutine(fragment).run() }
    }
}
