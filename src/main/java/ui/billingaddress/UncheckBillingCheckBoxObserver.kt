/*
 * Ignores null emissions. When a non-null value differs from the current same-as-shipping state,
 * it calls onSameAsShipping with that current state. collectLatest cancels handling still running
 * for an older emission.
 */
package ui.billingaddress

import kotlinx.coroutines.flow.collectLatest

internal suspend fun uncheckBillingCheckBoxObserver(viewModel: BillingAddressDialogViewModel) {
    viewModel.uncheckSameAsBillingCheckBoxIfUserChangeAddress.collectLatest {
        it ?: return@collectLatest
        if (it != viewModel.isSameAsShipping.value) {
            viewModel.onSameAsShipping(viewModel.isSameAsShipping.value)
        }
    }
}
