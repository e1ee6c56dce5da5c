package app.address.ui

import androidx.fragment.app.Fragment

/**
 * Captures the [androidx.fragment.app.Fragment] receiver for use in downstream provider
 * delegates.
 */
class FragmentSupplier(
    private val fragment: Fragment,
) : () -> Fragment {
  /**
   * Always returns the fragment given at construction, never a later one.
   */
  override fun invoke(): Fragment = fragment
}
