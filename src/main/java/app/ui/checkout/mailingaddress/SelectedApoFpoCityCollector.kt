/*
 * Shows a selected city in the APO/FPO city selection while the location type is APO or FPO.
 */
package app.ui.checkout.mailingaddress

import app.cart.model.LocationType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects selected ApoFpo string in this Fragment
 */
internal class SelectedApoFpoCityCollector(
  private val fragment: MailingAddressFormModuleFragment
) : FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    // Null emissions are ignored, which leaves the current selection unchanged.
    value?.let {
      if (fragment.viewModel.locationType.value == LocationType.APO_OR_FPO.value) {
        fragment.binding.selectionApoFpoCity.setValue(value)
      }
    }
  }
}
