/*
 * Adapts the fragment's showFieldError into a (String) -> Unit callback, passing each message
 * unchanged.
 */
package app.address.ui

/** Forwards field-level errors to [RecipientAddressContentFragment.showFieldError]. */
internal class FieldErrorHandler(
    private val receiver: RecipientAddressContentFragment,
) : (String) -> Unit {
  override fun invoke(s: String) {
    receiver.showFieldError(s)
  }
}
