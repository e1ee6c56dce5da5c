/*
 * Shows the user's orders in a list fed by OrdersScreenViewModel, opening order details on a tap
 * and asking the view model for the next page on load-more. The binding is created with the
 * adapter already attached, and the observers start before it is returned. While the view is
 * started, they collect the item list, show error messages as toasts, and watch the back-stack
 * saved state for an order-modified flag. Each onStart also calls reloadIfEmpty on the view model.
 */
package app.shell.browser.view.ui.controls.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.ui.binding.OrdersBinding
import app.cart.model.Order as OrderEntry
import app.base.ui.BindingFragment
import app.support.events.navigateTo
import app.support.showToast
import kotlinx.coroutines.launch
import app.strings.StringLookup

class OrdersScreenFragment : BindingFragment<OrdersBinding>() {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrdersBinding {
        val binding = OrdersBinding.inflate(inflater, container, false)
        binding.adapter = adapter
        startObservers()
        return binding
    }

    private val viewModel: OrdersScreenViewModel by viewModels()
    /**
     * Lazy, so requireContext runs only on first use, once the fragment is attached; the same
     * adapter instance is kept across view recreations for the fragment's lifetime.
     */
    val adapter by lazy {
        OrdersAdapter(
            context = requireContext(),
            onOrderClick = ::onViewOrderClicked,
            onLoadMore = ::onViewOlderOrderClicked
        )
    }

    private fun onViewOrderClicked(order: OrderEntry) {
        eventBus.navigateTo(
            R.id.screen_order_details,
            bundleOf(StringLookup.lookup("11508") to order.orderNumber)
        )
    }

    private fun startObservers() {
        lifecycleScope.launch {
            viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
                requireContext().showToast(message)
            }
        }
        val nav = findNavController()
        val backStackEntry = nav.currentBackStackEntry
        val savedStateHandle = backStackEntry?.savedStateHandle

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.items.collect { data ->
                        adapter.submitList(data) {
                            // Scroll back to the first order once the new list is shown, if requested
                            if (!isUnSafeFragment() && viewModel.scrollToTop) {
                                // Posting waits until the new list is laid out; the fragment is
                                // checked again because the view may be gone by then, and
                                // scrollToTop is cleared only after an actual scroll, so a skipped
                                // scroll keeps the request.
                                binding.recyclerOrders.post {
                                    if (isUnSafeFragment()) return@post
                                    binding.recyclerOrders.scrollToPosition(0)
                                    viewModel.scrollToTop = false
                                }
                            }
                        }
                    }
                }
                launch {
                    // The handle belongs to the current back-stack entry, so a screen popped back
                    // to this one can set the flag; with no entry nothing is collected.
                    savedStateHandle
                        ?.getStateFlow<Boolean?>(
                            key = "key_is_order_modified",
                            initialValue = null
                        )
                        ?.collect { modified ->
                            if (modified == null) return@collect
                            // The key is removed so the same value is not handled again, and a
                            // false value is consumed without reloading.
                            savedStateHandle.remove<Boolean>("key_is_order_modified")
                            if (modified) {
                                viewModel.reload()
                            }
                        }
                }
            }
        }
    }

    private fun onViewOlderOrderClicked() {
        viewModel.loadNextPage()
    }

    override fun onStart() {
        super.onStart()
        viewModel.reloadIfEmpty()
    }
}
