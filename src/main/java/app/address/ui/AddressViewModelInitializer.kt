/*
 * Supplies a new AddressHelper each time it is called as a function.
 */
package app.address.ui

import app.support.address.AddressHelper

/** Creates a new [AddressHelper]. */
internal object AddressViewModelInitializer : () -> AddressHelper {
  override fun invoke(): AddressHelper = AddressHelper()
}
