/*
 * Pipes the view model's title flow into the fragment through a TitleCollector.
 */
package ui.cart

internal class TitleCollectionScope(private val fragment: CartScreenFragment) {

  suspend fun collect() {
    viewModelOf(fragment)
      .title
      .collect(TitleCollector(fragment))
  }
}
