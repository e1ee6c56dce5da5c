/*
 * Wraps a producer and casts each result to ViewModelStoreOwner, throwing ClassCastException
 * otherwise.
 */
package app.ui.address

import androidx.lifecycle.ViewModelStoreOwner

// Alternative owner producer
class OwnerProducerAlt(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
