/*
 * Suspends while applying each billing country to the country-dependent fields.
 */
package app.ui.billingaddress

internal suspend fun BillingAddressScreenFragment.collectBillingCountry() {
        viewModel.billingCountry.collect(BillingCountryFieldsCollector(this))
    }
