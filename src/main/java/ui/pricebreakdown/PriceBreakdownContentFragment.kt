/*
 * Shows a product's price breakdown as a list of charge rows plus a total-before-tax line.
 * onCreate builds the loading dialog and asks the view model to fetch content. onViewCreated then
 * starts collectors that drive the dialog, error toasts and rendering. Rendering combines the
 * fetched message detail with the SkuPricing read lazily from the fragment arguments. The dialog
 * exists before any loading value is collected because onCreate runs before onViewCreated.
 */
package ui.pricebreakdown

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.ui.BindingFragment
import app.cart.model.SkuPricing
import app.pricing.dynamic.SkuDynamicCharge
import app.pricing.message.ProductPricingMessageDetail
import app.strings.StringLookup
import app.support.showToast
import app.ui.binding.PriceBreakdownContentBinding
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import androidx.core.os.BundleCompat as BundleParcelableReader
import kotlinx.coroutines.launch

class PriceBreakdownContentFragment : BindingFragment<PriceBreakdownContentBinding>() {

    /**
     * Assigned in onCreate; onDestroy checks isInitialized before touching it.
     */
    private lateinit var loadingDialog: AlertDialog

    private val priceBreakdownContentViewModel: PriceBreakdownContentViewModel by viewModels()

    private val priceBreakdownAdapter: PriceBreakdownAdapter by lazy {
        PriceBreakdownAdapter()
    }

    /**
     * Read once, on first access, from the arguments; null when there are no arguments or the
     * stored value is not a SkuPricing.
     */
    private val pricingBreakDownDetail: SkuPricing? by lazy {
        arguments?.let { args ->
            val key = StringLookup.lookupStringFlagged("10538")
            // On API 33 and up the typed reader is used; older versions read an untyped Parcelable
            // and cast safely, yielding null on a type mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleParcelableReader.getParcelable(args, key, SkuPricing::class.java)
            } else {
                args.getParcelable<Parcelable>(key) as? SkuPricing
            }
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PriceBreakdownContentBinding {
        // The view model is set on the binding so layout expressions can read it, and the adapter
        // is attached before any data arrives.
        return PriceBreakdownContentBinding.inflate(inflater, container, false).apply {
            viewModel = priceBreakdownContentViewModel
            rvCharges.adapter = priceBreakdownAdapter
        }
    }

    private fun showLoadingDialog(isLoading: Boolean) {
        if (isLoading) loadingDialog.show() else loadingDialog.dismiss()
    }

    private fun renderPriceBreakdown(productPricingMessageDetail: ProductPricingMessageDetail) {
        val priceDisplay =
            priceBreakdownContentViewModel.getPriceDisplay(pricingBreakDownDetail)
        val totalBeforeTaxAmount =
            priceBreakdownContentViewModel.geTotalBeforeTaxesAmount(pricingBreakDownDetail)

        // Single pricing yields charges from one list, while a range passes its lowest and highest
        // lists. A null detail reaches the else branch with two empty lists.
        val dynamicCharges = when (val detail = pricingBreakDownDetail) {
            is SkuPricing.SkuPriceSingle -> priceBreakdownContentViewModel.getProcessedCharges(
                detail.skuPricingInfo?.skuDynamicCharges.orEmpty()
            )
            // Any other detail (including none) is treated as a price range
            else -> priceBreakdownContentViewModel.getProcessedCharges(
                (detail as? SkuPricing.SkuPriceRange)?.lowestSkuPricingInfo?.skuDynamicCharges.orEmpty(),
                (detail as? SkuPricing.SkuPriceRange)?.highestSkuPricingInfo?.skuDynamicCharges.orEmpty()
            )
        }

        // The merchandise row comes first and carries the price display as its amount, with
        // processed charges following in order. A single price with two dynamic charges gives
        // three rows.
        val adaptorItems = mutableListOf(
            SkuDynamicCharge(
                label = priceBreakdownContentViewModel.getMerchandiseLabel(productPricingMessageDetail),
                amount = priceDisplay,
            )
        )
        // Covers getProcessedCharges returning null as well as an empty list.
        if (!dynamicCharges.isNullOrEmpty()) {
            adaptorItems.addAll(dynamicCharges)
        }
        priceBreakdownAdapter.addCharges(
            adaptorItems
        )

        binding.tvValueTotalBeforeTax.text = totalBeforeTaxAmount
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED; they are cancelled when it
            // drops below that state and started again on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends, so sequential
                // collects would block the later ones.
                launch {
                    priceBreakdownContentViewModel.isLoading.collect { isLoading ->
                        showLoadingDialog(isLoading)
                    }
                }

                launch {
                    priceBreakdownContentViewModel.errorMessage.collect { error ->
                        showErrorToast(error)
                        // Clearing after showing keeps the same message from being toasted again.
                        priceBreakdownContentViewModel.resetErrorMessage()
                    }
                }

                launch {
                    // A null detail, meaning nothing fetched yet, is skipped; each non-null
                    // emission re-renders the list and total.
                    priceBreakdownContentViewModel.productPricingMessageDetail.collect { productPricingMessageDetail ->
                        productPricingMessageDetail?.apply { renderPriceBreakdown(this) }
                    }
                }
            }
        }
    }

    private fun showErrorToast(message: String?) {
        // Null or empty messages, such as the value after a reset, show no toast.
        if (!message.isNullOrEmpty()) {
            requireContext().showToast(message, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
        // The fetch is tied to fragment creation rather than view creation, so recreating only the
        // view does not request again.
        priceBreakdownContentViewModel.fetchProductContentDetail()
    }

    override fun onDestroy() {
        // Covers destruction before onCreate assigned the dialog; a showing dialog is dismissed so
        // it does not outlive the fragment.
        if (::loadingDialog.isInitialized) {
            if (loadingDialog.isShowing)
                loadingDialog.dismiss()
        }
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    companion object {
        const val ARG_PRICE_BREAK_DOWN_DETAIL = "pricingBreakDownDetail"
        const val ARG_PRODUCT_DELIVERY_TYPE = "productDeliveryType"
    }
}
