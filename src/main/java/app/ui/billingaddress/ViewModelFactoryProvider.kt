package app.ui.billingaddress

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ownerDelegate decides the scope, and fragment supplies only the fallback factory. The two may be
 * different objects.
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {

        // Reading the lazy value creates the owner on the first call only.
        val owner = this.ownerDelegate.value

        // 1. Try to get the factory from HasDefaultViewModelProviderFactory.
        // The `as?` performs a "safe cast", returning null instead of throwing an exception
        // if the cast fails.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

        // 2. If the first expression was null (meaning either the cast failed or it returned null),
            // use the fragment's default factory as a fallback.
            ?: fragment.defaultViewModelProviderFactory
    }
}
