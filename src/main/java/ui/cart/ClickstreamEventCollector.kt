/*
 * Passes each value of the view model's isClickstreamEventLogged flow to a LogEventCollector.
 */
package ui.cart

internal class ClickstreamEventCollector(private val fragment: CartScreenFragment) {

  suspend fun collect() {
    viewModelOf(fragment)
      .isClickstreamEventLogged
      .collect(LogEventCollector(fragment))
  }
}
