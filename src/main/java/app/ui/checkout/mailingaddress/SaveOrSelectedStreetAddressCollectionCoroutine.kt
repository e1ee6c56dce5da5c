package app.ui.checkout.mailingaddress

/**
 * Collects saved or selected street address in this Fragment
 */
internal suspend fun MailingAddressFormModuleFragment.SaveOrSelectedStreetAddressCollectionCoroutine() {
  // Collects until the flow completes or the calling coroutine is cancelled.
  viewModel.saveOrSelectedStreetAddress.collect(SaveOrSelectedStreetAddressCollector(this))
}
