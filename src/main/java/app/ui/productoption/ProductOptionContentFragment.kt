/*
 * Shows a list of product options passed in the fragment arguments and reports which one the user
 * picks. onCreate hands a non-empty argument list to the injected view model. onStart builds a new
 * adapter, attaches it to the RecyclerView and collects the view model's options into it, marking
 * the option named by the current-selection argument. Adapter clicks write to
 * productOptionSelected, which setProductOptionResult relays to a caller's callback.
 */
package app.ui.productoption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Job
import app.base.ui.BindingFragment
import app.cart.model.Product
import app.strings.StringLookup
import app.ui.binding.ContentProductOptionBinding
import app.ui.detailheader.ProductOptionAdapter
import org.koin.android.ext.android.inject

class ProductOptionContentFragment : BindingFragment<ContentProductOptionBinding>() {
    companion object {
        const val KEY_SELECTED_OPTION = "selectedOption"
        const val ARG_SELECTED_OPTION = "selectedOption"
        const val ARG_CURRENT_OPTION_SELECTED = "currentOptionSelected"
        @JvmField
        val ARG_PRODUCT_OPTION_LIST: String = StringLookup.lookup("10508")
    }

    private val viewModel: ProductOptionViewModel by inject()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContentProductOptionBinding {
        return ContentProductOptionBinding.inflate(inflater, container, false).apply {
            // The layout reads from the same view model instance that the fragment feeds and
            // collects from.
            viewModel = this@ProductOptionContentFragment.viewModel
        }
    }

    /**
     * Rebuilt on every onStart, so it is only set after the first start.
     */
    private lateinit var productOptionAdapter: ProductOptionAdapter

    private var productOptionsJob: Job? = null

    private fun optionSelected(productOption: Product) {
        viewModel.productOptionSelected.value = productOption
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            val productOptions =
                getParcelableArrayList<Product>("productOptionList") ?: arrayListOf()
            // A missing or empty list skips loading, leaving whatever options the view model
            // already holds.
            if (productOptions.isNotEmpty()) {
                viewModel.onLoadProductOptions(productOptions)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // A missing argument becomes an empty string, which the adapter then gets as the selected
        // option.
        val selectedOption = arguments?.getString(ARG_CURRENT_OPTION_SELECTED).orEmpty()

        productOptionAdapter = ProductOptionAdapter(::optionSelected)

        binding.recyclerProductOption.run {
            // Uses the fragment's context, not the RecyclerView's
            layoutManager = LinearLayoutManager(this@ProductOptionContentFragment.context)
            adapter = productOptionAdapter
        }

        // Cancelling the previous collector on restart stops an older job from feeding a discarded
        // adapter.
        productOptionsJob?.cancel()
        productOptionsJob = lifecycleScope.launchWhenStarted {
            viewModel.productOptions.collect { productOptions ->
                productOptionAdapter.addData(selectedOption, productOptions)
            }
        }
    }

    fun setProductOptionResult(block: (Product) -> Unit) {
        // Each call starts another collector tied to the fragment's lifecycle; null values are
        // skipped, so block only ever receives a product.
        lifecycleScope.launchWhenStarted {
            viewModel.productOptionSelected.collect { productOption ->
                productOption?.let(block::invoke)
            }
        }
    }
}
