/*
 * Sends every recipients list from the view model to the fragment's product cart adapter.
 */
package ui.cart

internal class RecipientsCollectionScope(private val fragment: CartScreenFragment) {

  suspend fun collect() {
    viewModelOf(fragment)
      .recipients
      .collect(RecipientsCollector(productCartAdapterOf(fragment)))
  }
}
