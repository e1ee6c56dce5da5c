/*
 * Fetches CartViewModel from the owner's ViewModelStore on each call, so repeated calls with one
 * owner return the same stored instance.
 */
package com.shop.mobile.app.ui.checkout.cart

/** Resolves injections for CartScreenFragment. */
class CartViewModelProvider(private val owner: androidx.lifecycle.ViewModelStoreOwner) : kotlin.jvm.functions.Function0<ui.cart.CartViewModel> {

    override fun invoke(): ui.cart.CartViewModel {
        return androidx.lifecycle.ViewModelProvider(owner)[ui.cart.CartViewModel::class.java]
    }
}
