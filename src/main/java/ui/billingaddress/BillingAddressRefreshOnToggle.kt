/*
 * A function object that calls viewModel.refresh() when passed true and ignores false.
 */
package ui.billingaddress

internal class BillingAddressRefreshOnToggle(private val viewModel: BillingAddressDialogViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) viewModel.refresh()
    }
}
