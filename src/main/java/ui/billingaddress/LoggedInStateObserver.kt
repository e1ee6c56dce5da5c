/*
 * Sets the address-book button label to select or login-prompt text on each logged-in emission.
 */
package ui.billingaddress

import app.resources.R.StringResources

internal suspend fun loggedInStateObserver(viewModel: BillingAddressDialogViewModel) {
    viewModel.isLoggedIn.collect { isLoggedIn ->
        if (viewModel.loginRepository.isAccountLoggedIn()) {
            viewModel.addressBookButtonText.value = viewModel.resources.getString(StringResources.label_delivery_detail_select_address_book)
        } else {
            viewModel.addressBookButtonText.value = viewModel.resources.getString(StringResources.label_delivery_detail_login_to_access_address_book)
        }
    }
}
