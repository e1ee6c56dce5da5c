/*
 * Returns the fragment it was built with on every invocation, as a zero-argument function.
 */
package app.ui.checkout

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class PaymentViewModelFragment(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
