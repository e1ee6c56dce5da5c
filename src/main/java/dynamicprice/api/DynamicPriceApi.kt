/*
 * Declares suspend dynamic price lookups: part numbers give a map of price rules, and checkout
 * product subscriptions give a list of rules.
 */
package dynamicprice.api

import app.network.constants.Result as ApiResult
import app.pricing.dynamic.ProductSubscription
import app.pricing.dynamic.SkuPriceRules

interface DynamicPriceApi {
    suspend fun getDynamicPriceListing(partNumberList: List<String>)
    : ApiResult<Map<String, SkuPriceRules>>

    suspend fun getDynamicPriceForCheckout(dynamicPricingProductDetails: List<ProductSubscription>)
    : ApiResult<List<SkuPriceRules>>
}
