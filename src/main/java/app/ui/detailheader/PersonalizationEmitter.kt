/*
 * Handles the cart request personalization type the same way GiftDataEmitter handles gifts: it
 * shows the edit view when data is present and refreshes the add-to-cart label.
 */
package app.ui.detailheader

import app.cart.model.AddToCartRequest as CartRequest
import kotlinx.coroutines.flow.FlowCollector

internal class PersonalizationEmitter(
    private val viewModel: DetailHeaderViewModel
) : FlowCollector<CartRequest.Personalization?> {
    override suspend fun emit(value: CartRequest.Personalization?) {
        viewModel.isShowEditPersonalizationView.value = value != null
        viewModel.addToCartBtnLabel.value = viewModel.product.value?.let(viewModel::getBtnLabel)
    }
}
