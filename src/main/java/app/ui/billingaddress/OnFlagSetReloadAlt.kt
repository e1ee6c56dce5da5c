/*
 * A Boolean listener in which each true value triggers saveBillingAddressWithDefault on the held
 * view model, and false does nothing.
 */
package app.ui.billingaddress

internal class OnFlagSetReloadAlt(private val viewModel: BillingAddressViewModel) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        if (flag) {
            viewModel.saveBillingAddressWithDefault()
        }
    }

}
