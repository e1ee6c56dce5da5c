/*
 * Holds a shop page's JSON, as Jackson binds it, in nested raw classes and turns each part into
 * display models. Data runs from entries to menu blocks, and each block carries optional menu
 * groups, product links and an FAQ section. Each of these has its own toContent, which converts
 * its child lists in order into subContents or faqs, giving a tree of ProductContent or a
 * FaqSection. Group and product nodes are tagged with category names from AddonCategory. The
 * callers choose which of a block's parts to convert.
 */
package app.content.raw

import android.os.Parcelable
import androidx.annotation.Keep
import app.cart.model.AddonCategory
import app.cart.model.FaqSection
import app.cart.model.ProductContent
import app.support.orDefault
import app.support.removeOnDemandEndpoint
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize
import text.pool.StringPool

/**
 * Keep stops code shrinking from stripping or renaming these classes. Jackson matches their
 * property names against JSON keys unless JsonProperty overrides a name. A missing entries key
 * leaves the null default.
 */
@Keep
data class RawShopPageContent(
    val entries: List<RawPageEntry>? = null
) {

    /**
     * The string ends with a StringPool lookup rather than a literal, so its ending depends on
     * what that pool returns.
     */
    override fun toString(): String = "RawShopPageContent(entries=$entries" + StringPool.get("9082")

    @Keep
    data class RawPageEntry(
        @JsonProperty("menu_blocks") val menuBlocks: List<RawMenuBlock>? = null
    ) {

        override fun toString(): String = "Entry(menuBlocks=$menuBlocks)"

        @Keep
        data class RawMenuBlock(
            @JsonProperty("menu_groups") val menuGroups: RawMenuGroups? = null,
            @JsonProperty("product_links") val productLinks: RawProductLinks? = null,
            @JsonProperty("faq") val faq: RawFaqSection? = null
        ) {

            override fun toString(): String =
                StringPool.get("9066") + "$menuGroups, productLinks=$productLinks, faq=$faq)"

            @Keep
            data class RawMenuGroups(
                @JsonProperty("main_link") val mainLink: RawMainLink? = null,
                @JsonProperty("menu_item") val menuItem: List<RawMenuItem> = emptyList(),
                val title: String? = null
            ) {

                @Keep
                data class RawMainLink(
                    val title: String? = null
                ) {

                    override fun toString(): String = "MainLink(title=$title" + StringPool.get("8972")
                }

                @Keep
                data class RawMenuItem(
                    val link: RawLink? = null,
                    val icon: RawIcon? = null
                ) {

                    @Keep
                    data class RawIcon(
                        val url: String? = null
                    ) {

                        override fun toString(): String = "Icon(url=$url)"
                    }

                    /**
                     * Builds a leaf ProductContent in which each field is null when its source
                     * object is missing. The deep link comes from buildUrl with its default
                     * arguments, while the product-links title passes shouldBeResolved = true.
                     */
                    fun toContent(): ProductContent {
                        return ProductContent(
                            imageUrl = icon?.url,
                            title = link?.title,
                            deepLink = link?.buildUrl()
                        )
                    }

                    override fun toString(): String = "MenuItem(link=$link" + StringPool.get("8984") + "$icon)"
                }

                /**
                 * The node's title comes from mainLink, not from this group's own title field, so
                 * a missing mainLink gives a null title. A missing menu_item key keeps the empty
                 * default, which gives empty subContents.
                 */
                fun toContent(): ProductContent {
                    return ProductContent(
                        title = mainLink?.title,
                        categoryName = AddonCategory.SHOP_COLLECTION_IN_18F.categoryName,
                        subContents = menuItem.map { it.toContent() }
                    )
                }

                override fun toString(): String = "MenuGroups(mainLink=$mainLink, menuItem=$menuItem, title=$title)"
            }

            @Keep
            data class RawProductLinks(
                val title: RawLink,
                val products: List<RawProduct>
            ) {

                @Keep
                data class RawProduct(
                    val link: RawLink?,
                    val description: String,
                    val image: RawImageData,
                    val price: Double
                ) {

                    /**
                     * Example: a price of 25.0 gives subscriptionPrice "From $25.0", because the
                     * Double is inserted in its default string form. A null link gives a null
                     * title and passes an empty string to removeOnDemandEndpoint.
                     */
                    fun toContent(): ProductContent {
                        val cta = link
                        return ProductContent(
                            imageUrl = image.url,
                            title = cta?.title,
                            description = description,
                            deepLink = (cta?.href ?: "").removeOnDemandEndpoint(shouldBeResolved = true),
                            categoryName = AddonCategory.SHOP_SUBSCRIPTION_18F.categoryName,
                            subscriptionPrice = "From \$${price}"
                        )
                    }

                    override fun toString(): String =
                        "Product(link=$link" + StringPool.get("9042") + "$description, image=$image, price=$price)"
                }

                /**
                 * The apply block writes back into the title object itself. The fallback href
                 * stays on it after this call, so later reads, toString and repeat calls all see
                 * it. Products convert in list order.
                 */
                fun toContent(): ProductContent {
                    // Falls back to the subscriptions path when the title link has no href
                    title.apply {
                        href = href.orDefault("/subscriptions-flowers")
                    }
                    return ProductContent(
                        title = title.title,
                        deepLink = title.buildUrl(shouldBeResolved = true),
                        subContents = products.map { it.toContent() }
                    )
                }

                override fun toString(): String = "ProductLinks(title=$title, products=$products)"
            }

            /**
             * Parcelize makes this class and its items Parcelable, so a section can go into a
             * Bundle or Intent. Both fields are non-null, with no defaults.
             */
            @Parcelize
            data class RawFaqSection(
                val title: String,
                val faqs: List<RawFaqItem>
            ) : Parcelable {

                @Parcelize
                data class RawFaqItem(
                    val question: String,
                    val answer: String
                ) : Parcelable {

                    fun toContent(): FaqSection.FaqItem {
                        return FaqSection.FaqItem(question, answer)
                    }

                    override fun toString(): String = "FAQSRawContent(question=$question, answer=$answer)"
                }

                /**
                 * Each item maps one-to-one, in list order, to a FaqSection.FaqItem. An empty faqs
                 * list gives an empty list in the result.
                 */
                fun toContent(): FaqSection {
                    return FaqSection(
                        title = title,
                        faqs = faqs.map { it.toContent() }
                    )
                }

                override fun toString(): String = "FAQRawContent(title=$title, faqs=$faqs)"
            }
        }
    }
}
