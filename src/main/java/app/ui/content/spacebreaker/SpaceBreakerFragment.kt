/*
 * Builds a fragment whose root view can be given a fixed height. The companion's invoke puts the
 * height and a screen name into the arguments bundle, and onCreateBinding reads the height back
 * when the view is inflated.
 */
package app.ui.content.spacebreaker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.SpaceBreakerBinding
import app.support.orDefault
import app.base.ui.BindingFragment

class SpaceBreakerFragment : BindingFragment<SpaceBreakerBinding>() {

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): SpaceBreakerBinding {
        return SpaceBreakerBinding.inflate(inflater, container, false).apply {
            // Missing arguments or a null height give 0, so the height is changed only for a
            // positive value and otherwise keeps the inflated layout's own height.
            val height = arguments?.getInt(ARG_SPACE_BREAKER_HEIGHT).orDefault(0)
            if (height > 0) {
                root.layoutParams = root.layoutParams?.apply {
                    this.height = height
                }
            }
        }
    }

    companion object {
        const val ARG_SPACE_BREAKER_HEIGHT = "spaceBreakerHeight"

        operator fun invoke(spaceBreakerHeight: Int? = null, screenName: String? = null) =
            SpaceBreakerFragment().apply {
                arguments = bundleOf(
                    ARG_SPACE_BREAKER_HEIGHT to spaceBreakerHeight,
                    "screen_name" to screenName
                )
            }
    }
}
