/*
 * Adapts a RecipientsListener into a flow collector, handing each emitted recipients list to
 * addRecipientsAndItems unchanged.
 */
package ui.cart

import app.cart.model.CartModels
import kotlinx.coroutines.flow.FlowCollector

internal class RecipientsCollector(
  private val listener: RecipientsListener

) : FlowCollector<List<CartModels.Recipient>> {

  override suspend fun emit(value: List<CartModels.Recipient>) {
    listener.addRecipientsAndItems(value)
  }
}
