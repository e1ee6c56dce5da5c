/*
 * Displays a listing of recommended products that callers pass in as fragment arguments. onCreate
 * hands those arguments to the view model and adds an assistance child fragment. onViewCreated
 * starts collectors that show the loading state in a dialog, push the title into the app bar's
 * view model, and apply page-block events as child fragments. Every page block is added under one
 * tag, so a Clear event can remove all of them together.
 */
package ui.recommendedlisting

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.strings.ResourceStrings
import app.resources.R
import app.cart.model.ContentSection
import app.cart.model.ProductContent
import app.campaign.models.CampaignDetail
import app.ui.binding.RecommendedProductListingBinding
import app.base.ui.BindingFragment
import app.ui.content.appbar.AppBarModuleViewModel
import com.example.mobile.app.ui.content.assistance.AssistanceModuleFragment
import app.ui.breaker.BreakerModuleFragment
import app.ui.content.filter.FilterFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.ui.pageblock.PageBlockAction
import app.support.getNavigationResult
import app.support.toSpanned
import kotlinx.coroutines.launch

class RecommendedProductListingFragment :
    BindingFragment<RecommendedProductListingBinding>() {

    /**
     * These are the argument keys that onCreate reads. The private tag marks each page-block
     * child, so removePageBlockFragments can find them all.
     */
    companion object {
        const val ARG_CUSTOM_TITLE = "customTitle"
        const val ARG_RECOMMENDED_PRODUCTS = "recommendedProducts"
        const val ARG_EXPERIMENT_DATA = "experimentData"

        private const val TAG_PLP_PAGE_BLOCK = "plpPageBlock"
    }

    private val viewModel: RecommendedProductListingViewModel by viewModels()

    // the app bar view model is scoped to the app bar child fragment
    private val appBarViewModel: AppBarModuleViewModel by viewModels(ownerProducer = ::findAppBar)

    /**
     * Created in onCreate. showLoadingDialog and onDestroyView both assume that onCreate has
     * already run.
     */
    private lateinit var loadingDialog: AlertDialog


    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecommendedProductListingBinding {
        val binding = RecommendedProductListingBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        return binding
    }

    private fun showLoadingDialog(isLoading: Boolean) {
        if (isLoading) loadingDialog.show()
        else loadingDialog.dismiss()
    }

    /**
     * All children with the page-block tag are removed in one transaction. If none match, an empty
     * transaction is still committed. commitAllowingStateLoss lets this run after state has been
     * saved.
     */
    private fun removePageBlockFragments() {
        childFragmentManager.beginTransaction()
            .apply {
                childFragmentManager.fragments.asSequence().filter {
                    it.tag == TAG_PLP_PAGE_BLOCK
                }.forEach { fragment ->
                    remove(fragment)
                }

                commitAllowingStateLoss()
            }
    }

    /**
     * A null event returns early and is not reset. Every non-null event is reset afterwards,
     * including event types other than Clear and Add, which trigger no action.
     */
    private fun handleEvent(event: PageBlockAction?) {
        if (event == null)
            return

        if (event is PageBlockAction.Clear) {
            // remove all page blocks
            removePageBlockFragments()

        } else if (event is PageBlockAction.Add) {
            // add the received page block
            addPageBlock(event.pageBlockKey, event.block)
        }

        viewModel.resetProductListingEvent()
    }

    /**
     * Listens for a Boolean result under this screen's destination id. The card grid is refreshed
     * only when the result is true and dynamic prices are shown.
     */
    private fun observePriceUpdates() {
        getNavigationResult<Boolean>(
            R.id.screen_recommended_product_listing,
            "needToUpdateProductPrice"
        ) { needToUpdate ->
            if (needToUpdate) {
                if (viewModel.isShowDynamicPrice) viewModel.updateCardGrid()
            }
        }
    }

    /**
     * The !! throws if the app bar container holds no fragment. appBarViewModel resolves its owner
     * through this function, so that child must exist before the title is first collected.
     */
    private fun findAppBar(): Fragment {
        return childFragmentManager.findFragmentById(R.id.container_app_bar)!!
    }

    /**
     * repeatOnLifecycle starts the three collectors while the view lifecycle is at least CREATED.
     * It cancels them when the view is destroyed, and they restart for a new view.
     */
    private fun launchCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {

            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

                launch {
                    viewModel.isLoading.collect(::showLoadingDialog)
                }

                launch {
                    viewModel.localBus.collect(::handleEvent)
                }

                // A null title clears the app bar title. Any other title is converted with
                // toString and then toSpanned.
                launch {
                    viewModel.title.collect { title ->
                        appBarViewModel.title.value = title?.let { toSpanned(it.toString()) }
                    }
                }
            }
        }
    }

    /**
     * The when yields a child fragment for grid and breaker sections. Any other section returns
     * without adding anything. A grid receives the current title as text, so a null title becomes
     * the string "null". A breaker receives the same vertical margin for both of its first two
     * arguments.
     */
    private fun addPageBlock(
        pageBlockKey: String? = null,
        block: ContentSection
    ) {
        when (block) {
            is ContentSection.GridSection -> {
                FilterFragment.newInstance(
                    block.showItemCount,
                    true,
                    viewModel.title.value.toString(),
                    pageBlockKey,
                    ResourceStrings.lookup("11652")
                )
            }

            is ContentSection.BreakerSection -> {
                val verticalDimenOffset =
                    resources.getDimensionPixelOffset(R.dimen.product_listing_breaker_vertical_margin)

                BreakerModuleFragment.invoke(
                    verticalDimenOffset,
                    verticalDimenOffset,
                    contentTitle = block.content.title,
                    screenName = "product_recommended_listing"
                )
            }

            else -> return
        }.run {
            this@RecommendedProductListingFragment.childFragmentManager.beginTransaction()
                .apply {
                    // this@run is the fragment built above. Tagging it lets a later Clear event
                    // remove it. Page blocks are appended to the container in the order their
                    // events arrive.
                    add(R.id.container_listing_contents, this@run, TAG_PLP_PAGE_BLOCK)
                    commitAllowingStateLoss()
                }
        }
    }

    /**
     * On API 33 and above, the parcelable arguments are read through the typed overloads, and
     * through the older calls below that. The as? cast turns an experiment value of the wrong type
     * into null. If the fragment has no arguments, showProductListing is never called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())

        arguments?.let { argument ->
            viewModel.showProductListing(
                customTitle = argument.getString(ARG_CUSTOM_TITLE),
                content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    argument.getParcelableArrayList(
                        ARG_RECOMMENDED_PRODUCTS,
                        ProductContent::class.java
                    ) else
                    argument.getParcelableArrayList<ProductContent>(ARG_RECOMMENDED_PRODUCTS),
                experimentData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    argument.getParcelable(
                        ARG_EXPERIMENT_DATA,
                        CampaignDetail::class.java
                    ) as? CampaignDetail else
                    argument.getParcelable<Parcelable>(ARG_EXPERIMENT_DATA) as? CampaignDetail
            )
        }

        childFragmentManager.beginTransaction()
            .apply {
                // replace rather than add keeps a single assistance child in its container each
                // time onCreate runs.
                replace(
                    R.id.container_assistance,
                    AssistanceModuleFragment("PLP")
                )
                commitAllowingStateLoss()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchCollectors()
        observePriceUpdates()
    }

    override fun onDestroyView() {
        // The collectors stop with the view, so nothing else would hide a dialog still showing at
        // this point.
        loadingDialog.dismiss()
        super.onDestroyView()
    }

}
