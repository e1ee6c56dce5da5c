/*
 * Holds a category page's SEO data, banner blocks, optional guided navigation and name.
 */
package app.content.raw

import androidx.annotation.Keep

@Keep
data class CategoryPageContentEntry(
    val seo: RawCategoryPageContentSeo,
    val categoryBlocks: List<BannerContent> = emptyList(),
    val guidedNav: RawShowGuidedNav? = null,
    val name: String? = null
)
