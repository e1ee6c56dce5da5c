/*
 * Returns the fragment given at construction, the same instance on every call.
 */
package app.ui.orderdetails

import androidx.fragment.app.Fragment

internal class FragmentSupplier(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
