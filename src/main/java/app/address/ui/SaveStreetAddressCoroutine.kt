package app.address.ui

@Suppress("FunctionNaming", "ComplexMethod")
internal suspend fun RecipientAddressContentFragment.saveStreetAddressCoroutine() {
  // Every emission, null included, rewrites the street address field.
  viewModel.saveOrSelectedStreetAddress.collect(StreetAddressCollector(this))
}
