/*
 * Collects the view model's discount flow and hands each emitted pair to a DiscountListCollector.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

internal class CollectDiscountsJob(
    private val viewModel: PromotionsSavingsViewModel
) {
    suspend fun run() {
        viewModel.getDiscountItemsAndType().collect(DiscountListCollector(viewModel))
    }
}
