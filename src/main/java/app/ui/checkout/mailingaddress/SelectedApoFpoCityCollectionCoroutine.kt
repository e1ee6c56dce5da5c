package app.ui.checkout.mailingaddress

/**
 * Collects applied ApoFpo string in this Fragment
 */
internal suspend fun MailingAddressFormModuleFragment.SelectedApoFpoCityCollectionCoroutine() {
  // Collects until the flow completes or the calling coroutine is cancelled.
  viewModel.selectedApoFpoCityFromDropdown.collect(SelectedApoFpoCityCollector(this))
}
