/*
 * Shows a header whose card list is rebuilt from the view model's subContents flow. Once the view
 * exists, collection starts, bound to the view lifecycle. Each emission clears the card container
 * and inflates one card per item: the first uses the primary layout and the rest use the secondary
 * layout. Each card gets its own ContentCardViewModel loaded with its item.
 */
package app.ui.ideas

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
import app.base.ui.BindingFragment
import app.cart.model.IndicatorFlags
import app.cart.model.ProductContent
import app.ui.binding.ContentLandingHeaderBinding
import app.ui.binding.LandingHeaderBinding
import app.ui.binding.LandingHeaderPrimaryBinding
import app.ui.location.ContentCardViewModel
import kotlinx.coroutines.launch

class ContentLandingHeaderModuleFragment :
    BindingFragment<LandingHeaderBinding>() {

    private val viewModel: ContentLandingHeaderViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LandingHeaderBinding {
        val binding = LandingHeaderBinding.inflate(inflater, container, false)
        // Gives the header layout's expressions this fragment-scoped view model.
        binding.viewModel = this.viewModel
        return binding
    }

    private fun repopulateItems(subContents: List<ProductContent>) {
        val parent = binding.listArticleCards
        val inflater = LayoutInflater.from(parent.context)
        // Clearing first stops repeated emissions from stacking duplicate cards, and an empty list
        // leaves the container empty.
        parent.removeAllViews()
        subContents.forEachIndexed { index, content ->
            var item = content
            // Index 0 takes the primary layout, so three items give one primary card and then two
            // secondary cards; attaching to the parent adds them in list order.
            val subContentItemView: ViewDataBinding = (if (index == 0) {
                LandingHeaderPrimaryBinding.inflate(
                    inflater,
                    parent,
                    true
                )
            } else {
                // Secondary cards always show the playback indicator
                item = content.copy(indicators = IndicatorFlags(isActive = true))
                ContentLandingHeaderBinding.inflate(
                    inflater,
                    parent,
                    true
                )
            })
            val binding = ContentCardViewModel()
            binding.onUpdateContent(item)
            // Data binding variable id of the card's view model
            subContentItemView.setVariable(10, binding)
        }
    }

    private fun startCollecting() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes on return, so the
            // cards are only touched while the view is alive.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.subContents.collect {
                        repopulateItems(it)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startCollecting()
    }

    companion object {
        operator fun invoke(
            screenName: String? = null
        ): ContentLandingHeaderModuleFragment {
            return ContentLandingHeaderModuleFragment().apply {
                // A null screen name is still stored under the "screen_name" key.
                arguments = bundleOf("screen_name" to screenName)
            }
        }
    }
}
