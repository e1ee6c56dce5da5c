/*
 * Checks the pricing that Recommendations.Product.toContent builds. With only the static range,
 * retail 40 and sale 30 give Discount(Single(40.0), Single(30.0)). With a dynamic price detail,
 * its totals are used instead: the two retail totals 50 and 60 become Range(50.0, 60.0), and the
 * one sale total 45 becomes Single(45.0).
 */
package app.campaign.models

import app.cart.model.Price2
import app.pricing.dynamic.SkuDynamicPriceDetail
import app.pricing.dynamic.SkuPricingInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class RecommendationsTest {
    @Test
    fun aDynamicPriceShowsItsTotalsInPlaceOfTheStaticRange() {
        val staticRange = ClickstreamEventRequest.SkuPriceRange(
            sale = listOf(ClickstreamEventRequest.CurrencyValue("USD", value = 30.0)),
            retail = listOf(ClickstreamEventRequest.CurrencyValue("USD", value = 40.0)),
        )
        val dynamic = SkuDynamicPriceDetail(
            sale = listOf(SkuPricingInfo(total = 45.0, displayCharges = false)),
            retail = listOf(SkuPricingInfo(total = 50.0, displayCharges = false), SkuPricingInfo(total = 60.0, displayCharges = false)),
        )
        val product = Recommendations.Product(partNumber = "1001-18F", name = "Roses", skuPriceRange = staticRange)

        assertEquals(Price2.Discount(Price2.Single(40.0), Price2.Single(30.0)), product.toContent().pricing)
        // copy() keeps the static range, so the totals of 50, 60 and 45 expected here show that
        // the dynamic detail is used in its place.
        assertEquals(
            Price2.Discount(Price2.Range(50.0, 60.0), Price2.Single(45.0)),
            product.copy(skuDynamicPriceDetail = dynamic).toContent().pricing,
        )
    }
}
