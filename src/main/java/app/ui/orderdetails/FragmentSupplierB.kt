/*
 * Hands back the fragment captured at construction, the same one on each invoke.
 */
package app.ui.orderdetails

import androidx.fragment.app.Fragment

internal class FragmentSupplierB(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
