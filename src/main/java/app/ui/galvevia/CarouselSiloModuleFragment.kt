/*
 * Shows a fragment whose inflated binding is given a fragment-scoped GalveviaHeroViewModel, and
 * the companion invoke builds instances with an optional title and screen name in their arguments.
 */
package app.ui.galvevia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.binding.GalveviaHeroBinding
import app.base.ui.BindingFragment
import app.strings.StringLookup

class CarouselSiloModuleFragment : BindingFragment<GalveviaHeroBinding>() {

    private val viewModel by viewModels<GalveviaHeroViewModel>()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): GalveviaHeroBinding =
        GalveviaHeroBinding.inflate(inflater, container, false).also { binding ->
            binding.viewModel = viewModel
        }

    companion object {
        @JvmField
        val ARG_CONTENT_TITLE = StringLookup.decode("10111")

        /**
         * Null values are still stored in the bundle under "title" and "screen_name", which are
         * keys that a SavedStateHandle from a viewModels-created view model can read.
         */
        operator fun invoke(contentTitle: String? = null, screenName: String? = null) = CarouselSiloModuleFragment().apply {
            arguments = bundleOf("title" to contentTitle, "screen_name" to screenName)
        }
    }

}
