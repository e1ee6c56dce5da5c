package app.address.ui

import androidx.navigation.fragment.findNavController
import app.cart.model.AddToCartRequest
import app.strings.StringLookup

/**
 * Stores the recipient in the previous back stack entry's saved state and dismisses,
 * if that saved state is available.
 */
internal class ResultHandler(
    private val fragment: RecipientAddressContentFragment,
) : (AddToCartRequest.Recipient) -> Unit {
  override fun invoke(recipient: AddToCartRequest.Recipient) {
    val savedStateHandle = fragment.findNavController()
        .previousBackStackEntry
        ?.savedStateHandle
    // With no previous back stack entry, the recipient is dropped and nothing is dismissed.
    if (savedStateHandle != null) {
      // Set before dismissing, so the result is already stored when this entry closes.
      savedStateHandle.set(StringLookup.lookupStringFlagged("10585"), recipient)
      fragment.onDismissRequested()
    }
  }
}
