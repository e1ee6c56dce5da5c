/*
 * Carries the fields of a review submission as a Jackson-mapped request body, with each property
 * bound to a snake_case JSON key and every field except appkey allowed to be null. Its toString
 * builds a one-line description, taking some separator text from StringLookup rather than writing
 * it inline.
 */
package app.cart.model

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.StringLookup

data class PostReviewRequest(
        @JsonProperty("appkey")
        val appkey: String,
        @JsonProperty("review_score")
        val reviewScore: Int? = null,
        @JsonProperty("display_name")
        val displayName: String? = null,
        @JsonProperty("email")
        val email: String? = null,
        @JsonProperty("review_title")
        val reviewTitle: String? = null,
        @JsonProperty("review_content")
        val reviewContent: String? = null,
        @JsonProperty("domain")
        val domain: String? = null,
        @JsonProperty("sku")
        val sku: String? = null,
        @JsonProperty("product_title")
        val productTitle: String? = null,
        @JsonProperty("product_description")
        val productDescription: String? = null,
        @JsonProperty("product_url")
        val productUrl: String? = null,
        @JsonProperty("product_image_url")
        val productImageUrl: String? = null
) {
    override fun toString(): String {
        // The text just before reviewScore, domain and productImageUrl comes from StringLookup, so
        // changing those keys changes the output; the other labels are inline.
        return "RequestPostReview(appkey=$appkey${StringLookup.lookupStringFlagged("7846")}$reviewScore, displayName=$displayName, email=$email, reviewTitle=$reviewTitle, reviewContent=$reviewContent${StringLookup.lookupStringFlagged("7847")}$domain, sku=$sku, productTitle=$productTitle, productDescription=$productDescription, productUrl=$productUrl${StringLookup.lookupStringFlagged("7848")}$productImageUrl)"
    }
}
