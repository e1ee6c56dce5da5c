/*
 * Suspends while copying each saved or selected address into the street field.
 */
package app.ui.billingaddress

internal suspend fun BillingAddressScreenFragment.collectSavedBillingAddress() {
        viewModel.saveOrSelectedBillingAddress.collect(SavedBillingAddressCollector(this))
    }
