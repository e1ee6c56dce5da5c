/*
 * Adapts an untyped producer to a ViewModelStoreOwner supplier. The cast throws if the produced
 * value is null or isn't an owner.
 */
package app.ui.billingaddress

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: Function0<*>) :
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke() as ViewModelStoreOwner
    }
}
