/*
 * Copies the view model's buy-now product-page flag into its enabled state.
 */
package app.ui.detailheader

import kotlinx.coroutines.CoroutineScope

internal class ProductStateUpdater(
    private val vm: DetailHeaderViewModel,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        vm.isBuyNowFeatureEnabled.value = vm.isShowBuyNowFeatureOnPDP
    }
}
