/*
 * Suspends while collecting zip code text, handing every value to ZipCodeTextCollector.
 */
package app.address.ui

@Suppress("FunctionNaming", "NestedBlockDepth", "ComplexMethod", "LongMethod")
internal suspend fun RecipientAddressContentFragment.zipCodeTextCoroutine() {
  viewModel.zipCode.text.collect(ZipCodeTextCollector(this))
}
