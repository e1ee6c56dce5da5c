/*
 * Wraps the single query string for a recommended-products request.
 */
package app.campaign.models

data class RecommendedProductsRequest(val query: String) {
    override fun toString(): String {
        return "GetRecommendedProductsRequest(query=$query)"
    }
}
