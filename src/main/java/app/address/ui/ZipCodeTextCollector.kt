/*
 * Reacts to zip code text. Null or blank text resets dependent fields, and a new, valid US or
 * Canadian code triggers a city and state update.
 */
package app.address.ui

import app.resources.R
import app.support.isCanada
import app.support.isUS
import app.support.isValidCanadaZipCode
import app.support.isValidUSZipCode
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionNaming")
internal class ZipCodeTextCollector(val fragment: RecipientAddressContentFragment) :
  FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    if (value == null || value.isBlank()) {
      fragment.viewModel.resetFieldsOnZipcodeBlank()
    }
    // Text that matches the other-zipcode label, ignoring case, never leads to a city and state
    // update.
    if (value != null &&
        !value.isBlank() &&
        !value.equals(fragment.resources.getString(R.string.label_other_zipcode), true))
    {
      // The US branch needs a US country, a valid US code format, a valid controller and a code
      // that differs from lastValidZipCode ignoring case, so entering the same code again does not
      // update.
      if (fragment.viewModel.countryDetail.value?.name.isUS() &&
          value.isValidUSZipCode() &&
          fragment.viewModel.zipCodeController.isValid().value &&
          !fragment.viewModel.zipCodeController.lastValidZipCode.value.equals(value, true))
      {
        fragment.updateCityState()
      } else if (
        fragment.viewModel.countryDetail.value?.name.isCanada() &&
          value.isValidCanadaZipCode() &&
          fragment.viewModel.zipCodeController.isValid().value &&
          !fragment.viewModel.zipCodeController.lastValidZipCode.value.equals(value, true))
      {
        // The Canada branch runs the same checks using the Canadian code format.
        fragment.updateCityState()
      }
    }
  }
}
