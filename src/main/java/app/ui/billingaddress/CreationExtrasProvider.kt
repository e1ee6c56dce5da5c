/*
 * Supplies CreationExtras for view model creation by trying three sources in order: an explicit
 * producer, then the owner's default extras, then CreationExtras.Empty.
 */
package app.ui.billingaddress

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Safe call on extrasProducer
        val creationExtrasFromProducer = this.extrasProducer?.invoke()

        // A producer that returns null counts as no producer.
        if (creationExtrasFromProducer != null) {
            return creationExtrasFromProducer
        }

        // The lazy owner is forced only here, after the producer gave nothing. An owner that
        // doesn't implement HasDefaultViewModelProviderFactory casts to null and falls through to
        // Empty.
        val hasDefaultVmpf: HasDefaultViewModelProviderFactory? =
            this.ownerDelegate.value as? HasDefaultViewModelProviderFactory

        // Safe call and elvis operator to handle a null result
        return hasDefaultVmpf?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
