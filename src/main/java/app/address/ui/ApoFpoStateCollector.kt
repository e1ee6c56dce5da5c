/*
 * A non-null state resets the selector and then sets that value. Null clears it to empty and, for
 * APO/FPO locations, then picks a default.
 */
package app.address.ui

import app.cart.model.LocationType
import kotlinx.coroutines.flow.FlowCollector

/** Updates the APO/FPO state selection in the UI whenever the apo/fpo state flow emits a new value. */
@Suppress("FunctionNaming")
internal class ApoFpoStateCollector(private val fragment: RecipientAddressContentFragment) :
  FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    if (value != null) {
      fragment.accessBinding.selectionApoFpoState.reset()
      fragment.accessBinding.selectionApoFpoState.setValue(value)
    } else {
      fragment.accessBinding.selectionApoFpoState.clear()
      fragment.accessBinding.selectionApoFpoState.setValue("")
      // For an APO/FPO location, the default is the first of the state values in natural order, so
      // AA, AE and AP give AA. An empty map makes first() throw.
      if (fragment.viewModel.locationType.value == LocationType.APO_OR_FPO.value) {
        fragment.accessBinding.selectionApoFpoState.setValue(
          fragment.viewModel.apoAndFpoStates.value.values.sorted().first() as String
        )
      }
    }
  }
}
