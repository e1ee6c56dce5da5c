package app.ui.detailheader

import app.cart.model.Product
import app.support.orFalse

/**
 * Selects whether to show an "extra charge" line from a Product.
 *
 * Equivalent to:
 *   product → product?.skuDynamicPriceDetail?.isShowExtraChargeLine.orFalse()
 */
internal object ExtraChargeLineSelector : (Product?) -> Boolean {
    override fun invoke(product: Product?): Boolean {
        // A missing product, missing price detail or null flag all give false here.
        return product?.skuDynamicPriceDetail?.isShowExtraChargeLine().orFalse()
    }
}
