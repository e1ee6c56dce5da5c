/*
 * Records each passport-added value on the view model and derives the passport add-on state from
 * it. When the dynamic pricing check passes and the value differs from the last one, it also flags
 * a product price reload.
 */
package app.ui.detailheader

import app.cart.model.PassportAddOnState
import kotlinx.coroutines.flow.FlowCollector

internal class PassportAddedEmitter(
    private val viewModel: DetailHeaderViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (viewModel.apptimizeRepository.isShowDynamicPricingForProduct()) {
            // This must be compared before the assignment below overwrites the stored value, or
            // every emission would look unchanged.
            if (viewModel.isPassportAdded != value) {
                viewModel.reloadDynamicProductPrice.value = true
            }
        }

        viewModel.isPassportAdded = value

        // Members always get EXISTING_MEMBER whatever the value is; for example, a non-member with
        // false gets NON_PASSPORT_ADD_TO_CART_DEFAULT.
        viewModel.passportAddOnState.value =
            if (viewModel.isMember.value) {
                PassportAddOnState.EXISTING_MEMBER
            } else {
                if (value) {
                    PassportAddOnState.ADDED_TO_CART_WITH_BUTTON
                } else {
                    PassportAddOnState.NON_PASSPORT_ADD_TO_CART_DEFAULT
                }
            }
    }
}
