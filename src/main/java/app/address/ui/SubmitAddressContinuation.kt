/*
 * Submits the recipient address form: it validates, then proceeds, verifies, saves or dismisses,
 * based on the country and on which fields changed.
 */
package app.address.ui

import app.cart.model.CountryCode

internal class SubmitAddressContinuation(private val fragment: RecipientAddressContentFragment) {
    suspend fun invokeSuspend() {
        // If validation fails, nothing further happens here.
        val hasValidAddress = fragment.viewModel.isValidShippingAddress(NestedFieldErrorHandler(fragment))
        if (hasValidAddress) {
            // Only US or Canadian addresses can reach proceedWithAddress or verifyAddress; other
            // countries are saved directly.
            if (CountryCode.isCountryIsUSAOrCanada(fragment.viewModel.countryName)) {
                // For subscriptions the checks run in order, so a zipcode change beats other
                // address changes, which beat other fields; a new street with the same zipcode
                // leads to verifyAddress.
                if (fragment.viewModel.isFromSubscriptionScreen) {
                    // Subscription edits only re-verify or save what actually changed
                    if (!fragment.viewModel.isNoChangedInZipcode()) {
                        fragment.viewModel.proceedWithAddress()
                    } else if (!fragment.viewModel.isNoChangedInAddress()) {
                        fragment.viewModel.verifyAddress()
                    } else if (!fragment.viewModel.isNoChangedInOtherFields()) {
                        fragment.viewModel.saveAddress()
                    } else {
                        // With nothing changed, the screen is simply dismissed.
                        fragment.onDismissRequested()
                    }
                } else {
                    fragment.viewModel.proceedWithAddress()
                }
            } else {
                fragment.viewModel.saveAddress()
            }
        }
    }
}
