/*
 * Picks CreationExtras for a ViewModel request from the explicit producer, else the owner's
 * defaults, else CreationExtras.Empty.
 */
package app.ui.orderdetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasSupplier(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * An owner lacking HasDefaultViewModelProviderFactory yields Empty rather than an error, and a
     * supplied producer always wins because its result is non-null.
     */
    override fun invoke(): CreationExtras {
        // The owner is only resolved when no explicit extras are supplied
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
