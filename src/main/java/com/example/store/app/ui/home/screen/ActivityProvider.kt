/*
 * Supplies the hosting activity on demand by asking the fragment each time, which throws if the
 * fragment is not attached.
 */
package com.example.store.app.ui.home.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProvider(
    private val fragment: Fragment
) : Function0<FragmentActivity> {

    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
