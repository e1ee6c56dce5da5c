package app.address.ui

/** Forwards nested field errors to [RecipientAddressContentFragment.showFieldError]. */
internal class NestedFieldErrorHandler(
    private val receiver: RecipientAddressContentFragment,
) : (String) -> Unit {
  override fun invoke(s: String) {
    // Nested errors get the same handling as top-level field errors.
    receiver.showFieldError(s)
  }
}
