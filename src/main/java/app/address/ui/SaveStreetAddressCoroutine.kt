package app.address.ui

@Suppress("FunctionNaming", "ComplexMethod")
internal suspend fun RecipientAddressContentFragment.saveStreetAddressCoroutine() {
  // Every non-null emission rewrites the street address field; the reset to null is skipped.
  viewModel.saveOrSelectedStreetAddress.collect(StreetAddressCollector(this))
}
