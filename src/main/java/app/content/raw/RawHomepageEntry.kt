/*
 * Raw homepage entry whose home_blocks become the sub-contents of a single ProductContent,
 * carrying the entry's title.
 */
package app.content.raw

import androidx.annotation.Keep

import app.cart.model.ProductContent

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * uid and url are parsed but toContent uses neither.
 */
@Keep
data class RawHomepageEntry(
    val uid: String? = null,
    @JsonProperty("home_blocks") val homeBlocks: List<HomeLayout> = listOf(),
    val title: String? = null,
    val url: String? = null
) {
    // Blocks without category carousels are skipped.
    fun toContent() = ProductContent(title = title,
        subContents = homeBlocks.mapNotNull { block ->
            block.categoryCarousels?.toContent()
        }
    )
}
