package com.shop.android.app.extensions

import app.cart.model.Price2
import app.pricing.dynamic.SkuDynamicPriceDetail
import app.support.toPrice

/** A card's price from its dynamic prices: the range of its SKUs' retail and sale totals. */
fun SkuDynamicPriceDetail.toPriceData(): Price2? = toPrice(this)
