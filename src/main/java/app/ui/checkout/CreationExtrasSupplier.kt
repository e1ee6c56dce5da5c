/*
 * Supplies CreationExtras for ViewModel creation. The owner is read through a Lazy, so it is
 * created only when the producer gives no extras.
 */
package app.ui.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CreationExtrasSupplier(
    private val extrasProducer: Function0<androidx.lifecycle.viewmodel.CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<androidx.lifecycle.viewmodel.CreationExtras>(0), Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    // Produced extras first, then the owner's defaults, then the empty extras.
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        // An owner that has no default factory falls back to the Empty extras.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
