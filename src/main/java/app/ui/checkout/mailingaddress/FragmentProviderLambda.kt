/*
 * Wraps one Fragment in a function that returns that same instance.
 */
package app.ui.checkout.mailingaddress

import androidx.fragment.app.Fragment

class FragmentProviderLambda(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
