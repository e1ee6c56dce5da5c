/*
 * Raw SEO data for a category page; the description and title have no defaults, but a missing
 * breadcrumb becomes an empty list.
 */
package app.content.raw

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class RawCategoryPageContentSeo(
    val metaDescription: String?,
    val pageTitle: String?,
    @JsonProperty("breadcrumb") val breadcrumb: List<RawCategoryPageBreadCrumb> = listOf()
)
