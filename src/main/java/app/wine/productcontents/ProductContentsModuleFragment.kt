/*
 * Shows product contents and product description as collapsible sections and, in the flowers
 * flavor, adds a Klarna on-site messaging view. The binding gets this fragment's own view model,
 * while the header view model is shared with the parent fragment. In the flowers flavor, the
 * parent's subscription selection is copied into the local view model while the view is started. A
 * view stub is then inflated, and its inflate listener binds the new layout to that same view
 * model and renders Klarna.
 */
package app.wine.productcontents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.R
import app.ui.binding.KlarnaOsmBinding
import app.ui.binding.ProductContentsBinding
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView
import app.support.AppFlavor
import app.support.DimensionUtils
import app.support.KlarnaUtils
import app.base.ui.BindingFragment
import app.ui.detailheader.DetailHeaderViewModel
import kotlinx.coroutines.launch

class ProductContentsModuleFragment : BindingFragment<ProductContentsBinding>() {

    private val productContentsModuleViewModel: WineDisclaimerViewModel by viewModels()

    /**
     * Scoped to the parent fragment so both use one instance; requireParentFragment throws if this
     * fragment is not nested.
     */
    private val detailHeaderViewModel: DetailHeaderViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
        }
    )

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ProductContentsBinding {
        return ProductContentsBinding.inflate(inflater, container, false).apply {
            viewModel = productContentsModuleViewModel
        }
    }

    private fun inflateKlarnaOsmStub() {
        // A ViewStub can be inflated only once, so this guard stops a second inflate from
        // throwing.
        if(!binding.vsKlarnaOsm.isInflated()) {
            // The listener must be set before inflating, or the callback that binds and renders
            // Klarna never runs.
            setViewStubInflateListener()
            binding.vsKlarnaOsm.viewStub?.inflate()
        }
    }

    private fun setAndUpdateKlarnaOSM(klarnaOSMView: KlarnaOSMView) = KlarnaUtils.instance
        .setAndRenderKlarna(
            activity,
            klarnaOSMView,
            getString(R.string.klarna_osm_top_promotion_placement_key),
        )

    private fun setViewStubInflateListener() {
        binding.vsKlarnaOsm.setOnInflateListener { stub, inflated ->
                val binding: KlarnaOsmBinding? = DataBindingUtil.bind(inflated)

                // When bind returns null, nothing is bound and Klarna is not rendered.
                binding?.apply {
                    // 113 is the generated binding id of the view model variable
                    setVariable(113, productContentsModuleViewModel)
                    lifecycleOwner = this@ProductContentsModuleFragment
                    setAndUpdateKlarnaOSM(layoutKlarnaOsm)
                }
            }
    }


    private fun observeViewModelState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    detailHeaderViewModel.isSubscriptionOptionSelected.collect {
                        productContentsModuleViewModel.isSubscriptionCheck.value = it
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arrayOf(
            binding.sectionProductContents,
            binding.sectionProductDescription,
        ).forEach {
            it.gradientView.backgroundTintList =
                androidx.core.content.ContextCompat.getColorStateList(requireContext(), R.color.sand)

            val containerCollapsibleContent = it.containerCollapsibleContent
            // Sets the collapsed height to 144 dp, converted to pixels, before the section's
            // collapsible flag is read.
            containerCollapsibleContent.maxCollapsedHeight = DimensionUtils.dpTpPx(144f).toInt()
            it.isCollapsible = containerCollapsibleContent.isCollapsible
            it.notifyChange()
        }

        //Call Klarna OSM only for Flowers App
        if (AppFlavor.isFlowersApp()) {
            observeViewModelState()
            inflateKlarnaOsmStub()
        }
    }
}
