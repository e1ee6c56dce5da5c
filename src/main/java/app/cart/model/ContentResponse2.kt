/*
 * Models a nested JSON content response for Jackson binding, running from data through findContent
 * and content to a list of entries, where each entry holds product features that wrap a product
 * carousel. Every property is nullable and defaults to null, so a missing JSON key leaves its
 * field null instead of failing. Each toString override that is present builds its text by
 * concatenation, taking some fixed pieces from StringLookup.
 */
package app.cart.model

import androidx.annotation.Keep
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ContentResponse2(
    @JsonProperty("data")
    val data: Data? = null,
) {
    // Parts of the text come from the app's string table.
    override fun toString(): String = StringLookup.get("7438") + data + ")"

    @Keep
    data class Data(
        @JsonProperty("findContent")
        val findContent: ContentHolder? = null,
    ) {
        override fun toString(): String = StringLookup.get("8572") + findContent + ")"
    }

    @Keep
    data class ContentHolder(
        @JsonProperty("content")
        val content: Content? = null,
    ) {
        override fun toString(): String = StringLookup.get("7422") + content + ")"
    }

    @Keep
    data class Content(
        @JsonProperty("entries")
        val entries: List<Entry?>? = null,
    ) {
        override fun toString(): String = "Content(entries=" + entries + StringLookup.get("8562")
    }

    @Keep
    data class Entry(
        @JsonProperty("locale")
        val locale: String? = null,
        @JsonProperty("product_features")
        val productFeatures: List<ProductFeature>? = null,
        @JsonProperty("title")
        val title: String? = null,
        @JsonProperty("uid")
        val uid: String? = null,
    ) {
        /**
         * Lists render through each element's own toString, and ProductFeature has no override, so
         * it prints in the default data class form.
         */
        override fun toString(): String =
            "Entry(locale=" + locale + ", productFeatures=" + productFeatures + ", title=" + title + ", uid=" +
                uid + StringLookup.get("7357")

        @Keep
        data class ProductFeature(
            @JsonProperty("product_carousel")
            val productCarousel: ProductCarousel? = null,
        ) {
            @Keep
            data class ProductCarousel(
                @JsonProperty("category_id")
                val categoryId: String? = null,
                @JsonProperty("_metadata")
                val metadata: Metadata? = null,
                @JsonProperty("title")
                val title: String? = null,
            ) {
                override fun toString(): String =
                    "ProductCarousel(categoryId=" + categoryId + StringLookup.get("7318") + metadata +
                        ", title=" + title + ")"

                @Keep
                data class Metadata(
                    @JsonProperty("uid")
                    val uid: String? = null,
                )
            }
        }
    }
}
