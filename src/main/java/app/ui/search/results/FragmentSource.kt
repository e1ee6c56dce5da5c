/*
 * Hands back the fragment given at construction, unchanged, each time.
 */
package app.ui.search.results

import androidx.fragment.app.Fragment

internal class FragmentSource(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
