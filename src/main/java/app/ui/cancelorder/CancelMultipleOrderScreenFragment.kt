/*
 * Shows a list of orders that the user can pick for cancelling. The binding gets the view model
 * when it is created, and on view creation the select-all checkbox is wired up before the view
 * model's order list is collected. Each emitted list builds a new adapter. The adapter's callback
 * passes each change to the view model, then sets the select-all checkbox and the confirm button
 * again from the view model's state.
 */
package app.ui.cancelorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.BindingFragment
import app.cart.model.OrderDetailEntry
import app.strings.StringLookup
import app.ui.binding.CancelMultipleOrderBinding
import kotlinx.coroutines.launch

class CancelMultipleOrderScreenFragment : BindingFragment<CancelMultipleOrderBinding>() {

    val viewModel: CancelOrderViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) : CancelMultipleOrderBinding = CancelMultipleOrderBinding.inflate(inflater, container, false).apply {
        viewModel = this@CancelMultipleOrderScreenFragment.viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        observeOrderList()
    }

    private fun observeOrderList() {
        // Tying collection to the view lifecycle stops it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.orderList.collect { orders ->
                    showOrderDetails(orders)
                }
            }
        }
    }

    private fun setupListeners() {
        binding.apply {
            checkAllOrderCancel.setOnClickListener {
                applyCheckAll(this, it)
            }
        }
    }

    private fun applyCheckAll(itemBinding: CancelMultipleOrderBinding, view: View) {
        // The click has already toggled the checkbox, so its new state decides whether all orders
        // are marked or unmarked.
        itemBinding.viewModel?.markAllOrdersForCancel(itemBinding.checkAllOrderCancel.isChecked)
    }

    private fun showOrderDetails(orderList: List<OrderDetailEntry.Order>?) {
        // A null list keeps the current adapter.
        orderList?.let {
            binding.adapter = OrderCancelAdapter({
                viewModel.updateOrderDataList(it)
                // Unchecking a single order here clears the select-all checkbox.
                refreshCancelButtons()
            }, it)
        }
    }

    private fun refreshCancelButtons() {
        // Setting isChecked from code fires no click listener, so this does not call
        // markAllOrdersForCancel again.
        binding.checkAllOrderCancel.isChecked = viewModel.isAllOrdersMarkedForCancel()
        binding.buttonConfirmCancelOrder.isEnabled = viewModel.isAnyItemEnabledForCancel()
    }

    companion object {
        const val ARG_EMAIL = "email"
        const val ARG_ORDER_PRODUCT_ITEM_DETAIL = "orderProductItemDetail"
        const val TOTAL_ITEMS_IN_ORDER = "orderItemsCount"
        @JvmField
        val ROOT_LEVEL_CANCEL_FLAG = StringLookup.lookupStringFlagged("11075")
    }
}
