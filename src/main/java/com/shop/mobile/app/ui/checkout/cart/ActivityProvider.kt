/*
 * Supplies the fragment's host activity on each call; requireActivity throws if the fragment is
 * not attached at that moment.
 */
package com.shop.mobile.app.ui.checkout.cart

/** Resolves injections for CartScreenFragment. */
class ActivityProvider(private val fragment: androidx.fragment.app.Fragment) : kotlin.jvm.functions.Function0<androidx.fragment.app.FragmentActivity> {
    override fun invoke(): androidx.fragment.app.FragmentActivity {
        return fragment.requireActivity()
    }
}
