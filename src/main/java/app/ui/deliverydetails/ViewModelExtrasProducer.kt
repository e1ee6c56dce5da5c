package app.ui.deliverydetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the [CreationExtras] to be used when creating a ViewModel via the KTX delegate.
 *
 * If an extras producer is provided, it is invoked to supply the extras.
 * Otherwise, if the owner implements [HasDefaultViewModelProviderFactory],
 * the default creation extras are retrieved from the owner. If neither condition applies,
 * the [CreationExtras.Empty] constant is returned.
 *
 * @param extrasProducer an optional lambda that produces [CreationExtras].
 * @param ownerDelegate a lazily-initialized [ViewModelStoreOwner] used for obtaining default extras.
 */
class ViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A supplied producer always wins, even when the owner has default extras. The owner is
        // consulted only when no producer was passed.
        return extrasProducer?.invoke() ?: if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            // This is reached only when no producer exists and the owner offers no default extras.
            CreationExtras.Empty
        }
    }
}
