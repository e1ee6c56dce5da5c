/*
 * Resolves CreationExtras for a ViewModel request. A non-null producer's result wins. Otherwise
 * the lazily held owner supplies its default extras when it implements
 * HasDefaultViewModelProviderFactory, and anything else yields CreationExtras.Empty.
 */
package app.ui.checkout.mailingaddress

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambdaCopy(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducerValue = extrasProducer
        if (extrasProducerValue != null) {
            val extras = extrasProducerValue()
            if (extras != null) {
                return extras
            }
        }

        // The owner is fetched here, after the producer check, so a supplied producer avoids
        // touching ownerDelegate at all.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
