package app.ui.deliverydetails

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A lambda wrapper that provides a [ViewModelStoreOwner] instance.
 *
 * This is used by the Jetpack ViewModel delegation mechanism to obtain
 * the owner responsible for hosting and persisting a ViewModel instance.
 *
 * @param ownerProducer A lambda that returns a [ViewModelStoreOwner] instance when invoked.
 */
class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // This is an unchecked cast: a producer returning anything other than a
        // ViewModelStoreOwner throws ClassCastException here.
        return ownerProducer() as ViewModelStoreOwner
    }
}
