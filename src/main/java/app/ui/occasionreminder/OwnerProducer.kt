/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner; a result that is not an
 * owner throws ClassCastException.
 */
package app.ui.occasionreminder

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
