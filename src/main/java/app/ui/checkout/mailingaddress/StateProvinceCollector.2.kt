/*
 * Applies each non-null state or province value to the APO/FPO city selection, and only while the
 * location type is APO or FPO.
 */
package app.ui.checkout.mailingaddress

import app.cart.model.LocationType
import kotlinx.coroutines.flow.FlowCollector

internal class StateProvinceCollector(
  private val fragment: MailingAddressFormModuleFragment
) : FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    value?.let {
      if (fragment.viewModel.locationType.value == LocationType.APO_OR_FPO.value) {
        fragment.binding.selectionApoFpoCity.setValue(value)
      }
    }
  }
}
