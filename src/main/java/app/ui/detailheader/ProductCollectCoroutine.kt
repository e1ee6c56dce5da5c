/*
 * Collects the view model's product flow and hands each emitted product to a collector that
 * refreshes option state.
 */
package app.ui.detailheader

import kotlinx.coroutines.CoroutineScope

internal class ProductCollectCoroutine(
    private val vm: DetailHeaderViewModel,
    private val isProductReloadRequired: Boolean,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        vm.product.collect(ProductFlowCollector(vm, isProductReloadRequired))
    }
}
