/*
 * Shows or hides the fragment's loading dialog to match each Boolean that the collected flow
 * emits.
 */
package app.address.ui

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionNaming")
internal class LoadingDialogCollector(private val fragment: RecipientAddressContentFragment) :
  FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    fragment.showLoadingDialog(value)
  }
}
