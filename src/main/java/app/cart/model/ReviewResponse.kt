/*
 * Models a review-list reply as nested data classes: a status, then a body holding reviews, the
 * products they point to, a filtered-results flag and paging numbers. Jackson annotations map
 * snake_case JSON keys onto camelCase properties. Every nested toString except ImageData's splices
 * in label text fetched from StringLookup by numeric key, so the printed form depends on that
 * lookup.
 */
package app.cart.model

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.StringLookup

import java.util.ArrayList

data class ReviewResponse(
    val status: Status,
    val response: ReviewListResponse
) {
    data class Status(var code: Int = 0, var message: String? = null) {
        override fun toString(): String {
            // The text that follows the message value comes from the lookup rather than a literal.
            return "Status(code=" + this.code + ", message=" + this.message + StringLookup.lookupStringFlagged("8055")
        }
    }

    /**
     * None of these parameters has a default, so building this class needs all four values
     * supplied.
     */
    data class ReviewListResponse(
        var reviews: ArrayList<ReviewData>,
        var products: ArrayList<Product>,
        @JsonProperty(value = "found_filtered_reviews")
        var foundFilteredReviews: Boolean,
        var pagination: Pagination
    ) {
        override fun toString(): String {
            // The label between products and foundFilteredReviews is fetched from the lookup.
            return "Response(reviews=" + this.reviews + ", products=" + this.products + StringLookup.lookupStringFlagged("7950") + this.foundFilteredReviews + ", pagination=" + this.pagination + ')'
        }
    }

    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor, and unset
     * fields read as 0, false or null.
     */
    data class ReviewData(
        var id: Int = 0,
        var title: String? = null,
        var content: String? = null,
        val score: Int = 0,
        @JsonProperty("votes_up")
        var votesUp: Int = 0,
        @JsonProperty("votes_down")
        var votesDown: Int = 0,
        @JsonProperty("created_at")
        val createdAt: String? = null,
        @JsonProperty("verified_buyer")
        val verifiedBuyer: Boolean = false,
        @JsonProperty("product_id")
        val productId: Int = 0,
        @JsonProperty("images_data")
        val imagesData: ArrayList<ImageData>? = null,
        @JsonProperty("user")
        val user: User? = null
    ) {
        override fun toString(): String {
            // The labels before content and before verifiedBuyer come from the lookup; the rest
            // are literals.
            return "ReviewData(id=" + this.id + ", title=" + this.title + StringLookup.lookupStringFlagged("8027") + this.content + ", score=" + this.score + ", votesUp=" + this.votesUp + ", votesDown=" + this.votesDown + ", createdAt=" + this.createdAt + StringLookup.lookupStringFlagged("8028") + this.verifiedBuyer + ", productId=" + this.productId + ", imagesData=" + this.imagesData + ", user=" + this.user + ')'
        }
    }

    data class Product(var id: Int, var name: String) {
        override fun toString(): String {
            // The opening text before the id value is fetched from the lookup.
            return StringLookup.lookupStringFlagged("7919") + this.id + ", name=" + this.name + ')'
        }
    }

    data class Pagination(var page: Int, @JsonProperty(value = "per_page") var perPage: Int, var total: Int) {
        override fun toString(): String {
            return StringLookup.lookupStringFlagged("7893") + this.page + ", perPage=" + this.perPage + ", total=" + this.total + ')'
        }
    }

    data class User(
        @JsonProperty(value = "user_id")
        var userId: Int = 0,
        @JsonProperty(value = "display_name")
        var displayName: String? = null
    ) {
        override fun toString(): String {
            return "User(userId=" + this.userId + ", displayName=" + this.displayName + StringLookup.lookupStringFlagged("8194")
        }
    }

    /**
     * This class keeps the generated data-class toString, unlike its siblings.
     */
    data class ImageData(
        var id: Int = 0,
        @JsonProperty("thumb_url")
        var thumbUrl: String? = null,
        @JsonProperty(value = "original_url")
        var originalUrl: String? = null
    ) {}
}
