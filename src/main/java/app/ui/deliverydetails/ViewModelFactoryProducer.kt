package app.ui.deliverydetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the [ViewModelProvider.Factory] to be used when creating a ViewModel via the KTX delegate.
 *
 * If the owner implements [HasDefaultViewModelProviderFactory], its factory is used.
 * Otherwise, the fragment's default ViewModel factory is returned.
 *
 * @param fragment the [Fragment] used as a fallback for obtaining the default factory.
 * @param ownerDelegate a lazily-initialized [ViewModelStoreOwner] whose factory is sought first.
 */
class ViewModelFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Fragments implement HasDefaultViewModelProviderFactory, so a fragment owner supplies its
        // own factory. The fallback fragment is used only for other owner types.
        return if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            (fragment.defaultViewModelProviderFactory)
        }
    }
}
