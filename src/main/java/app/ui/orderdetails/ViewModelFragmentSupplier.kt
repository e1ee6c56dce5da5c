/*
 * Returns the fragment passed in at construction each time it is invoked.
 */
package app.ui.orderdetails

import androidx.fragment.app.Fragment

internal class ViewModelFragmentSupplier(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
