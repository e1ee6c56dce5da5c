/*
 * Finds the first variant-colour block tagged as home recommended products in the current home
 * content and sends a recommended-products impression event for it.
 */
package ui.home

import app.resources.R
import app.cart.model.ContentSection
import app.cart.model.HomeBlockType

suspend fun HomeScreenViewModel.sendRecommendedImpression() {
    val recommendedContent = homeContent.value
        ?.filterIsInstance<ContentSection.VariantColorBlock>()
        ?.firstOrNull {
        it.content.itemBlockType == HomeBlockType.HOME_RECOMMENDED_PRODUCTS.blockType
    }
        ?.content
    // Null home content or no matching block sends nothing.
    if (recommendedContent != null) {
        clickstreamRepository.callClickstreamRecommendedProductsImpressionEvent(
            "home",
            resources.getString(R.string.clickstream_event_url),
            recommendedContent
        )
    }
}
