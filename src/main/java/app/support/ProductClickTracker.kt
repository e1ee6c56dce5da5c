/*
 * Sends a recommended-product click event for the given page type, using the product's analytics
 * URL and id, each defaulted through orDefault.
 */
package app.support

import app.cart.model.ProductContent
import app.campaign.models.CampaignDetail

internal class ProductClickTracker(
    private val content: ProductContent,
    private val pageType: String,
    private val experimentData: CampaignDetail?,
) {

    /**
     * Unlike ClickstreamUrlEvent, content is non-null and the URL comes from the product.
     */
    suspend fun track() {
        ViewBinder.clickStreamRepository.callClickstreamRecommendedProductClickEvent(
            pageType = pageType,
            url = content.productUrlForAnalytics.orDefault(),
            baseCode = content.id.orDefault(),
            experimentData = experimentData
        )
    }
}
