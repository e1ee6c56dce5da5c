package app.address.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Returns the [ViewModelStore] of the lazily resolved [ViewModelStoreOwner]. */
class StoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
  /**
   * The lazy owner is resolved once; later calls reuse it.
   */
  override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
