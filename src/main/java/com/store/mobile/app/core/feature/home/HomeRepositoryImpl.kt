package com.store.mobile.app.core.feature.home

import android.content.res.Resources
import addon.product.fields.Product
import app.cart.model.ContentSection
import app.cart.model.ContentVariation
import app.cart.model.HomeBlockType
import app.cart.model.Price2
import app.cart.model.ProductContent
import app.cart.model.ProductDeliveryType
import app.content.raw.HomeLayout
import app.content.raw.RawHomepageContent
import app.content.raw.TrendingProductsBlock
import app.home.HomeRepository
import app.network.constants.Result as ApiResult
import app.resources.GetHomepageContentFlowersQuery
import app.resources.R
import app.support.awaitData
import app.support.getContentStackImageUrl
import app.support.productDeepLink
import com.apollographql.apollo3.ApolloClient
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The home page from the content service: the brand's home entry (findHomePage), each of its
 * blocks as a content section in the entry's order, and the products of its trending blocks from
 * the categories that come with the entry. The last sections loaded stay in [homeBlocks], where the
 * home page's modules find their own.
 */
class HomeRepositoryImpl : HomeRepository, KoinComponent {
    private val resources: Resources by inject()
    private val apolloClient: ApolloClient by inject()
    private val objectMapper: ObjectMapper by inject()
    private val env: String = resources.getString(R.string.key_apollo_content_stack_environment)

    private val _homeBlocks = MutableStateFlow<List<ContentSection>>(emptyList())
    override val homeBlocks: StateFlow<List<ContentSection>> = _homeBlocks

    private val _productCarouselBlock =
        MutableStateFlow(ContentSection.VariantColorBlock(ProductContent(), ContentVariation.PRODUCT))
    override val productCarouselBlock: StateFlow<ContentSection.VariantColorBlock> = _productCarouselBlock

    override suspend fun getHome(): ApiResult<List<ContentSection>> = withContext(Dispatchers.IO) {
        ApiResult(GET_HOMEPAGE_CONTENT_QUERY) {
            val sections = loadHomePage().let { (blocks, products) -> blocks.flatMap { it.toSections(products) } }
            _homeBlocks.value = sections
            sections
        }
    }

    override suspend fun getHomeBlocks(): List<HomeLayout> = withContext(Dispatchers.IO) { loadHomePage().first }

    /** The home page's first trending carousel, which [productCarouselBlock] then holds. */
    override suspend fun getProductCarousel(): ApiResult<ContentSection.VariantColorBlock> = withContext(Dispatchers.IO) {
        ApiResult(GET_HOMEPAGE_CONTENT_QUERY) {
            val (blocks, products) = loadHomePage()
            blocks.firstNotNullOf { it.trendingProducts }.toSection(products).also { _productCarouselBlock.value = it }
        }
    }

    /**
     * The home entry's blocks and the products of each category that comes with them. A reply
     * without a home page or an entry throws a NullPointerException or NoSuchElementException.
     */
    private suspend fun loadHomePage(): Pair<List<HomeLayout>, Map<String?, List<Product>>> {
        val homePage = apolloClient.query(GetHomepageContentFlowersQuery(BRAND, env, VIEWPORT)).awaitData().findHomePage!!
        val entry = objectMapper.convertValue(homePage.content!!, RawHomepageContent::class.java).entries!!.first()
        val products = homePage.categories.orEmpty().filterNotNull().associate { category ->
            category.categoryFieldsHomePage.id to category.categoryFieldsHomePage.products.orEmpty().mapNotNull { it?.productFields }
        }
        return entry.homeBlocks to products
    }

    companion object {
        private const val GET_HOMEPAGE_CONTENT_QUERY = "GetHomepageContentFlowersQuery"
        private const val BRAND = "examplebrand"
        private const val VIEWPORT = "apps"
    }
}

/** A page block as the sections that its modules show; a trending block takes its category's products. */
internal fun HomeLayout.toSections(products: Map<String?, List<Product>>): List<ContentSection> = listOfNotNull(
    mobileTiles?.let { ContentSection.QuickLinks(it.toContent()) },
    hero?.let { ContentSection.ContentNote(it.toContent()) },
    categoryTiles?.let { ContentSection.GridSection(it.toContent().copy(title = it.title), ContentVariation.CATEGORY) },
    categoryCarousels?.let { ContentSection.VariantColorBlock(it.toContent(), ContentVariation.CATEGORY) },
    trendingProducts?.toSection(products),
    reviews?.let { ContentSection.TestimonialExchange(it.toContent()) },
    giftFinder?.giftFinderReference?.firstOrNull()?.let { reference ->
        reference.giftFinderBlocks?.firstNotNullOfOrNull { it.occasion }
            ?.let { ContentSection.GiftFinder(it.toContent(reference.image?.imageUrl)) }
    },
) + categoryCarouselSilos?.reference.orEmpty().map {
    ContentSection.CarouselSilo(it.toContent(), ContentVariation.CATEGORY_SILO)
}

/** The block's heading and link over the first products of its category, as a product carousel. */
internal fun TrendingProductsBlock.toSection(products: Map<String?, List<Product>>) = ContentSection.VariantColorBlock(
    ProductContent(
        title = title,
        description = description,
        ctaLabel = buttonText,
        deepLink = buttonLink?.buildProductUrl(),
        subContents = products[categoryIdOrIdentifier].orEmpty().take(numberOfProductsToShow).map { it.toContent() },
    ),
    ContentVariation.PRODUCT,
)

internal fun Product.toContent() = ProductContent(
    id = id,
    imageUrl = image?.productImageFields?.let { getContentStackImageUrl(it.path, it.name) },
    title = name,
    subtitle = brand,
    description = shortDescription,
    deepLink = seo?.seoFields?.url?.productDeepLink(),
    pricing = Price2.fromSkuPrices(
        skuPriceRange?.skuPriceRangeFields?.retail?.mapNotNull { it?.priceFields?.value },
        skuPriceRange?.skuPriceRangeFields?.sale?.mapNotNull { it?.priceFields?.value },
    ),
    productDeliveryType = ProductDeliveryType.getProductDeliveryType(availability?.productDeliveryType),
    earliestDefaultShipDate = availability?.earliestDefaultShipDate,
    earliestShipDate = availability?.earliestShipDate,
    deliveryMessage = availability?.deliveryMessage,
    brandId = brandId,
    isPassportEligible = isPassportEligible,
    blockType = HomeBlockType.HOME_TRENDING.blockType,
)
