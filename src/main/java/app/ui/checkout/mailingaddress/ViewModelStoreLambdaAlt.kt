/*
 * Yields the owner's ViewModelStore. The lazy owner is read through ownerDelegate only at the
 * moment invoke runs.
 */
package app.ui.checkout.mailingaddress

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambdaAlt(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
