/*
 * Calls the wrapped producer anew on every invoke, without caching the owner it returns.
 */
package app.ui.orderdetails

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerSupplier(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
