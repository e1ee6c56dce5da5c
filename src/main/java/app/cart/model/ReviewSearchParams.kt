/*
 * Request parameters for a review search, serialized by Jackson under the snake_case keys given in
 * @JsonProperty. freeTextSearch and sortings may be null, and each SortOption names a sort field
 * and a direction.
 */
package app.cart.model

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.ResourceStrings

data class ReviewSearchParams(
    @JsonProperty("domain_key")
    val domainKey: String,
    @JsonProperty("free_text_search")
    val freeTextSearch: String?,
    @JsonProperty("sortings")
    val sortings: ArrayList<SortOption>?
) {
    override fun toString(): String {
        return "ReqParamSearchReview(domainKey=$domainKey, freeTextSearch=$freeTextSearch, sortings=$sortings)"
    }

    /**
     * Each entry is serialized as an object with sort_by and ascending keys.
     */
    data class SortOption(
        @JsonProperty("sort_by")
        val sortBy: String,
        @JsonProperty("ascending")
        val ascending: Boolean,
    ) {
        override fun toString(): String {
            return "SortBy(sortBy=$sortBy" + ResourceStrings.lookupStringFlagged("7804") + ascending + ")"
        }
    }
}
