/*
 * Suspends while collecting the APO/FPO state flow, handing every value to ApoFpoStateCollector.
 */
package app.address.ui

@Suppress("NestedBlockDepth", "ComplexMethod", "FunctionNaming", "LongMethod")
internal suspend fun RecipientAddressContentFragment.apoFpoStateCoroutine() {
  viewModel.apoFpoState.collect(ApoFpoStateCollector(this))
}
