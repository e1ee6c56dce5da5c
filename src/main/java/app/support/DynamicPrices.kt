package app.support

import app.cart.model.Price2
import app.pricing.dynamic.SkuDynamicPriceDetail

/** The price that a product's dynamic price shows: its retail and sale totals as a range or a discount. */
fun toPrice(detail: SkuDynamicPriceDetail): Price2? =
    Price2.fromSkuPrices(detail.retail.mapNotNull { it.total }, detail.sale.mapNotNull { it.total })
