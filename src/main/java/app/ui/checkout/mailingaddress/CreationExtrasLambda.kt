/*
 * Supplies the CreationExtras used to build a ViewModel. Extras from a caller-given producer come
 * first. Otherwise it uses the owner's default extras, and if the owner offers none it returns
 * CreationExtras.Empty.
 */
package app.ui.checkout.mailingaddress

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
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

        // The owner is read from ownerDelegate only after the producer path has not returned, so
        // owner lookup waits until extras are needed.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
