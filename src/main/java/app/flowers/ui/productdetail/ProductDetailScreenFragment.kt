package app.flowers.ui.productdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.R
import app.cart.model.ContentSection
import app.cart.model.Product4
import app.ui.binding.ProductDetailScreenBinding
import app.base.ui.BindingFragment
import app.ui.content.appbar.AppBarFragment
import app.ui.content.appbar.AppBarModuleViewModel
import app.ui.detailheader.DetailHeaderViewModel
import app.ui.review.ProductReviewsModuleViewModel
import app.support.toSpanned
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carousel.viewmodel.CarouselModuleFragment
import kotlinx.coroutines.launch
import app.strings.StringLookup

/**
 * The product page (screen_product_detail): loads the product by its url, or by its SKU, into [ProductDetailViewModel].
 * The header and the product modules sit in the layout's containers and take the page from the view models of this
 * screen (the header's [DetailHeaderViewModel] is this screen's, shared with them); the content blocks below the
 * product go into the footer.
 */
class ProductDetailScreenFragment : BindingFragment<ProductDetailScreenBinding>() {

    companion object {
        const val ARG_PRODUCT_SKU = "productSku"

        /** MainActivity's push hands the url on under this key. */
        @JvmField
        val ARG_PRODUCT_URL: String = StringLookup.lookup("7607")

        private const val SCREEN_NAME = "product_detail"
    }

    private val viewModel: ProductDetailViewModel by viewModels()

    private val detailHeaderViewModel: DetailHeaderViewModel by viewModels()

    // the app bar view model is scoped to the app bar child fragment
    private val appBarViewModel: AppBarModuleViewModel by viewModels(ownerProducer = ::findAppBar)

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ProductDetailScreenBinding =
        ProductDetailScreenBinding.inflate(inflater, container, false).apply {
            viewModel = this@ProductDetailScreenFragment.viewModel
        }

    private fun findAppBar(): Fragment = childFragmentManager.findFragmentById(R.id.container_app_bar)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored screen keeps its page and its child fragments.
        if (savedInstanceState != null) return
        arguments?.let { viewModel.onLoadProduct(it.getString(ARG_PRODUCT_URL), it.getString(ARG_PRODUCT_SKU)) }
        detailHeaderViewModel.onLoadProductDetail(false)
        childFragmentManager.commit(allowStateLoss = true) {
            replace(
                R.id.container_app_bar,
                AppBarFragment().apply { arguments = bundleOf(AppBarFragment.ARG_IS_PDP_SCREEN to true) },
            )
        }
    }

    /** Adds a carousel to the footer for each product block below the product, once. */
    private fun addOtherPageBlocks(blocks: List<ContentSection>) {
        blocks.filterIsInstance<ContentSection.VariantColorBlock>().forEachIndexed { index, block ->
            val title = block.content.title?.toString()
            val tag = title ?: "${SCREEN_NAME}_untitled_block_$index"
            if (childFragmentManager.findFragmentByTag(tag) != null) return@forEachIndexed
            childFragmentManager.commit(allowStateLoss = true) {
                add(R.id.container_product_detail_footer, CarouselModuleFragment(title, SCREEN_NAME), tag)
            }
        }
    }

    /** The reviews module asks the review service for the product's reviews. */
    private fun showReviewsOf(product: Product4?) {
        val reviews = childFragmentManager.findFragmentById(R.id.container_module_product_reviews) ?: return
        ViewModelProvider(reviews)[ProductReviewsModuleViewModel::class.java].run {
            this.product.value = product
            getReviews()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.title.collect { title ->
                        appBarViewModel.title.value = toSpanned(title)
                    }
                }
                launch {
                    viewModel.productPage.collect { page ->
                        page ?: return@collect
                        appBarViewModel.productDataForShare.value = viewModel.productDataForShare()
                        showReviewsOf(page.product)
                        if (viewModel.otherPageBlocks.value.isEmpty()) viewModel.loadOtherContents()
                    }
                }
                launch { viewModel.otherPageBlocks.collect(::addOtherPageBlocks) }
            }
        }
    }
}
