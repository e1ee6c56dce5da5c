/*
 * Chooses the ViewModelProvider.Factory for building a view model, preferring the store owner's
 * default factory over the fragment's own.
 */
package app.address.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the store owner's default [ViewModelProvider.Factory] when it has one,
 * otherwise the fragment's.
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // Reading owner.value forces the lazy owner to resolve at this call rather than at
    // construction.
    val storeOwner: ViewModelStoreOwner = owner.value
    // An owner that is not a HasDefaultViewModelProviderFactory falls back to the fragment's
    // factory.
    return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
  }
}
