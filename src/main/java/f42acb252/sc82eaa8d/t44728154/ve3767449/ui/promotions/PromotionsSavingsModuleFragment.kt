package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.R
import app.ui.binding.ModulePromotionsSavingsBinding
import app.support.booleanOrDefault
import app.support.px
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.base.ui.hideKeyboard
import kotlinx.coroutines.launch
import runtime.strings.StringPool

class PromotionsSavingsModuleFragment : BindingFragment<ModulePromotionsSavingsBinding>() {

    private val promotionsSavingsViewModel: PromotionsSavingsViewModel by viewModels()
    private lateinit var appliedDiscountAdapter: AppliedDiscountAdapter
    private lateinit var loadingDialog: AlertDialog
    /**
     * This is assigned only when arguments are present, so reading it on a fragment created
     * without arguments throws UninitializedPropertyAccessException.
     */
    private lateinit var discountType: String

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ModulePromotionsSavingsBinding {
        val binding = ModulePromotionsSavingsBinding.inflate(inflater, container, false)
        binding.viewModel = promotionsSavingsViewModel
        return binding
    }

    /**
     * The keyboard is hidden and focus cleared first so the input is not left active behind the
     * loading dialog.
     */
    private fun showLoadingDialog(isShow: Boolean) {
        if (isShow) {
            hideKeyboard(this)
            binding.editField2.clearFocus()
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun adjustDiscountsPadding() {
        // Check if we're in QuickPay checkout flow
        val isQuickPayCheckout = arguments?.getBoolean("isQuickPayCheckout").booleanOrDefault()

        if (isQuickPayCheckout) {
            // When the fragment is detached and context is null, the current bottom padding is
            // kept, so setPadding changes nothing.
            val paddingBottom = context?.px(R.dimen.dimen_24) ?:
                        binding.clDiscounts.paddingBottom

            // Update the discount container padding
            binding.clDiscounts.setPadding(
                binding.clDiscounts.paddingLeft,
                binding.clDiscounts.paddingTop,
                binding.clDiscounts.paddingRight,
                paddingBottom
            )
        }
    }

    private fun updateInfoColor(hasError: Boolean) {
        // Set text color based on error state
        binding.textInfo.setTextColor(
            if (hasError) {
                // Use error color when there's an error
                ContextCompat.getColor(requireContext(), R.color.error_red)
            } else {
                // Use default color (blue) when no error
                ContextCompat.getColor(requireContext(), R.color.blue)
            }
        )

        // Handle the error states for edit text fields
        if (hasError) {
            // Enable error state for text inputs
            binding.textLayoutField1.isErrorEnabled = true
            binding.textLayoutField2.isErrorEnabled = true
        } else {
            // Disable error state for text inputs
            binding.textLayoutField1.isErrorEnabled = false
            binding.textLayoutField2.isErrorEnabled = false
            // Error messages are cleared only in the no-error branch; the error branch enables the
            // error state but never sets any text.
            binding.textLayoutField1.error = null
            binding.textLayoutField2.error = null
        }
    }

    private fun observeViewModel() {
        // Collect the view model's flows in the view's lifecycle scope
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each flow is collected in its own child coroutine because collect suspends until
            // cancelled, so a single sequential block would never reach the later collectors.
            launch {
                // Collect discount items and update the adapter
                promotionsSavingsViewModel.discountItems.collect(appliedDiscountAdapter::addDiscountItems)
            }

            // Collect loading state and show/hide dialog
            launch {
                promotionsSavingsViewModel.isLoading.collect { isLoading ->
                    showLoadingDialog(isLoading)
                }
            }

            launch {
                promotionsSavingsViewModel.hasError.collect { hasError ->
                    updateInfoColor(hasError)
                }
            }
        }
    }

    /**
     * The dialog and adapter are created here, before onViewCreated, because observeViewModel and
     * the RecyclerView setup read these lateinit fields and would throw if they were still unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize loading dialog
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())

        // Get discount type from arguments
        arguments?.let { args ->
            discountType = args.getString(ARG_DISCOUNT_TYPE, StringPool.lookup("10215"))
            promotionsSavingsViewModel.billingZipCode.value =
                args.getString(ARG_BILLING_ZIPCODE, StringPool.lookup("10215"))

            // Initialize the ViewModel with discount type
            promotionsSavingsViewModel.initialize(discountType)
        }

        // Initialize adapter
        appliedDiscountAdapter = AppliedDiscountAdapter(requireContext()) { discount ->
            promotionsSavingsViewModel.removeDiscount(discount)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up RecyclerView
        binding.recyclerDiscounts.apply {
            layoutManager = LinearLayoutManager(this@PromotionsSavingsModuleFragment.context)
            // Nested scrolling is turned off so the list does not scroll independently inside its
            // parent.
            isNestedScrollingEnabled = false
            adapter = appliedDiscountAdapter
        }

        adjustDiscountsPadding()

        // Observe viewModel data
        observeViewModel()

        // The divider is always hidden when the view is created.
        binding.dividerDiscounts.visibility = View.GONE

        binding.textTitle.setOnClickListener {
            promotionsSavingsViewModel.handlePromotionExpandCollapse()
        }

    }

    companion object {
        const val ARG_DISCOUNT_TYPE = "discountType"
        const val ARG_BILLING_ZIPCODE = "billingZipcode"

        /**
         * Creates a new instance of the PromotionsSavingsModuleFragment with the specified discount type.
         *
         * @param discountType The type of discount to display
         * @param billingZipCode The billing zip code associated with the discount (optional)
         * @param isQuickPayCheckout Whether the fragment is being used in Quick Pay checkout flow
         * @return A configured instance of PromotionsSavingsModuleFragment
         */
        operator fun invoke(
            discountType: String,
            billingZipCode: String? = null,
            isQuickPayCheckout: Boolean = false
        ): PromotionsSavingsModuleFragment {
            return PromotionsSavingsModuleFragment().apply {
                // These keys must match the ones read back in onCreate and adjustDiscountsPadding;
                // "discountType" is the same string as ARG_DISCOUNT_TYPE.
                arguments = bundleOf(
                    "discountType" to discountType,
                    StringPool.lookup("10186") to billingZipCode,
                    "isQuickPayCheckout" to isQuickPayCheckout
                )
            }
        }
    }
}
