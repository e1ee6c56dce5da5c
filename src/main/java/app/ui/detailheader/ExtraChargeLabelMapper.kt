/*
 * Maps a product to its dynamic-price extra-charge label, giving null when the product or its
 * price detail is null.
 */
package app.ui.detailheader

import app.cart.model.Product

private object ExtraChargeLabelMapper : (Product?) -> String? {
    override operator fun invoke(product: Product?): String? =
        product?.skuDynamicPriceDetail?.productExtraChargeLabel
}
