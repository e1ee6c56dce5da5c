/*
 * Collects the view model's ZIP code text flow with ZipCodeBlankCollector, suspending for as long
 * as the flow keeps emitting.
 */
package app.ui.billingaddress

internal suspend fun ZipCodeTextCollector(
    Billingaddressscreenfragment: BillingAddressScreenFragment
) {
    Billingaddressscreenfragment.viewModel.billingZipCode.text.collect(
        ZipCodeBlankCollector(Billingaddressscreenfragment)
    )
}
