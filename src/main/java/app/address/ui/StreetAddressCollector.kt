/*
 * Writes each non-null street address into the field with the fragment's text watcher passed in,
 * then sets the source back to null.
 */
package app.address.ui

import app.ui.addressentry.setTextWithDisabledTextWatcher
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionNaming")
internal class StreetAddressCollector(private val fragment: RecipientAddressContentFragment) :
  FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    if (value == null) return
    fragment.accessBinding.editStreetAddress.setTextWithDisabledTextWatcher(
      value, textWatcher = fragment.accessTextWatcher)
    // Once the source is null, a null value ends at the early return, so each address that is set
    // is written only once.
    fragment.viewModel.saveOrSelectedStreetAddress.value = null
  }
}
