/*
 * Shows a product sequence page by page, ending with a closing page, with a row of status
 * fragments above it that track progress. It has one status per product plus a final end status.
 * Fragment arguments start loadProductGalvevia in onCreate. onStart then collects isLoading into a
 * loading dialog and products into a new pager adapter and the status row. Child pages and
 * statuses call back through onNext, onPrevious, onEndGalvevia and onFinishedGalvevia. These move
 * the pager, update the matching status fragment found by tag, and recolour the close button.
 */
package app.galvevia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.resources.R
import app.cart.model.GalveviaProduct
import app.ui.binding.GalveviaBinding2 as GalveviaBinding
import app.base.ui.BindingFragment as BaseFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.ui.listicleend.GalveviaEndFragment
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.galvevia2.ProductFragment
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.galvevia.GalveviaFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.strings.StringLookup

class GalveviaScreenFragment :
    BaseFragment<GalveviaBinding>(),
    ProductFragment.GalveviaNavListener,
    GalveviaFragment.GalveviaListener {
    override val hideGlobalComponents: Boolean = true
    /**
     * Built in onCreate, so showLoadingDialog must not run before that.
     */
    private lateinit var loadingDialog: AlertDialog
    /**
     * Stays null until the first products emission; helpers use safe calls, so lookups before then
     * fall back to the end status tag.
     */
    private var galveviaAdapter: GalveviaAdapter? = null
    /**
     * Once set, later product emissions replace the pager adapter but keep the existing status
     * row.
     */
    private var isStatusCreated = false
    /**
     * Kept so a repeated onStart does not launch a second pair of collectors while the first is
     * still active.
     */
    private var collectJob: Job? = null

    /**
     * Scoped to this fragment, so the same view model survives view recreation; first touched in
     * onCreate or onCreateBinding.
     */
    private val viewModel: GalveviaScreenViewModel by lazy {
        ViewModelProvider(this)[GalveviaScreenViewModel::class.java]
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GalveviaBinding {
        // The layout receives the view model and this fragment as binding variables; the view is
        // not attached to the container here.
        return GalveviaBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@GalveviaScreenFragment.viewModel
            this.fragment = this@GalveviaScreenFragment
        }
    }

    // Tabs without a product fall back to the end-of-galvevia status.
    private fun startTabStatusAnimation(tabIndex: Int) {
        getGalveviaStatus(galveviaAdapter?.getItem(tabIndex)?.id ?: "galvevia_end_status")
            ?.startStatusAnimation()
    }

    /**
     * Used by onPrevious on the page being left.
     */
    private fun resetTabStatusProgress(tabIndex: Int) {
        getGalveviaStatus(galveviaAdapter?.getItem(tabIndex)?.id ?: "galvevia_end_status")
            ?.resetStatusProgress()
    }

    /**
     * Used by onNext on the page being left; the fallback tag here comes from StringLookup rather
     * than a literal.
     */
    private fun setTabProgressCompleted(tabIndex: Int) {
        getGalveviaStatus(galveviaAdapter?.getItem(tabIndex)?.id ?: StringLookup.lookup("11390"))
            ?.setProgressCompleted()
    }

    /**
     * Returns null when no child has the tag; a child with the tag but of another type would fail
     * the cast.
     */
    private fun getGalveviaStatus(id: String): GalveviaFragment? {
        return childFragmentManager.fragments.find { it.tag == id } as GalveviaFragment?
    }

    private fun updateCloseButtonTint(index: Int) {
        // Index of the last product page: with 3 products it is 2, so indexes 0 and 1 give white
        // and 2 gives black, which happens when onNext leaves the last product for the end page.
        // With no products it is -1, so every index from -1 upward gives black.
        val numOfGalveviaItems = (viewModel.products.value?.size ?: 0) - 1
        if (index < numOfGalveviaItems) {
            binding.buttonClose.imageTintList =
                resources.getColorStateList(
                    R.color.white,
                    activity?.theme
                )
        } else {
            binding.buttonClose.imageTintList =
                resources.getColorStateList(
                    R.color.black,
                    activity?.theme
                )
        }
    }

    /**
     * The boolean argument is true only for the first status in the row: product 0, or the end
     * status when the list is empty.
     */
    private fun addStatusFragments(products: List<GalveviaProduct>) {
        if (!isStatusCreated) {
            childFragmentManager.beginTransaction().also {
                // Any child already carrying one of these tags is removed in the same transaction,
                // so each tag maps to a single status fragment when getGalveviaStatus looks it up.
                childFragmentManager.fragments
                    .find { fragment -> fragment.tag == "galvevia_end_status" }
                    ?.let { existing ->
                        it.remove(existing)
                    }
                products.forEachIndexed { index, galveviaProduct ->
                    childFragmentManager.fragments
                        .find { fragment -> fragment.tag == galveviaProduct.id }?.let { existing ->
                            it.remove(existing)
                        }
                    it.add(
                        R.id.container_galvevia_status_bar,
                        GalveviaFragment(index == 0, galveviaProduct.id, this),
                        galveviaProduct.id
                    )
                }
                // Added last, with an empty id, so it sits after every product status in the
                // container.
                it.add(
                    R.id.container_galvevia_status_bar,
                    GalveviaFragment(products.isEmpty(), "", this),
                    "galvevia_end_status"
                )
                // The commit is scheduled rather than run at once, so the new statuses are not yet
                // findable by tag right after this line; it also goes through after state has been
                // saved.
                it.commitAllowingStateLoss()
                isStatusCreated = true
            }
        }
    }

    /**
     * A null emission leaves the pager untouched. User swiping is disabled, so only onNext and
     * onPrevious change pages.
     */
    private fun updateViewPagerItems(products: List<GalveviaProduct>?) {
        products?.let {
            galveviaAdapter = GalveviaAdapter(this, it)
            binding.viewPagerGalvevia.adapter = galveviaAdapter
            binding.viewPagerGalvevia.isUserInputEnabled = false
            addStatusFragments(products)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
        // Without arguments no load starts; the keys match those written by invoke.
        arguments?.let {
            viewModel.loadProductGalvevia(
                it.getString(ARG_CATEGORY_ID),
                it.getString(
                    "noOfProductsToShow"
                )
            )
        }
    }

    /**
     * The id is not used; the end callback of any status advances exactly as onNext does.
     */
    override fun onEndGalvevia(id: String) {
        onNext()
    }

    override fun onStart() {
        super.onStart()
        // Retries the load when the previous attempt left the error flag set.
        if (viewModel.isError.value) {
            viewModel.loadProductGalvevia(
                arguments?.getString(ARG_CATEGORY_ID),
                arguments?.getString(
                    "noOfProductsToShow"
                )
            )
        }
        if (collectJob?.isActive == true) return
        // Tied to the view lifecycle, so it is cancelled when the view is destroyed, and the next
        // onStart relaunches it. Each collect suspends for good, so they run in separate child
        // coroutines.
        collectJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                viewModel.isLoading.collect { showLoadingDialog(it) }
            }
            launch {
                viewModel.products.collect { updateViewPagerItems(it) }
            }
        }
    }

    private fun showLoadingDialog(isLoading: Boolean) {
        if (isLoading) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    override fun onFinishedGalvevia() {
        viewModel.onNavigateBack()
    }

    /**
     * With 3 products, from page 1 this completes product 1's status, tints white, animates
     * product 2's status and moves to page 2. From the end page (3), getItem(4) is null, so the
     * end status is animated and the pager stays put.
     */
    override fun onNext() {
        val currentItem = binding.viewPagerGalvevia.currentItem
        val nextItem = currentItem + 1
        setTabProgressCompleted(currentItem)
        updateCloseButtonTint(currentItem)
        startTabStatusAnimation(nextItem)
        if (nextItem < (galveviaAdapter?.itemCount ?: 0)) {
            binding.viewPagerGalvevia.setCurrentItem(nextItem, true)
        }
    }

    override fun onPrevious() {
        val currentItem = binding.viewPagerGalvevia.currentItem
        // On the first page the target stays 0, so page 0's status is reset and restarted without
        // moving.
        val previousItem = if (currentItem == 0) {
            0
        } else {
            currentItem - 1
        }
        resetTabStatusProgress(currentItem)
        updateCloseButtonTint(previousItem - 1)
        startTabStatusAnimation(previousItem)
        if (previousItem >= 0) {
            binding.viewPagerGalvevia.setCurrentItem(previousItem, true)
        }
    }

    /**
     * Inner, so createFragment can hand this screen to each page as its navigation listener.
     */
    inner class GalveviaAdapter(
        fragment: Fragment,
        private val products: List<GalveviaProduct>
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return products.size + 1 // GalveviaEndFragment
        }

        override fun createFragment(position: Int): Fragment {
            return when {
                position < products.size -> ProductFragment(products[position], this@GalveviaScreenFragment)
                else -> GalveviaEndFragment(this@GalveviaScreenFragment)
            }
        }

        /**
         * Returns null for the end page position, which makes callers use the end status tag.
         */
        fun getItem(index: Int): GalveviaProduct? {
            return if (index < products.size) {
                products[index]
            } else {
                null
            }
        }
    }

    companion object {
        const val ARG_CATEGORY_ID = "categoryId"
        @JvmField
        val ARG_NO_OF_PRODUCTS_TO_SHOW = StringLookup.lookup("11388")

        /**
         * Lets callers write GalveviaScreenFragment(categoryId, n); the count is stored under the
         * literal key that onCreate and onStart read.
         */
        operator fun invoke(categoryId: String, noOfProductsToShow: String) =
            GalveviaScreenFragment().apply {
                arguments = bundleOf(
                    ARG_CATEGORY_ID to categoryId,
                    "noOfProductsToShow" to noOfProductsToShow
                )
            }
    }
}
