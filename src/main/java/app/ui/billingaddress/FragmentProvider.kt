/*
 * Wraps one fragment as a no-argument function that returns that same instance on every call.
 */
package app.ui.billingaddress

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
