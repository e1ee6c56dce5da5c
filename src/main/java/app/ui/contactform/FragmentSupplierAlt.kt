/*
 * Function object that returns the same fragment it was constructed with.
 */
package app.ui.contactform

import androidx.fragment.app.Fragment

internal class FragmentSupplierAlt(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke() = thisViewModels
}
