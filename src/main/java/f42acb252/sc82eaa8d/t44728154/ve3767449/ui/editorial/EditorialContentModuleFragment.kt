/*
 * Shows up to three editorial content cards built from the view model's sub-content list. The
 * binding receives the view model when it is inflated. Once the view exists, a coroutine tied to
 * the view lifecycle collects subContents and rebuilds the card controllers on each emission. It
 * then sets the screen reader traversal order. The companion invoke creates the fragment with a
 * screen name argument.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.cart.model.ProductContent
import app.ui.binding.ModuleEditorialContentBinding as EditorialContentModuleBinding
import app.base.ui.BindingFragment as BaseFragment
import app.ui.location.ContentCardViewModel
import kotlinx.coroutines.launch

class EditorialContentModuleFragment : BaseFragment<EditorialContentModuleBinding>() {

    private val viewModel by viewModels<EditorialContentViewModel>()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): EditorialContentModuleBinding {
        return EditorialContentModuleBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSubContents()
    }

    private fun observeSubContents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view falls below STARTED and restarts
            // it on return, so cards are not rebound while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.subContents.collect {
                        bindCards(it)
                    }
                }
            }
        }
    }

    private fun bindCards(subContents: List<ProductContent>) {
        // A new ContentCardViewModel is built per item on every emission, but only the first three
        // are attached.
        val cards = subContents.map {
            ContentCardViewModel().apply {
                onUpdateContent(it)
            }
        }
        // getOrNull leaves a card's controller null when the list is short; for example, two items
        // leave card3 null.
        binding.card1.controller = cards.getOrNull(0)
        binding.card2.controller = cards.getOrNull(1)
        binding.card3.controller = cards.getOrNull(2)

        // Screen reader order: header, card 1, card 3, card 2
        binding.card1.textTitle.accessibilityTraversalAfter = binding.textHeader.id
        binding.card3.buttonReadMore.accessibilityTraversalAfter = binding.card1.buttonReadMore.id
        binding.card3.textTitle.accessibilityTraversalAfter = binding.card1.buttonReadMore.id
        binding.card2.textTitle.accessibilityTraversalAfter = binding.card3.buttonReadMore.id
    }

    companion object {
        /**
         * The operator invoke lets callers write EditorialContentModuleFragment(name); a null
         * screenName is still stored under "screen_name".
         */
        operator fun invoke(screenName: String? = null): EditorialContentModuleFragment {
            val fragment = EditorialContentModuleFragment()
            fragment.arguments = bundleOf("screen_name" to screenName)
            return fragment
        }
    }

}
