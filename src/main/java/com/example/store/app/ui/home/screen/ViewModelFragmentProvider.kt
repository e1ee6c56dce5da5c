/*
 * Returns the fragment it holds, unchanged, on every call.
 */
package com.example.store.app.ui.home.screen

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider<F : Fragment>(
    private val fragment: F
) : Function0<F> {

    override fun invoke(): F = fragment
}
