/*
 * Adapts a caller-supplied owner producer to Function0, calling it again on every invoke.
 */
package app.ui.checkout.mailingaddress

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
