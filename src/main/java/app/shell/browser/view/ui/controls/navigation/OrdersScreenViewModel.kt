/*
 * Drives a paged order history list held in a state flow of row models. load() cancels any running
 * fetch, collects orders for currentPage from the use case, turns them into rows and either
 * replaces the list (first page) or appends them, then advances currentPage. The repository's
 * total page count decides whether a load-more row ends the list. Failures set an error flag, post
 * an outage navigation event and drop the loading row. reload and reloadIfEmpty reset the page
 * counter before loading.
 */
package app.shell.browser.view.ui.controls.navigation

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.Order
import order.api.OrderApi
import app.shell.browser.view.domain.order.GetOrdersUseCase
import app.core.repository.datadog.DataDogRepository
import app.support.EventStream
import app.support.OutageType
import app.support.SingleLiveEvent
import app.support.events.navigateToOutage
import app.support.logTagWithException
import app.support.mapState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class OrdersScreenViewModel : ViewModel(), KoinComponent {
    companion object {
        private const val TAG = "OrdersScreenViewModel"
        const val START_PAGE_NO = 1
    }
    private val eventBus: EventStream by inject()
    private val context: Context by inject()
    private val orderRepository: OrderApi by inject()
    private val datadogRepository: DataDogRepository by inject()
    private val getOrdersUseCase: GetOrdersUseCase by inject()
    /**
     * hasNextPage compares currentPage with this count: with currentPage 2 and 3 total pages, a
     * load-more row is still added.
     */
    private val totalPages = orderRepository.totalPages.mapState { it }
    private var currentPage = START_PAGE_NO
    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent<String>()
    /**
     * Starts as the allTabs() rows, and load resets it to them whenever no order row is present.
     */
    val items: MutableStateFlow<List<OrderItemModels>> = MutableStateFlow(allTabs())
    val isExceptionOccurred = MutableStateFlow(false)
    var scrollToTop: Boolean = false
    private var job: Job? = null

    private fun hasNextPage(): Boolean {
        return currentPage < totalPages.value
    }

    private fun isOrderListEmpty(): Boolean {
        // A list holding only tab, shimmer or empty rows counts as empty, because only OrderItem
        // rows are checked.
        return items.value.none { it is OrderItemModels.OrderItem }
    }

    private fun addLoadingItem() {
        items.update {
            it.toMutableList().apply {
                // The load-more row is replaced, so the list ends in one footer row at a time.
                remove(OrderItemModels.LoadMoreItem)
                add(OrderItemModels.LoadingItem)
            }
        }
    }

    private fun removeLoadingItem() {
        items.update {
            it.toMutableList().apply {
                remove(OrderItemModels.LoadingItem)
            }
        }
    }

    private fun addOrders(orders: MutableList<OrderItemModels>) {
        // currentPage is still the page just fetched here, because load increments it only after
        // addOrders returns.
        if (hasNextPage()) {
            orders.add(OrderItemModels.LoadMoreItem)
        }
        // The first page replaces the whole list, dropping tabs and old orders on reload. Later
        // pages remove the loading row and append.
        if (currentPage == START_PAGE_NO) {
            if (items.value.isNotEmpty()) {
                items.value = arrayListOf()
            }
            items.value = orders
        } else {
            items.update {
                it.toMutableList().apply {
                    remove(OrderItemModels.LoadingItem)
                    addAll(orders)
                }
            }
        }
    }

    // While no order is shown yet, a shimmer item leads the list and an empty item stands in for an empty result.
    private fun toOrderItems(orderList: List<Order>): MutableList<OrderItemModels> {
        val itemList = mutableListOf<OrderItemModels>()
        if (isOrderListEmpty()) {
            itemList.add(OrderItemModels.ShimmerItem)
        }
        // isOrderListEmpty reads the current items, not itemList. So on a later page an empty
        // result adds no rows at all.
        if (isOrderListEmpty() && orderList.isEmpty()) {
            itemList.add(OrderItemModels.EmptyItem)
        } else {
            for (order in orderList) {
                itemList.add(OrderItemModels.OrderItem(order))
                if (order.orderItems.isNotEmpty()) {
                    itemList.add(OrderItemModels.OrderProductsItem(order, 0))
                }
            }
        }
        return itemList
    }

    fun load() {
        // Cancelling first stops two fetches from both appending rows and both advancing
        // currentPage.
        job?.cancel()
        job = viewModelScope.launch {
            try {
                isExceptionOccurred.value = false
                if (isOrderListEmpty()) {
                    items.value = allTabs()
                }
                getOrdersUseCase.getOrders(page = currentPage).collect { resource ->
                    addOrders(toOrderItems(resource))
                    // The counter moves once per emission, so a flow emitting twice advances two
                    // pages in one load.
                    currentPage++
                }
            } catch (ex: CancellationException) {
                // Rethrown so that cancellation by job?.cancel() is not handled as a load failure.
                throw ex
            } catch (e: Exception) {
                isExceptionOccurred.value = true
                logTagWithException(TAG, "Failed to load orders", e)
                // A 4xx response leads to the order-history outage. Any other failure, including
                // non-HTTP ones, leads to the network outage and also posts an error message.
                if (e is HttpException && e.code() in 400..499) {
                    this@OrdersScreenViewModel.eventBus.navigateToOutage(
                        R.id.screen_outage,
                        bundleOf("outageType" to OutageType.ORDER_HISTORY_ERROR)
                    )
                } else {
                    this@OrdersScreenViewModel.eventBus.navigateToOutage(
                        R.id.screen_outage,
                        bundleOf("outageType" to OutageType.NETWORK_ERROR)
                    )
                    this@OrdersScreenViewModel.errorMessage.value = this@OrdersScreenViewModel.context.getString(R.string.error_load_orders)
                }
                // The loading row is dropped, and isExceptionOccurred stays true, so reloadIfEmpty
                // can retry the same page.
                removeLoadingItem()
                this@OrdersScreenViewModel.datadogRepository.logError(message = e.message ?: e.localizedMessage, throwable = e)
            }
        }
    }

    fun loadNextPage() {
        load()
        // The loading row is added at once. addOrders removes it when the next page arrives, and
        // the failure path also removes it.
        addLoadingItem()
    }

    fun reload() {
        // Only set here. It is left for observers to read and reset.
        scrollToTop = true
        currentPage = START_PAGE_NO
        load()
    }

    fun reloadIfEmpty() {
        // Restarting from the first page happens only when no orders are shown. Otherwise a failed
        // load retries the current page.
        if (isOrderListEmpty()) {
            currentPage = START_PAGE_NO
            load()
        } else if (isExceptionOccurred.value) {
            load()
        }
    }
}
