package app.base.client.shop.ui.checkout.quickpay

import androidx.fragment.app.Fragment

/**
 * Returns the fragment itself as the view model store owner.
 */
class FragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * The fragment is the owner, so stored view models share its lifetime.
     */
    override fun invoke(): Fragment = fragment
}
