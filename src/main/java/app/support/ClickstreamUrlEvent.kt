/*
 * Reports a recommended-product click to the clickstream repository, with a fixed home page type
 * and a URL from a string resource.
 */
package app.support

import android.view.View

import app.resources.R
import app.cart.model.ProductContent
import app.campaign.models.CampaignDetail

internal class ClickstreamUrlEvent(
    private val content: ProductContent?,
    private val view: View,
    private val experimentData: CampaignDetail?,
) {

    /**
     * If content is null, baseCode falls back to the orDefault value.
     */
    suspend fun track() {
        ViewBinder.clickStreamRepository.callClickstreamRecommendedProductClickEvent(
            pageType = "home",
            url = view.context.getString(R.string.clickstream_event_url),
            baseCode = content?.id.orDefault(),
            experimentData = experimentData
        )
    }
}
