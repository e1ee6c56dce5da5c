/*
 * Maps a Jackson-read silo block into ProductContent for display. CategoryCarouselSilos holds the
 * list of references, and each CarouselReference turns its markdown title and carousel items into
 * one ProductContent whose subContents are the converted items. The isArticle flag passes
 * unchanged to every item.
 */
package app.content.raw

import androidx.annotation.Keep
import app.cart.model.AddonCategory
import app.cart.model.ProductContent
import app.strings.StringLookup
import app.support.stripMarkdown
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class CategoryCarouselSilos(
    @JsonProperty("reference")
    val reference: List<CarouselReference>,
) {
    override fun toString(): String {
        return "RawCategoryCarouselSilos(reference=" + reference + ")"
    }

    @Keep
    data class CarouselReference(
        @JsonProperty("carousel_group")
        val carouselGroup: List<RawCarouselItem>? = null,
        @JsonProperty("markdown_title")
        val markdownTitle: String? = ""
    ) {
        /**
         * A null carousel group gives empty subContents. Each item's categoryName
         * joins the stripped title and the HOME_CAROUSEL_IN_18F category name, so "Gifts" becomes
         * "Gifts | " followed by that name.
         */
        fun toContent(isArticle: Boolean = false): ProductContent {
            // A null title or a null strip result gives an empty name rather than null.
            val strippedCategoryName = markdownTitle?.stripMarkdown()?.toString().orEmpty()
            val carouselContent = carouselGroup?.map {
                it.toContent(
                    isArticle = isArticle,
                    categoryName = strippedCategoryName + " | " + AddonCategory.HOME_CAROUSEL_IN_18F.categoryName
                )
            }.orEmpty()

            // The parent keeps the bare stripped title, and only the children get the carousel
            // suffix.
            return ProductContent(
                categoryName = strippedCategoryName,
                subContents = carouselContent,
            )
        }

        override fun toString(): String {
            return "RawReference(carouselGroup=" + carouselGroup + ", markdownTitle=" + markdownTitle +
                StringLookup.get("8903")
        }
    }
}
