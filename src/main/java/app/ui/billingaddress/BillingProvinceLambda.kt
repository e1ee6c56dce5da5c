/*
 * Suspends while pushing each billing province value into the province selector.
 */
package app.ui.billingaddress

internal suspend fun BillingAddressScreenFragment.collectBillingProvince() {
        viewModel.billingProvince.collect(BillingProvinceCollector(this))
    }
