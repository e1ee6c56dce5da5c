/*
 * Shows the listing header and links it to the parent's listing view model in both directions.
 * Header content flows from the listing into ListingHeaderViewModel, and the zip code detail and
 * the chosen location type flow back to the listing. The location type picker is a popup menu,
 * built from the view model's types on each tap.
 */
package app.ui.content.listingheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.ui.BindingFragment
import app.ui.binding.ModuleListingHeaderBinding
import app.ui.pageblock.ProductListingViewModel
import kotlinx.coroutines.launch

/**
 * The product listing's header (module_listing_header): the zip code and location type that [ListingHeaderViewModel]
 * holds go to the parent listing's [ProductListingViewModel], which reloads its products for them.
 */
class ListingHeaderFragment : BindingFragment<ModuleListingHeaderBinding>() {

    private val viewModel: ListingHeaderViewModel by viewModels()
    /**
     * Owned by the parent fragment, so this is the same instance that the parent and its other
     * blocks get.
     */
    private val listingViewModel: ProductListingViewModel by viewModels(ownerProducer = ::requireParentFragment)

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ModuleListingHeaderBinding =
        ModuleListingHeaderBinding.inflate(inflater, container, false).apply {
            viewModel = this@ListingHeaderFragment.viewModel
            // The zip code view is driven by the view model's controller.
            viewGiftFinderZipcode.setController(this@ListingHeaderFragment.viewModel.zipCodeController)
            setOnLocationTypeClicked(::showLocationTypeMenu)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copied once per view creation, before the collectors start, so later changes on the
        // listing are not picked up here.
        viewModel.isFromPushOrDeepLink = listingViewModel.isFromPushOrDeepLink
        viewModel.categoryUrl.value = listingViewModel.categoryUrl
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The three collectors run only while the view is STARTED and restart on each
                // return to that state.
                launch { listingViewModel.headerContent.collect(viewModel::onUpdateContent) }
                launch { viewModel.zipCodeDetail.collect(listingViewModel::setZipCodeDetailAndSendZipCodeTrackEvent) }
                launch { viewModel.selectedLocationType.collect(listingViewModel::setSelectedLocationType) }
            }
        }
    }

    private fun showLocationTypeMenu(anchor: View) {
        val popupMenu = PopupMenu(anchor.context, anchor)
        // A null type list shows an empty menu. Picking an item sets selectedLocationType, which
        // the collector above passes to the listing, and returning true marks the click as
        // handled.
        viewModel.allLocationTypes.orEmpty().forEach { locationType ->
            popupMenu.menu.add(locationType).setOnMenuItemClickListener {
                viewModel.selectedLocationType.value = locationType
                true
            }
        }
        popupMenu.show()
    }
}
