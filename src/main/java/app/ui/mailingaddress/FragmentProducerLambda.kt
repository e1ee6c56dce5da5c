package app.ui.mailingaddress

import androidx.fragment.app.Fragment

/**
 * Returns the fragment itself as the view model store owner.
 */
internal class FragmentProducerLambda(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Returns the same fragment instance on every call, never a new owner.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
