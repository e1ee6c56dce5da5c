/*
 * Passes each emitted Boolean loading flag straight to the screen's showLoadingDialog.
 */
package app.ui.orderdetails

import kotlinx.coroutines.flow.FlowCollector

private class LoadingStateCollector(
    private val screen: OrderDetailsScreenFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        screen.showLoadingDialog(value)
    }
}
