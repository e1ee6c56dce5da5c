/*
 * Function object that always returns the fragment it was built with.
 */
package app.ui.occasionreminder

import androidx.fragment.app.Fragment

internal class FragmentSource(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
