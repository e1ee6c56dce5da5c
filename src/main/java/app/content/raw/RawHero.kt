/*
 * Turns raw hero banner fields into a ProductContent through toContent. It picks the deep link
 * from the caller's web-view flag, the app flavor and the button text. A link ending in .mp4 is
 * treated as a video. The Flowers flavor also gets a HeroBannerDetail.
 */
package app.content.raw

import androidx.annotation.Keep
import app.cart.model.ProductContent
import app.herobanner.HeroBannerDetail
import app.support.AppFlavor
import app.support.removeLineBreaks
import app.support.productDeepLink
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class RawHero(
    val headline: String? = null,
    @JsonProperty("_metadata") val metadata: ItemMetadata? = null,
    val markdown: String? = null,
    val heroLink: RawLink? = null,
    val heroButtonText: String? = null,
    val heroImage: RawImageData? = null
) {
    fun toContent(isWebViewDeepLink: Boolean = false): ProductContent {
        val headline = headline?.removeLineBreaks()

        // A missing link or href counts as not a video, and the match is case-sensitive, so only a
        // lowercase .mp4 suffix qualifies.
        val heroVideo = heroLink?.href?.endsWith(".mp4") ?: false
        val buttonText = heroButtonText

        // The web-view flag takes priority over the flavor and button text checks.
        val deepLink = if (isWebViewDeepLink) {
            heroLink?.toWebViewDeepLink(headline)
        } else {

            // In the Flowers app a non-empty button text is turned into the link itself.
            if (!buttonText.isNullOrEmpty() && AppFlavor.isFlowersApp()) {
                buttonText?.productDeepLink()
            } else {
                heroLink?.buildProductUrl()
            }
        }

        // videoUrl is an empty string, not null, when the link is not a video.
        val productContent = ProductContent(
            imageUrl = heroImage?.url,
            title = headline,
            description = markdown,
            ctaLabel = buttonText?.takeIf { it.isNotEmpty() },
            deepLink = deepLink,
            videoUrl = if (heroVideo) heroLink?.href else "",
        )

        // The detail's second field is the button text when it is non-empty, otherwise the link
        // href, otherwise an empty string.
        return if (AppFlavor.isFlowersApp()) {
            productContent.copy(
                heroBannerDetail = HeroBannerDetail(
                    heroLink?.title.orEmpty(),
                    buttonText?.takeIf { it.isNotEmpty() } ?: heroLink?.href.orEmpty(),
                    heroImage?.filename.orEmpty()
                )
            )
        } else {
            productContent
        }
    }
}
