/*
 * Suspends while forwarding each selected APO/FPO city to ApoFpoCityCollector.
 */
package app.address.ui

internal suspend fun RecipientAddressContentFragment.collectApoFpoCity() {
    viewModel.selectedApoFpoCityFromDropdown.collect(ApoFpoCityCollector(this))
}
