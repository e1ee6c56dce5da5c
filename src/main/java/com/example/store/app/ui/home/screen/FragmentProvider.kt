/*
 * Hands back the same fragment it was built with on every call.
 */
package com.example.store.app.ui.home.screen

import androidx.fragment.app.Fragment

class FragmentProvider<F : Fragment>(
    private val fragment: F
) : Function0<F> {
    override fun invoke(): F {
        return fragment
    }
}
