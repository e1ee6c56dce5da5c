/*
 * Builds the CreationExtras for ViewModel creation in three steps. It prefers the result of the
 * optional producer. Failing that, it uses the owner's defaultViewModelCreationExtras, or
 * CreationExtras.Empty for an owner without defaults.
 */
package app.ui.checkout.mailingaddress

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambdaAlt(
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

        // Reading ownerDelegate.value only here means the owner is looked up just when no producer
        // was supplied.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
