/*
 * Picks the creation extras used when a view model is built: a caller-supplied producer wins,
 * otherwise the lazily resolved owner's defaults, otherwise empty extras.
 */
package app.ui.mailingaddress

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras from the given producer, else the owner's defaults, else empty extras.
 */
internal class CreationExtrasCopyLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // If there is no producer, the safe call yields null and control falls through to the
        // owner lookup.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
