package app.address.ui

import androidx.lifecycle.ViewModelStoreOwner

/** Casts the result of [ownerProducer] to a [ViewModelStoreOwner]. */
class StoreOwnerProvider(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
  /**
   * Throws ClassCastException when the producer returns a non-owner.
   */
  override fun invoke(): ViewModelStoreOwner =
      ownerProducer() as ViewModelStoreOwner
}
