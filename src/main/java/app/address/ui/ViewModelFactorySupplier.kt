package app.address.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the [ViewModelProvider.Factory] from the view model store owner,
 * falling back to the fragment's default factory.
 */
class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  /**
   * Reading owner.value runs the lazy owner producer; owners without a default factory fall back
   * to the fragment's.
   */
  override fun invoke(): ViewModelProvider.Factory =
      (owner.value as? HasDefaultViewModelProviderFactory)
          ?.defaultViewModelProviderFactory
          ?: fragment.defaultViewModelProviderFactory
}
