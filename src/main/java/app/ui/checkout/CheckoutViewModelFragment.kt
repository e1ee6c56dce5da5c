/*
 * Returns the fragment given at construction on every call, as a zero-argument function.
 */
package app.ui.checkout

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class CheckoutViewModelFragment(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
