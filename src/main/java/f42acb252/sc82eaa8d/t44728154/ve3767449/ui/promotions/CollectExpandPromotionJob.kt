/*
 * Collects isExpandPromotion on the view model and forwards each value to an
 * ExpandPromotionCollector.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

internal class CollectExpandPromotionJob(
    private val viewModel: PromotionsSavingsViewModel
) {
    suspend fun run() {
        viewModel.isExpandPromotion.collect(ExpandPromotionCollector(viewModel))
    }
}
