package app.ui.deliverydetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Produces a [ViewModelStore] from the provided [Lazy] of [ViewModelStoreOwner].
 *
 * This class is used to obtain the [ViewModelStore] associated with a [ViewModelStoreOwner].
 *
 * @property ownerDelegate a [Lazy] wrapping the [ViewModelStoreOwner] from which the [ViewModelStore] is obtained.
 */
class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading value creates the lazy owner on the first call. Later calls reuse that owner's
        // store.
        return ownerDelegate.value.viewModelStore
    }
}
