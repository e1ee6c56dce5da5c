/*
 * Exposes ownerProducer as a Function0. Each call runs the producer again rather than storing its
 * result.
 */
package app.ui.checkout.mailingaddress

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProviderCopy(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
