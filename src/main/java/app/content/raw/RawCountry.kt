/*
 * Maps a country entry read from JSON into a ProductContent filed under the international
 * collection category. The entry's link, image, name and ISO codes go along with it.
 */
package app.content.raw

import app.cart.model.AddonCategory
import app.cart.model.ProductContent
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonProperty

data class RawCountry(
    @JsonProperty("name")
    val name: String? = null,

    @JsonProperty("url")
    val url: RawLink? = RawLink(),

    @JsonProperty("iso_code_2")
    val isoCode2: String? = null,

    @JsonProperty("iso_code_3")
    val isoCode3: String? = null,

    @JsonProperty("image")
    val image: RawImageData? = null,

    ) {
    fun toContent(): ProductContent {
        // url defaults to an empty RawLink, so a missing url key still reaches href; only an
        // explicit JSON null skips it.
        val desktopUrl = url?.href
        val imageUrl = image?.url
        // The resolved form of the link becomes the deep link, while the plain href is kept as the
        // category URL.
        val deepLinkUrl: String? = url?.buildUrl(shouldBeResolved = true)
        return ProductContent(
            categoryName = AddonCategory.INTERNATIONAL_COLLECTION_18F.categoryName,
            imageUrl = imageUrl,
            title = name,
            categoryURL = desktopUrl,
            isoCode2 = isoCode2,
            isoCode3 = isoCode3,
            deepLink = deepLinkUrl,
        )
    }

    /**
     * Puts the fields between two strings fetched from StringLookup rather than literal text.
     */
    override fun toString(): String { return StringLookup.lookup("8774") + name + ", url=" + url + ", isoCode2=" + isoCode2 + ", isoCode3=" +
            isoCode3 + ", image=" + image + StringLookup.lookup("8775") }}
