/*
 * Suspends while feeding each country-error flag to the error collector.
 */
package app.ui.billingaddress

internal suspend fun BillingAddressScreenFragment.collectBillingCountryError() {
        viewModel.isShowBillingCountryError.collect(BillingCountryErrorCollector(this))
    }
