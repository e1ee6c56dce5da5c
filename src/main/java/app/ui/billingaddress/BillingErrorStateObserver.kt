/*
 * Collects the zip controller's error flag. Each true value cancels pending zip validation, then
 * shows the zip error; false values do nothing.
 */
package app.ui.billingaddress

import kotlinx.coroutines.delay

internal class BillingErrorStateObserver(
    private val fragment: BillingAddressScreenFragment,
) {
    suspend fun observe() {
        val viewModel = fragment.viewModel

        viewModel.zipCodeController.isErrorOrInvalid.collect { hasError ->
            if (hasError) {
                viewModel.billingZipCode.cancelValidationJob()
                // Pauses 100 ms between cancelling validation and showing the error.
                delay(100)
                viewModel.showZipCodeError()
            }
        }
    }
}
