package app.address.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses [extrasProducer] when given, otherwise the owner's default creation extras,
 * otherwise empty extras.
 */
class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  /**
   * A non-null extrasProducer always wins; the owner is resolved only when it is null.
   */
  override fun invoke(): CreationExtras =
      extrasProducer?.invoke()
          ?: (owner.value as? HasDefaultViewModelProviderFactory)
              ?.defaultViewModelCreationExtras
          ?: CreationExtras.Empty
}
