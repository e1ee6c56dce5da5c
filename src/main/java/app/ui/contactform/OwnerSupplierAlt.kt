/*
 * Wraps an owner producer and calls it again on every invocation, with no caching.
 */
package app.ui.contactform

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerSupplierAlt(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
