/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package app.ui.address

import androidx.fragment.app.Fragment

// Alternative fragment provider
class FragmentProviderAlt(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
