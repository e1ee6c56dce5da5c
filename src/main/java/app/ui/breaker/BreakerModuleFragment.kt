/*
 * Shows a breaker module whose margins and filters come from fragment arguments and whose content
 * comes from the parent fragment's ProductListingViewModel. The companion invoke packs the
 * arguments. onCreateBinding applies the margins and routes the CTA click to
 * BreakerModuleViewModel. onViewCreated then collects pageBlockBreaker and pushes matching items
 * into that view model, but only while the view is at least STARTED.
 */
package app.ui.breaker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.BreakerBinding
import app.base.ui.BindingFragment
import app.ui.pageblock.ProductListingViewModel
import kotlinx.coroutines.launch
import app.strings.StringLookup

class BreakerModuleFragment : BindingFragment<BreakerBinding>() {

    private val viewModel by viewModels<BreakerModuleViewModel>()
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): BreakerBinding {
        return BreakerBinding.inflate(inflater, container, false).apply {
            viewModel = this@BreakerModuleFragment.viewModel
            // getInt yields 0 for a missing key and the elvis covers null arguments, so an absent
            // margin means 0.
            val topMargin = arguments?.getInt(ARG_TOP_MARGIN) ?: 0
            val bottomMargin = arguments?.getInt(ARG_BOTTOM_MARGIN) ?: 0

            // With both margins 0, as from invoke() defaults, the layout params keep their
            // inflated values.
            if (topMargin != 0 || bottomMargin != 0) {
                root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.topMargin = topMargin
                    this.bottomMargin = bottomMargin
                }
            }

            // Qualified because inside apply the bare viewModel would resolve to the binding's
            // property.
            buttonCtaLink.setOnClickListener { this@BreakerModuleFragment.viewModel.onNavigateToDeepLink() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeContent()
    }

    private fun observeContent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled on stop and rerun on each start, so the flow is collected
            // again after every restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    /* Takes the breaker content from the pageBlockBreaker flow
                     of the parent fragment's ProductListingViewModel when the screen name matches.
                     */
                    if (arguments?.getString("screen_name")
                        != StringLookup.lookupStringFlagged("9896")
                    ) return@launch

                    // requireParentFragment throws if this fragment is not nested, and the view
                    // model it returns is the one the parent and its other children share.
                    ViewModelProvider(requireParentFragment()).get(ProductListingViewModel::class.java)
                        .pageBlockBreaker.collect {
                            // String?.equals is true when both sides are null, so a null item
                            // meets a missing title argument and onUpdateContent receives null.
                            if (
                                it?.content?.title.equals(
                                    arguments?.getString(StringLookup.lookupStringFlagged("9892"))
                                )
                            ) {
                                viewModel.onUpdateContent(it?.content)
                            }
                        }
                }
            }
        }
    }

    companion object {
        const val ARG_TOP_MARGIN = "topMargin"
        const val ARG_BOTTOM_MARGIN = "bottomMargin"
        @JvmField
        val ARG_CONTENT_TITLE = StringLookup.lookupStringFlagged("9931")

        /**
         * Lets callers write BreakerModuleFragment(...), and null strings are stored as null
         * values in the bundle.
         */
        operator fun invoke(
            topMargin: Int = 0, bottomMargin: Int = 0,
            contentTitle: String? = null,
            screenName: String? = null
        ): BreakerModuleFragment {
            return BreakerModuleFragment().apply {
                arguments = bundleOf(
                    ARG_TOP_MARGIN to topMargin,
                    ARG_BOTTOM_MARGIN to bottomMargin,
                    StringLookup.lookupStringFlagged("9889") to contentTitle,
                    "screen_name" to screenName
                )
            }
        }
    }
}
