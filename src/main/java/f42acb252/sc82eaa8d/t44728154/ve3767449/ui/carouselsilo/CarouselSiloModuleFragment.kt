/*
 * Picks a layout from the view model's content variation and binds that view model into it. While
 * the view is started, it collects sub-content lists and shows each one through a child fragment.
 * Each list is first stored in a second, carousel view model, and then a new child fragment
 * replaces whatever the blade container holds. The companion `invoke` builds instances that carry
 * the title and screen-name arguments.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carouselsilo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.BR
import app.resources.R
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import app.ui.binding.CarouselArticleBinding
import app.ui.binding.ModuleCarouselSiloBinding
import app.base.ui.BindingFragment
import app.zenritia.silomodule.ZenriTiaSiloModuleFragment
import app.zenritia.silomodule.CarouselViewModel
import kotlinx.coroutines.launch

class CarouselSiloModuleFragment : BindingFragment<ViewDataBinding>() {
    private val viewModel: CarouselSiloModuleViewModel by viewModels()
    private val carouselSiloModuleViewModel: CarouselViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // The ARTICLE variation gets the article layout, and every other variation falls back to
        // the silo module layout.
        return when (viewModel.variation) {
            ContentVariation.ARTICLE ->
                CarouselArticleBinding.inflate(inflater, container, false)
            else ->
                ModuleCarouselSiloBinding.inflate(inflater, container, false)
        }.also { binding ->
            // binding variable that receives the view model
            binding.setVariable(BR.viewModel, viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSubContents()
    }

    private fun observeSubContents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // no list is shown while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.subContents.collect { showSubContents(it) }
            }
        }
    }

    private fun showSubContents(subContents: List<ProductContent>) {
        // The carousel view model is updated before the child fragment is created and committed.
        carouselSiloModuleViewModel.contents.value = subContents
        val fragment = ZenriTiaSiloModuleFragment(viewModel.variation, viewModel.contentTitle.value)
        // Every emission builds a fresh child, and `commitAllowingStateLoss` lets the swap go
        // through even after state has been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.container_blade, fragment)
            .commitAllowingStateLoss()
    }

    companion object {
        const val ARG_CONTENT_TITLE = "title"

        /**
         * Lets callers write `CarouselSiloModuleFragment(title, screenName)`, and null values are
         * still put into the bundle.
         */
        operator fun invoke(
            contentTitle: String? = null,
            screenName: String? = null
        ): CarouselSiloModuleFragment {
            val args = bundleOf(
                ARG_CONTENT_TITLE to contentTitle,
                "screen_name" to screenName,
            )

            return CarouselSiloModuleFragment().apply { arguments = args }
        }
    }
}
