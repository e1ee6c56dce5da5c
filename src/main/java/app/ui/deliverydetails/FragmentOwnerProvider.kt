package app.ui.deliverydetails

import androidx.fragment.app.Fragment

/**
 * A class that provides the owner [Fragment] for the ViewModel.
 */
class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        // It always returns the fragment given at construction.
        return fragment
    }
}
