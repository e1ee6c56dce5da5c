/*
 * Writes each saved or selected street address into the street field while its text watcher is
 * disabled, then resets the shared view model value to null.
 */
package app.ui.checkout.mailingaddress

import app.ui.addressentry.setTextWithDisabledTextWatcher
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects selected street address in this Fragment
 */
internal class SaveOrSelectedStreetAddressCollector(
  private val fragment: MailingAddressFormModuleFragment
) : FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    fragment.binding.editStreetAddress.setTextWithDisabledTextWatcher(
      value,
      textWatcher = fragment.streetAddressTextWatcher()
    )
    // This reset runs only after the text has been written from the received value.
    fragment.viewModel.saveOrSelectedStreetAddress.value = null
  }
}
