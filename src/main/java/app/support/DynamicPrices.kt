package app.support

import app.cart.model.Price2
import app.pricing.dynamic.SkuDynamicPriceDetail

/** The price range of a product's dynamic prices: the totals of its retail and sale SKUs. */
fun toPrice(skuDynamicPriceDetail: SkuDynamicPriceDetail): Price2? = Price2.fromSkuPrices(
    skuDynamicPriceDetail.retail.mapNotNull { it.total },
    skuDynamicPriceDetail.sale.mapNotNull { it.total }
)
