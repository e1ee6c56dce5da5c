/*
 * Passes each emitted Boolean to showLoadingDialog, letting a flow toggle the fragment's loading
 * dialog.
 */
package ui.cart

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector(private val fragment: CartScreenFragment) : FlowCollector<Boolean> {

  override suspend fun emit(value: Boolean) {
    fragment.showLoadingDialog(value)
  }
}
