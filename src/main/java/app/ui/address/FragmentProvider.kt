package app.ui.address

import androidx.fragment.app.Fragment

// Fragment provider for Kotlin delegates
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same instance captured at construction on every call.
     */
    override fun invoke(): Fragment = fragment
}
