package app.ui.deliverydetails

import androidx.fragment.app.Fragment

/**
 * A lambda wrapper that returns the provided [Fragment] instance.
 *
 * This class supplies the fragment reference when a view model is obtained for it.
 *
 * @property fragment The [Fragment] instance to be returned when the function is invoked.
 */
class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        // It always returns the instance given at construction.
        return fragment
    }
}
