package app.ui.deliverydetails

import androidx.fragment.app.Fragment

/**
 * A lambda function that returns the host [Fragment].
 *
 * This class is used by Jetpack ViewModel delegation to obtain the fragment
 * to which a ViewModel will be scoped.
 *
 * @property fragment The fragment that owns the ViewModel scope.
 */
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        // It always returns the same instance, so every lookup resolves to this fragment.
        return fragment
    }
}
