/*
 * Reacts to each selected gift personalization by showing the edit-personalization view only when
 * one is present, then refreshing the add-to-cart label.
 */
package app.ui.detailheader

import app.cart.model.Personalization
import kotlinx.coroutines.flow.FlowCollector

internal class GiftDataEmitter(
    private val viewModel: DetailHeaderViewModel
) : FlowCollector<Personalization?> {
    override suspend fun emit(value: Personalization?) {
        viewModel.isShowEditPersonalizationView.value = value != null
        // The label becomes null while no product is loaded.
        viewModel.addToCartBtnLabel.value = viewModel.product.value?.let(viewModel::getBtnLabel)
    }
}
