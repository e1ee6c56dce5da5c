/*
 * Gets the BillingAddressViewModel through a ViewModelProvider built with the owner's default
 * factory. Repeated calls on one owner return the same instance from its store.
 */
package app.ui.billingaddress

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelCreator(private val owner: ViewModelStoreOwner) :
    Function0<BillingAddressViewModel> {
    override fun invoke(): BillingAddressViewModel {
        val provider = ViewModelProvider(this.owner)
        return provider.get(BillingAddressViewModel::class.java)
    }
}
