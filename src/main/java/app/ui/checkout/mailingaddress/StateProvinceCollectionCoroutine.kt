package app.ui.checkout.mailingaddress

/**
 * Collects state/province string in this Fragment
 */
internal suspend fun MailingAddressFormModuleFragment.StateProvinceCollectionCoroutine() {
  // Collects until the flow completes or the calling coroutine is cancelled.
  viewModel.stateProvince.collect(StateProvinceCollector(this))
}
