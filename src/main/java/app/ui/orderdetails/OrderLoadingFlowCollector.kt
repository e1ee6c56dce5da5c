/*
 * Applies each nullable loading flag to the screen, hiding the keyboard when loading starts.
 */
package app.ui.orderdetails

import app.base.ui.hideKeyboard
import kotlinx.coroutines.flow.FlowCollector

internal class OrderLoadingFlowCollector<T>(private val fragment: OrderDetailsScreenFragment) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // Null leaves the indicator unchanged.
        if (value == null) {
            return
        }
        if (value) {
            hideKeyboard(fragment)
        }
        fragment.setLoadingVisible(value)
    }
}
