package app.ui.checkout.mailingaddress

import app.resources.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows a required-field error on the province or state selection when invalid,
 * or resets both selections when the validity is cleared
 */
internal class StateValidCollector(
  private val fragment: MailingAddressFormModuleFragment
) : FlowCollector<Boolean?> {
  override suspend fun emit(value: Boolean?) {
    // True does nothing. False shows the error on province when Canada is selected, otherwise on
    // state, and throws if isCanadaSelected is null. Null resets both selections.
    when {
      (value == false) -> when {
        (fragment.viewModel.isCanadaSelected.value!!) -> fragment.binding.selectionProvince.validateField(
          fragment.getString(
            R.string.template_checkout_field_required_2,
            fragment.getString(R.string.label_checkout_province_lowercase)
          )
        )
        else -> fragment.binding.selectionState.validateField(
          fragment.getString(
            R.string.template_checkout_field_required_2,
            fragment.getString(R.string.label_checkout_state_lowercase)
          )
        )
      }
      (value == null) -> {
        // Both are reset because this collector does not track which selection showed the error.
        fragment.binding.selectionState.reset()
        fragment.binding.selectionProvince.reset()
      }
    }
  }
}
