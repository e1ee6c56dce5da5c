/*
 * Calls saveBillingAddressWithDefault on the view model when passed true, and ignores false.
 */
package app.ui.billingaddress

internal class OnFlagSetReload(private val viewModel: BillingAddressViewModel) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        if (flag) {
            viewModel.saveBillingAddressWithDefault()
        }
    }

}
