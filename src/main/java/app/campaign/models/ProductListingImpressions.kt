/*
 * Carries optional screen, category, location, search and product data for a listing-impressions
 * clickstream event, and every property defaults to null so callers set only what applies.
 */
package app.campaign.models

import app.strings.ResourceStrings

data class ProductListingImpressions(
    val screenName: String? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val categoryUrl: String? = null,
    val zipcode: String? = null,
    val locationType: String? = null,
    val searchTerm: String? = null,
    val products: List<ClickstreamEventRequest.Product>? = null,
) {
    /**
     * Text before the categoryId and searchTerm values comes from ResourceStrings keys 8847 and
     * 8848, and null fields print as null.
     */
    override fun toString(): String {
        return "ProductListingImpressionsDataForClickstreamEvent(screenName=$screenName" +
                ResourceStrings.get("8847") + "$categoryId, categoryName=$categoryName, categoryUrl=$categoryUrl, " +
                "zipcode=$zipcode, locationType=$locationType" + ResourceStrings.get("8848") + "$searchTerm, " +
                "products=$products)"
    }
}
