/*
 * Shows a list of shipping methods taken from the fragment's arguments, lets the user pick one,
 * and hands the choice back to the previous screen. onCreate unpacks the list and the preselected
 * code into the view model. onViewCreated rebuilds the RecyclerView adapter each time the view
 * model's list emits, and the adapter's callbacks either update the selected method and delivery
 * date or open a tooltip dialog. onApply then copies the view model's current selection into the
 * previous back stack entry's saved state.
 */
package checkout.pmall.ui.delivery

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.R
import app.cart.model.ShippingMethodsResponse.ShippingMethod
import app.ui.binding.DeliveryDateSelectorBinding
import app.support.parseLocalDateFlexible
import app.support.toBooleanOrDefault
import app.base.ui.BindingFragment
import app.ui.home.featured.BundleUtils
import app.ui.shippingtooltip.ShippingMethodTooltipDialogFragment
import kotlinx.coroutines.launch
import app.strings.StringLookup

class PmallDeliveryDateSelectorScreenFragment: BindingFragment<DeliveryDateSelectorBinding>() {

    companion object {
        @JvmField
        val KEY_SELECTED_SHIPPING_METHOD = StringLookup.lookupStringFlagged("11573")
        const val ARG_SHIPPING_METHODS = "shippingMethods"
        const val ARG_SELECTED_SHIPPING_METHOD_CODE = "selectedShippingMethodCode"
    }

    /**
     * Scoped to this fragment through ViewModelProvider, so the view model and its selection
     * outlive configuration changes; it is created on first access.
     */
    private val viewModel: DeliveryDateSelectorViewModel by lazy {
        ViewModelProvider(this).get(DeliveryDateSelectorViewModel::class.java)
    }

    /**
     * Read once, on first access; when the arguments bundle is null, the result comes from
     * toBooleanOrDefault.
     */
    override val hideGlobalComponents: Boolean by lazy {
        arguments?.getBoolean("isQuickPayCheckout", false).toBooleanOrDefault()
    }

    /**
     * The layout gets both the view model and this fragment as binding variables, so layout
     * expressions can reach either one.
     */
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): DeliveryDateSelectorBinding {
        return DeliveryDateSelectorBinding.inflate(inflater, container, false).apply {
            viewModel = this@PmallDeliveryDateSelectorScreenFragment.viewModel
            fragment = this@PmallDeliveryDateSelectorScreenFragment
        }
    }

    private fun showPmallTooltip(shippingMethodData: ShippingMethod) {
        val tooltipDialog = ShippingMethodTooltipDialogFragment().apply {
            arguments = bundleOf(
                "tooltipContent" to shippingMethodData.tooltip,
                "title" to this@PmallDeliveryDateSelectorScreenFragment.resources.getString(
                    R.string.label_screen_pmall_information, shippingMethodData.shippingMethodName
                )
            )
        }
        // Showing through the child fragment manager ties the dialog to this fragment's lifecycle.
        tooltipDialog.show(childFragmentManager, "PMallShippingMethodTooltipDialogFragment")
    }

    fun onApply() {
        // With no previous back stack entry, nothing is saved and no event is dispatched.
        findNavController().previousBackStackEntry?.let { backStackEntry ->
            backStackEntry.savedStateHandle["selectedShippingMethod"] = viewModel.selectedShippingMethod.value
            dispatchEventBus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // On API 33 and above the class-typed helper replaces the deprecated untyped getter;
            // both branches read the same looked-up key.
            val methods = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleUtils.getParcelableList(it, StringLookup.lookupStringFlagged("11574"), ShippingMethod::class.java) as ArrayList<ShippingMethod>?
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<ShippingMethod>(StringLookup.lookupStringFlagged("11574"))
            }
            val selectedCode = it.getString(ARG_SELECTED_SHIPPING_METHOD_CODE) ?: ""
            // A missing list becomes an empty one, so initialize never receives null.
            viewModel.initialize(methods?.toList().orEmpty(), selectedCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the view is at least STARTED and pauses below that.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                // Rebuild the list whenever the shipping methods change
                viewModel.shippingMethodList.collect {
                    val shippingMethods = binding.rvShippingMethods
                    // Each emission installs a fresh layout manager and adapter built from the
                    // list's current value, instead of updating the existing adapter in place.
                    shippingMethods.layoutManager = LinearLayoutManager(requireContext())
                    shippingMethods.adapter = ShippingMethodAdapter(
                        viewModel.selectedShippingMethodLegacyId,
                        viewModel.shippingMethodList.value,
                        {
                            // Picking a row updates both the method and the parsed delivery date,
                            // but onApply writes only the method to saved state.
                            viewModel.selectedShippingMethod.value = it
                            viewModel.deliveryDate.value = parseLocalDateFlexible(it.deliveryDate)
                        },
                        { showPmallTooltip(it) }
                    )
                }
            }
        }
    }
}
