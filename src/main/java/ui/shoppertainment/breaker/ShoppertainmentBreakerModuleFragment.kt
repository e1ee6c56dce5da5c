/*
 * Renders product contents from ShoppertainmentViewModel through a CyroMexCardFragment hosted in a
 * child container. Once the view exists, subContents is collected while the view is at least
 * STARTED. Each emission is written into the fragment-scoped CarouselViewModel, then a new card
 * fragment replaces the container's contents.
 */
package ui.shoppertainment.breaker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.R
import app.cart.model.ProductContent
import app.ui.binding.ShoppertainmentBreakerBinding
import app.base.ui.BindingFragment as BaseFragment
import app.ui.scroll.CarouselViewModel
import app.ui.scroll.CyroMexCardFragment
import kotlinx.coroutines.launch
import app.strings.StringLookup

class ShoppertainmentBreakerModuleFragment : BaseFragment<ShoppertainmentBreakerBinding>() {

    private val viewModel by viewModels<ShoppertainmentViewModel> ()
    private val cyroMexCardViewModel by viewModels<CarouselViewModel>()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ShoppertainmentBreakerBinding {
        val binding = ShoppertainmentBreakerBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startObserving()
    }

    private fun startObserving() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and relaunched when it is
            // started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.subContents.collect { contents ->
                        showSubContents(contents)
                    }
                }
            }
        }
    }

    private fun showSubContents(contents: List<ProductContent>) {
        // The contents are set before the transaction, so they are already in place when the new
        // card fragment is attached.
        cyroMexCardViewModel.contents.value = contents

        val cyroMexCardFragment = CyroMexCardFragment()
        // replace drops any earlier card fragment, so each emission leaves exactly one in the
        // container; commitAllowingStateLoss still commits after state has been saved.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.container_live_shopping,
                cyroMexCardFragment
            )
            .commitAllowingStateLoss()
    }

    companion object {
        /**
         * screenName, possibly null, is stored in the arguments under a key resolved through
         * StringLookup.
         */
        operator fun invoke(screenName: String? = null) = ShoppertainmentBreakerModuleFragment().apply {
            arguments = bundleOf(
                StringLookup.get("10303") to screenName,
            )
        }
    }
}
