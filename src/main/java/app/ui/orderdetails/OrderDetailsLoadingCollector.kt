/*
 * Shows or hides the loading indicator for every isLoading value from the order view model.
 */
package app.ui.orderdetails

internal class OrderDetailsLoadingCollector(
    private val fragment: OrderDetailsScreenFragment,
) {
    suspend fun run() {
        fragment.viewModelOf().isLoading.collect { isLoading ->
            fragment.setLoadingVisible(isLoading)
        }
    }
}
