/*
 * Packs a nullable cart and a discount type into a Pair, unchanged, in the shape
 * DiscountListCollector consumes.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import app.cart.model.CartModels
import app.cart.model.DiscountType

internal class CombineDiscountSourcesJob {
    suspend operator fun invoke(cartModel: CartModels?, discountType: DiscountType): Pair<CartModels?, DiscountType> {
        return Pair(cartModel, discountType)
    }
}
