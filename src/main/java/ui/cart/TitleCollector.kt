/*
 * Forwards each emitted title, null included, to the fragment's onTitleUpdated.
 */
package ui.cart

import kotlinx.coroutines.flow.FlowCollector

internal class TitleCollector(private val fragment: CartScreenFragment) : FlowCollector<CharSequence?> {

  override suspend fun emit(value: CharSequence?) {
    fragment.onTitleUpdated(value)
  }
}
