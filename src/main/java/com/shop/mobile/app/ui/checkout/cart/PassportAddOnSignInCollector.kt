/*
 * Starts the view model's passport add-on sign-in handling on each true value and ignores false
 * values.
 */
package com.shop.mobile.app.ui.checkout.cart

import kotlinx.coroutines.flow.FlowCollector

internal class PassportAddOnSignInCollector(
    private val fragment: CartScreenFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.viewModelOf().handlePassportAddOnSignIn()
        }
    }
}
