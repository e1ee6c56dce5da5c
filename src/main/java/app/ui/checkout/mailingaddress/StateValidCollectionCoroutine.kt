package app.ui.checkout.mailingaddress

/**
 * Collects state validity for this Fragment
 */
internal suspend fun MailingAddressFormModuleFragment.StateValidCollectionCoroutine() {
  // Collects until the flow completes or the calling coroutine is cancelled.
  viewModel.isStateValid.collect(StateValidCollector(this))
}
