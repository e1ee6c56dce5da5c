/*
 * Drives the loading indicator from the login view model's isLoading flow through
 * OrderLoadingFlowCollector.
 */
package app.ui.orderdetails

internal class OrderDetailsLoadingObserver(
    private val fragment: OrderDetailsScreenFragment,
) {
    suspend fun run() {
        fragment.loginViewModelOf().isLoading.collect(OrderLoadingFlowCollector<Boolean?>(fragment))
    }
}
