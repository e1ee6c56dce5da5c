/*
 * Builds the ideas page as an ordered list of content sections from a content query, caching the
 * result in two state flows. getIdeas wraps getIdeasImpl, which fetches the raw entry, converts it
 * with the injected ObjectMapper, and walks its blocks in order. Each block's kind and position
 * decide which section it becomes. Live shopping entries are then spliced in, and both flows are
 * updated as a side effect of the fetch.
 */
package app.ideas

import android.content.res.Resources
import android.net.Uri
import app.cart.model.ContentSection
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import app.content.raw.PageContent
import app.content.raw.TrendingProductsBlock
import app.content.raw.toContent
import app.cyromex.CyroMexRepository
import app.network.constants.Result as ApiResult
import app.resources.GetIdeasPageContentQuery
import app.resources.R
import app.strings.StringLookup
import app.support.awaitData
import app.support.toContent
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.apollographql.apollo3.ApolloClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IdeasPageContentRepositoryImpl: IdeasRepository, KoinComponent {
    private val resources: Resources by inject()
    private val apolloClient: ApolloClient by inject()
    private val objectMapper: ObjectMapper by inject()
    private val cyroMexRepository: CyroMexRepository by inject()
    /**
     * Read once when the instance is created, so injected Resources must be resolvable at
     * construction.
     */
    private val env: String = resources.getString(R.string.key_apollo_content_stack_environment)

    /**
     * Replaced wholesale on each successful fetch; an exception keeps the previous list.
     */
    private val _ideasPageBlocks = MutableStateFlow<List<ContentSection>>(emptyList())
    override val ideasPageBlocks: StateFlow<List<ContentSection>> = _ideasPageBlocks

    /**
     * Set only when a hero block is followed by a trending products block, so it keeps an earlier
     * value otherwise.
     */
    private var _trendingProductData = MutableStateFlow<ProductContent?>(null)
    override val trendingProductData: StateFlow<ProductContent?> = _trendingProductData

    override suspend fun getIdeas(): ApiResult<List<ContentSection>> {
        val tag = GET_IDEAS_CONTENT_QUERY
        return try {
            val result = getIdeasImpl()
            ApiResult.Success(result)
        } catch (e: Exception) {
            // Cancellation is rethrown so the caller's coroutine still stops, while any other
            // exception, including parsing errors and the non-null assertion below, becomes a
            // Failure tagged with the query name.
            when (e) {
                is CancellationException -> throw e
                else -> ApiResult.Failure(e, tag)
            }.also {
                it.logError("ErrorWhileDataParsing")
            }
        }
    }

    private suspend fun getIdeasImpl(): List<ContentSection> {
        val data = apolloClient.query(GetIdeasPageContentQuery(env)).awaitData()
        // A missing entry or content throws here, which getIdeas reports as a Failure.
        val rawJson = data.findContentByUID?.content!!
        val rawContent: PageContent = objectMapper.convertValue(
            rawJson, object : TypeReference<PageContent>() {}
        )
        // A mutable queue, since the hero branch may consume the following block as well as the
        // head.
        var homeBlocks = rawContent.entry?.homeBlocks.orEmpty().toMutableList()
        val resultBlocks = mutableListOf<ContentSection>()

        // Carousel blocks are placed by position: for blocks [carousel, carousel, hero, trending,
        // carousel, carousel] the result is header, featured, banner (trending consumed), grid,
        // then a spacer for the final carousel. Blocks with no carousel, hero or reviews are
        // dropped.
        while (true) {
            val head = homeBlocks.removeFirstOrNull() ?: break
            if (head.categoryCarousels != null) {
                if (resultBlocks.isEmpty()) {
                    // Set header content
                    val headerContent =
                        head.categoryCarousels
                            .toContent(isArticle = true)
                            .copy(deepLink = buildBlogsUrl())
                    resultBlocks += ContentSection.ContentLandingHeader(headerContent)
                } else if (resultBlocks.size == 1) {
                    // Featured content
                    val featuredContent = head.categoryCarousels.toContent(isArticle = true)
                    // first() throws on an empty subContents list, which ends the fetch with a
                    // Failure.
                    resultBlocks +=
                        ContentSection.FeaturedContent(
                            featuredContent.title, featuredContent.description,
                            featuredContent.subContents.first()
                        )
                } else if (homeBlocks.isEmpty()) {
                    // Empty block
                    resultBlocks += ContentSection.SpaceBreaker()
                } else {
                    // Normal feed articles
                    resultBlocks +=
                        ContentSection.GridSection(
                            content = head.categoryCarousels.toContent(isArticle = true),
                            variation = ContentVariation.ARTICLE_SMALL,
                            color = R.color.beige
                        )
                }
            } else if (head.hero != null) {
                // Galvevia preview
                val interactive = homeBlocks.firstOrNull()?.trendingProducts
                    // Removes the trending block only when it is present, so it is not processed
                    // again as its own head.
                    interactive?.let { homeBlocks.removeFirstOrNull() }
                val galveviaId = interactive?.categoryIdOrIdentifier
                val galveviaProductsCount = interactive?.numberOfProductsToShow
                val galveviaUrl = Uri.Builder().apply {
                    appendPath("interactive_galvevia")
                    appendPath(galveviaId.toString())
                    // The product count and the id are written with toString, so absent values
                    // still yield a path and parameter.
                    appendQueryParameter(
                        StringLookup.lookupStringFlagged("9241"),
                        galveviaProductsCount.toString()
                    )
                }.build().toString()
                val galveviaHeroContent = head.hero.toContent().copy(
                    deepLink = galveviaUrl
                )

                // Published while the loop runs, before the page list itself is emitted.
                interactive?.let {
                    _trendingProductData.value = it.toContent()
                }
                resultBlocks += ContentSection.ContentBanner(galveviaHeroContent)

            } else if (head.reviews != null) {
                resultBlocks += ContentSection.TestimonialExchange(head.reviews.toContent())
            }
        }
        // Insert live shopping events after the first banner, or at the top if there is none
        val cyroMexEntries = cyroMexRepository.getCyroMexEntries().getOrNull()
        // Either -1 or the first banner's index, so index + 1 below is a valid insertion point in
        // both cases.
        val index = resultBlocks.indexOfFirst { it is ContentSection.ContentBanner }
        // Live shopping block
        if (cyroMexEntries != null) {
            // sortedByDescending on a Boolean puts hero entries first and keeps the order of the
            // rest; filterNotNull drops null entries and nulls from the conversion.
            val content = ProductContent(
                title = resources.getString(R.string.label_latest_live_shopping),
                description = resources.getString(R.string.label_live_shopping_description),
                subContents =
                    cyroMexEntries
                        .sortedByDescending { it?.heroDisplay == true }
                        .map { it?.toContent() }
                        .filterNotNull()
            )
            // With the blocks above, the banner is at 2, so the panel goes to 3; if the entries
            // call fails, getOrNull gives null and no panel is added.
            resultBlocks.add(index + 1, ContentSection.ContentPanel(content))
        }
        // Emitted only after the whole list, including the panel, is built.
        _ideasPageBlocks.value = resultBlocks
        return resultBlocks
    }

    /**
     * The header deep link points at the blogs address from resources.
     */
    private fun buildBlogsUrl(): String =
        Uri.Builder().apply {
            appendPath(StringLookup.lookupStringFlagged("9240"))
            appendQueryParameter("url", resources.getString(R.string.links_blogs_url))
        }.build().toString()

    /**
     * Local mapping for the trending block: the button text becomes the description and the button
     * link gives the label and target.
     */
    private fun TrendingProductsBlock.toContent(): ProductContent = ProductContent(
        title = title,
        description = buttonText,
        ctaLabel = buttonLink?.title,
        deepLink = buttonLink?.href
    )

    companion object {
        // Used as the tag on Failure results.
        private const val GET_IDEAS_CONTENT_QUERY = "GetIdeasPageContentQuery"
    }
}
