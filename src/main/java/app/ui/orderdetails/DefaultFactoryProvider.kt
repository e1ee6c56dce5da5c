/*
 * Supplies the ViewModelProvider.Factory for ViewModel creation, choosing on each call from the
 * lazily resolved store owner.
 */
package app.ui.orderdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Touching value forces the lazy owner, so invoke must run only when that owner can be
        // produced.
        val owner = ownerDelegate.value
        // Prefer the owner's own factory, fall back to the fragment's
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        // An owner without a default factory, such as a plain ViewModelStoreOwner, gets the
        // fragment's factory.
        return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
