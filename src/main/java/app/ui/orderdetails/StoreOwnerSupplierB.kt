/*
 * Forwards each invoke to the given owner producer, and no result is stored between calls.
 */
package app.ui.orderdetails

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerSupplierB(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
