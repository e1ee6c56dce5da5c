/*
 * Turns each (cart, discount type) pair into promotions UI state on the view model. Applied
 * promotions or gift cards are mapped to discounts, and the type then decides the flags written:
 * list visibility, error, info text, whether expand/collapse is allowed, and expansion. For gift
 * cards, passport or subscription items replace the list with an error message. The list itself is
 * published last.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import app.resources.R
import app.cart.model.CartModels
import app.cart.model.DiscountType
import app.cart.model.ItemCategory
import kotlinx.coroutines.flow.FlowCollector

internal class DiscountListCollector(
    private val viewModel: PromotionsSavingsViewModel
) : FlowCollector<Pair<CartModels?, DiscountType>> {

    override suspend fun emit(value: Pair<CartModels?, DiscountType>) {
        val cartModel = value.first
        val discountType = value.second
        // A null cart or a null list gives an empty list, as does any type other than PROMOTIONAL
        // or GIFT_CARD.
        val discount = when (discountType) {
            DiscountType.PROMOTIONAL -> cartModel?.appliedPromotions?.map { it.toDiscount() } ?: emptyList()
            DiscountType.GIFT_CARD -> cartModel?.appliedGiftCards?.map { it.toDiscount() } ?: emptyList()
            else -> emptyList()
        }

        when (discountType) {
            DiscountType.PROMOTIONAL -> {
                viewModel.isShowDiscountList.value = discount.isNotEmpty()
                viewModel.hasError.value = false
                viewModel.isInfoMsg.value = discount.isNotEmpty()
                viewModel.infoMessage.value = if (discount.isNotEmpty())
                    viewModel.getResourcesOf().getString(R.string.copy_module_discount_success_message)
                else ""
                // Applied promotions lock the section collapsed; with none, expand and collapse
                // stay allowed.
                if (discount.isNotEmpty()) {
                    viewModel.getAllowPromotionExpandCollapse().value = false
                    viewModel.isExpandPromotion.value = false
                } else {
                    viewModel.getAllowPromotionExpandCollapse().value = true
                }
            }
            DiscountType.GIFT_CARD -> {
                // Both checks scan every recipient's items; a null cart or null recipients counts
                // as not found.
                val isPassportItemFound = cartModel?.recipients?.flatMap { it.cartItems }
                    ?.any { it.itemInfo.lineItemType == ItemCategory.PASSPORT.lineItemType }
                    ?: false
                val isSubscriptionItemFound = cartModel?.recipients?.flatMap { it.cartItems }
                    ?.any { cartItemModel -> cartItemModel.hasSubscription() }
                    ?: false

                // The combined message takes precedence over either single one; with neither item
                // type found, errorMsg is null and the gift cards are shown normally.
                val errorMsg = when {
                    isPassportItemFound && isSubscriptionItemFound -> viewModel.getResourcesOf()
                        .getString(
                            R.string.error_gift_card_passport_n_subscription
                        )
                    isPassportItemFound -> viewModel.getResourcesOf().getString(
                        R.string.error_gift_card_passport_membership
                    )
                    isSubscriptionItemFound -> viewModel.getResourcesOf().getString(
                        R.string.error_gift_card_subscription_item_title
                    )
                    else -> null
                }

                // On error the list is hidden and collapsed even if gift cards were applied,
                // though discountItems still receives them below.
                if (!errorMsg.isNullOrBlank()) {
                    viewModel.getAllowPromotionExpandCollapse().value = false
                    viewModel.isShowDiscountList.value = false
                    viewModel.isExpandPromotion.value = false
                    viewModel.hasError.value = true
                    viewModel.isInfoMsg.value = true
                    viewModel.infoMessage.value = viewModel.getResourcesOf()
                        .getString(R.string.gift_card_not_applicable_error_msg, errorMsg)

                } else {
                    viewModel.isShowDiscountList.value = discount.isNotEmpty()
                    viewModel.hasError.value = false
                    viewModel.isInfoMsg.value = discount.isNotEmpty()
                    viewModel.infoMessage.value = if (discount.isNotEmpty())
                        viewModel.getResourcesOf().getString(R.string.copy_module_discount_gift_card_success_message)
                    else ""

                    // Two or more cards lock the section collapsed, since discount.isEmpty() is
                    // false here (size 2 gives false); zero or one card leaves it expandable.
                    if (discount.size >= 2) {
                        viewModel.getAllowPromotionExpandCollapse().value = discount.isEmpty()
                        viewModel.isExpandPromotion.value = false
                    } else {
                        viewModel.getAllowPromotionExpandCollapse().value = true
                    }
                }
            }
            else -> {
                // Other types only clear the info flag and allow expanding; visibility, error and
                // message keep their earlier values.
                viewModel.isInfoMsg.value = false
                viewModel.getAllowPromotionExpandCollapse().value = true
            }
        }
        // Written after all the flags, so the list changes only once this emission's state is set.
        viewModel.discountItems.value = discount
    }
}
