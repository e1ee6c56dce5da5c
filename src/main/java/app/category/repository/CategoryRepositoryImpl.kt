package app.category.repository

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.convertValue
import app.resources.FindCategoryByIdQuery
import app.resources.FindCategoryPageByUrlQuery
import app.resources.R
import app.pricing.dynamic.SkuPriceRules
import app.cart.model.Brand
import app.cart.model.FilterProductOptions as FilterOptions
import app.network.constants.Result
import app.network.constants.Result.Failure
import app.network.constants.Result.Success
import app.cart.model.GalveviaProduct
import app.cart.model.ProductContent
import app.cart.model.ProductListingPage
import app.content.raw.RawCategoryPageContent
import app.content.raw.TrendingProductsBlock
import app.campaign.models.ProductListingImpressions
import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import dynamicprice.api.DynamicPriceApi
import com.example.mobile.app.data.repository.topproducts.TopProductsRepository
import addon.product.fields.CategoryFields
import app.resources.types.FieldRanges
import app.resources.types.PriceRange
import app.resources.types.ProductOptions
import app.resources.types.SortOrder
import ui.filter.withBrandFacetEntries
import app.support.AppFlavor
import app.support.ProductListingTracker
import app.support.awaitResponse
import app.support.getFirstValue
import app.support.orDefault
import app.support.toContent
import app.support.toProductContent
import app.strings.jbf6758ac
import java.text.DecimalFormat
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class CategoryRepositoryImpl : ProductApi, KoinComponent {

    private val topProductsRepository by inject<TopProductsRepository>()
    private val productPricingRepository by inject<DynamicPriceApi>()
    private val resources by inject<Resources>()
    private val apolloClient by inject<ApolloClient>()
    private val objectMapper by inject<ObjectMapper>()
    private val apptimizeRepository by inject<ApptimizeRepository>()

    /**
     * The environment is read once, at construction, and both category queries send it.
     */
    private val env: String = resources.getString(R.string.key_apollo_content_stack_environment)

    private val harryAndDavidRegex = Regex(jbf6758ac.k304859ae("8993"))

    /**
     * This returns only two values: the regex brand on a match, otherwise the default brand. It
     * sets the query's brand no matter what byBrand says.
     */
    private fun getBrand(url: String) = if (harryAndDavidRegex.containsMatchIn(url)) {
        BRAND_HARRY_AND_DAVID
    } else {
        BRAND_1800_FLOWERS
    }

    /**
     * The first matching substring wins, so a URL that contains several markers maps to the
     * earliest branch. Matching is case-sensitive, and a URL with no marker falls back to the
     * default brand.
     */
    private fun getBrandFromUrl(url: String) = when {
        url.contains(BRAND_URL_CHERYLS_COOKIES) -> "cherylscookies"
        url.contains(jbf6758ac.k304859ae("8994")) -> "sharisberries"
        url.contains(BRAND_URL_THE_POPCORN_FACTORY) -> BRAND_THE_POPCORN_FACTORY
        url.contains(BRAND_URL_SIMPLY_CHOCOLATES) -> jbf6758ac.k304859ae("8995")
        url.contains(BRAND_URL_WOLFERMANS_BAKERY) -> BRAND_WOLFERMANS_BAKERY
        url.contains(BRAND_URL_VITAL_CHOICE) -> BRAND_VITAL_CHOICE
        harryAndDavidRegex.containsMatchIn(url) -> jbf6758ac.k304859ae("8996")
        url.contains(BRAND_URL_PERSONALIZATION_MALL) -> BRAND_PERSONALIZATION_MALL
        url.contains("fruit-bouquets-400195536") -> BRAND_FRUIT_BOUQUETS
        url.contains(jbf6758ac.k304859ae("8997")) -> BRAND_THINGS_REMEMBERED
        else -> BRAND_1800_FLOWERS
    }

    /**
     * A null or unknown brand gives a null logo, so no URI is built.
     */
    private fun getBrandLogo(brand: String?) = when (brand) {
        BRAND_PERSONALIZATION_MALL -> R.drawable.ic_personalization_mall
        BRAND_WOLFERMANS_BAKERY -> R.drawable.ic_wolfermans_bakery
        BRAND_HARRY_AND_DAVID -> R.drawable.img_brand_harryanddavid
        jbf6758ac.k304859ae("8999") -> R.drawable.ic_shari_s_berries
        BRAND_THINGS_REMEMBERED -> R.drawable.ic_things_remembered
        BRAND_1800_FLOWERS -> R.drawable.ic_1800_flowers
        BRAND_THE_POPCORN_FACTORY -> R.drawable.ic_the_popcorn_factory
        BRAND_SIMPLY_CHOCOLATES -> R.drawable.ic_simply_chocolate
        jbf6758ac.k304859ae("8998") -> R.drawable.ic_vital_choice
        BRAND_FRUIT_BOUQUETS -> R.drawable.ic_fruit_bouquets
        "cherylscookies" -> R.drawable.ic_cheryl_s_cookies
        else -> null
    }

    override suspend fun getGalveviaItems(
        categoryId: String,
        brand: String,
        pageSize: Int,
        page: Int
    ): Result<List<GalveviaProduct>> = try {
        val galveviaItems = getGalveviaItemsImpl(categoryId, brand, pageSize, page)

        Success(galveviaItems)
    } catch (ex: Exception) {
        // Cancellation is rethrown so coroutine cancellation propagates instead of being reported
        // as a Failure.
        if (ex is CancellationException) throw ex

        // The Failure carries the query name so the log shows which request failed.
        Failure(ex, FIND_CATEGORY_BY_ID_QUERY).apply { logError("ErrorWhileDataParsing") }
    }

    private suspend fun getGalveviaItemsImpl(
        categoryId: String,
        brand: String,
        pageSize: Int,
        page: Int
    ): List<GalveviaProduct> {
        val products =
            getProductContentsImpl(categoryId = categoryId, brand = brand, pageSize = pageSize, page = page)

        return products.mapIndexed { index, product ->
            GalveviaProduct(
                product.id ?: jbf6758ac.k304859ae("9000"),
                product.title ?: jbf6758ac.k304859ae("9000"),
                product.description ?: jbf6758ac.k304859ae("9000"),
                product.imageUrl ?: jbf6758ac.k304859ae("9000"),
                DecimalFormat("#00").format(index + 1),
                product.deepLink ?: jbf6758ac.k304859ae("9000")
            )
        }
    }

    // Facets to leave out of the results, depending on the app flavor and experiment flags
    override fun getExcludeFacetsInput(isForSearchAPI: Boolean): Optional<List<String>> {
        // The celebration flavor sends exclusions only for the search API. The flowers flavor
        // always excludes at least the 1022 brand, so its list is never empty. Any other flavor
        // sends none.
        val listOfFacets = if (AppFlavor.isCelebrationApp()) {
            if (isForSearchAPI) listOf(
                "$PRODUCT_TYPE|$PRODUCT_TYPE_CLUB",
                "$PRODUCT_TYPE|$PRODUCT_TYPE_CUSTOM_ASSORTMENT",
                jbf6758ac.k304859ae("9004")
            ) else null
        } else if (AppFlavor.isFlowersApp()) {
            mutableListOf<String>().apply {
                add("$BRAND|$BRAND_PERSONALIZATION_UNIVERSE_1022")
                if (apptimizeRepository.isHideWineProducts()) {
                    add("$BRAND|" + Brand.HARRY_AND_DAVID.brandCode)
                }
                if (apptimizeRepository.isAgeVerificationEnabled()) {
                    add("age_verify_flag|true")
                }
                if (apptimizeRepository.isShowPersonalizationProduct()) {
                    add(EXCLUDE_FACETS_IS_PERSONALIZE_TRUE)
                }
                if (apptimizeRepository.isShowClubProductType()) {
                    add("$PRODUCT_TYPE|$PRODUCT_TYPE_CLUB")
                }
                if (apptimizeRepository.isShowCustomAssortmentProduct()) {
                    add("$PRODUCT_TYPE|$PRODUCT_TYPE_CUSTOM_ASSORTMENT")
                }
            }
        } else {
            null
        }

        // Absent leaves the field out of the GraphQL variables, while Present sends the list.
        return if (listOfFacets != null) Optional.Present(listOfFacets) else Optional.Absent
    }

    override suspend fun getPageByUrl(
        url: String,
        pageSize: Int,
        page: Int,
        orderBy: SortOrder?,
        zipCode: String?,
        byBrand: ProductApi.BrandFilter,
        filterProductOptions: FilterOptions?,
        locationType: String?,
        occasionCode: String?,
        isSubscription: Boolean?,
        screenName: String?
    ): Result<ProductListingPage> = withContext(Dispatchers.IO) {
        // The whole fetch runs inside the try, so any failure becomes a Failure except
        // cancellation.
        try {
            val pageResult = getPageByUrlImpl(
                url,
                pageSize,
                page,
                orderBy,
                zipCode,
                byBrand,
                filterProductOptions,
                locationType,
                occasionCode,
                isSubscription,
                screenName
            )
            Success(pageResult)
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex

            Failure(ex, FIND_CATEGORY_PAGE_BY_URL_QUERY).apply {
                logError(jbf6758ac.k304859ae("8836"))
            }
        }

    }

    private suspend fun getPageByUrlImpl(
        url: String,
        pageSize: Int,
        page: Int,
        orderBy: SortOrder?,
        zipCode: String?,
        byBrand: ProductApi.BrandFilter,
        filterOptions: FilterOptions?,
        locationType: String?,
        occasionCode: String?,
        isSubscription: Boolean?,
        screenName: String?
    ): ProductListingPage {
        // The brand here only chooses the logo. An explicit filter wins, otherwise the brand is
        // derived from the URL.
        val brand = if (byBrand is ProductApi.BrandFilter.Explicit) byBrand.brand else getBrandFromUrl(url)
        // The path gets one leading slash, so "gifts/x" becomes "/gifts/x" and "/gifts/x" is left
        // unchanged. The impressions breadcrumb strips it again.
        val path = if (url.startsWith('/')) url else '/' + url

        // With filter options present, their orderBy replaces the orderBy argument, and their
        // facets and price ranges are sent. Without them, the orderBy argument is used and no
        // facets or price ranges go out.
        val productOptions = filterOptions
            ?.let {
                ProductOptions(
                    page = Optional.Present(page),
                    pageSize = Optional.Present(pageSize),
                    facets = Optional.Present(it.facets),
                    excludeFacets = getExcludeFacetsInput(),
                    orderBy = Optional.Present(it.orderBy),
                    zipCode = Optional.Present(zipCode),
                    locationType = Optional.Present(locationType),
                    priceRangeFilter = getPriceRangeInput(it.priceRangeFilter)
                )
            } ?: ProductOptions(
            page = Optional.Present(page),
            pageSize = Optional.Present(pageSize),
            excludeFacets = getExcludeFacetsInput(),
            orderBy = Optional.Present(orderBy),
            zipCode = Optional.Present(zipCode),
            locationType = Optional.Present(locationType)
        )

        val query = FindCategoryPageByUrlQuery(
            brand = getBrand(url),
            environment = env,
            url = path,
            productOptions = Optional.Present(productOptions)
        )

        val response = apolloClient.query(query).awaitResponse()
        // A missing content map is converted from an empty map. Only the first entry is read, and
        // when there is none every text below falls back or stays null.
        val entry = objectMapper
            .convertValue<RawCategoryPageContent>(response.findCategoryPageByUrl?.content ?: emptyMap<String, Any>())
            .entries
            .firstOrNull()
        val linkedGroupInfo = entry?.categoryBlocks?.asSequence()
        // Picking up header from linked groups ; fallback to SEO meta data - page title.
        val header = linkedGroupInfo
            ?.flatMap(ImocGroupExtractor1)
            ?.firstOrNull { it.header.isNullOrBlank().not() }
            ?.header.orEmpty()
            .ifEmpty { entry?.seo?.pageTitle?.getFirstValue("|") }


        // Picking up title from SEO meta data - and fallback to Picking up Header (if exists)
        val title = entry?.seo?.pageTitle?.getFirstValue("|")
            .orEmpty()
            .ifEmpty {
                linkedGroupInfo
                    ?.flatMap(ImocGroupExtractor2)
                    ?.firstOrNull { it.header.isNullOrBlank().not() }
                    ?.header
            }

        // Picking up copy intro from linked groups ; fallback to SEO meta data - meta description.
        val copy = linkedGroupInfo
            ?.flatMap(ImocGroupExtractor3)
            ?.firstOrNull()
            ?.copy
            .orEmpty()
            .ifEmpty { entry?.seo?.metaDescription }
        val guidedNav = entry?.guidedNav?.showGuidedNav
        val disclaimer = linkedGroupInfo
            ?.firstOrNull { it.disclaimer?.copy?.isNotEmpty() == true }
            ?.disclaimer?.copy
        var backgroundImage: String? = null
        var breadcrumb: String? = null
        // The background image and breadcrumb are filled only in the flowers flavor; other flavors
        // leave both null. The legacy image takes priority over the banner's mobile image.
        if (AppFlavor.isFlowersApp()) {
            val imocResponse = linkedGroupInfo?.firstOrNull { it.genericBanner != null }
            val responseMobile =
                imocResponse?.genericBanner?.reference?.firstOrNull { it.reference != null }?.reference?.firstOrNull { it.imageMobile != null }?.imageMobile?.url
            val imageUrl = linkedGroupInfo?.flatMap(ImocGroupExtractor4)
                ?.firstOrNull { it.legacyImage.isNullOrBlank().not() }?.legacyImage
            // Each source gets its own prefix so the two kinds of image URL can be told apart
            // downstream.
            backgroundImage = if (!imageUrl.isNullOrEmpty()) {
                "${jbf6758ac.k304859ae("9001")}$imageUrl"
            } else if (!responseMobile.isNullOrEmpty()) {
                "imoc_image | $responseMobile"
            } else {
                null
            }
            breadcrumb = entry?.seo?.breadcrumb?.firstOrNull()?.href
        }

        val categoryFields = response.findCategoryPageByUrl
            ?.category
            ?.categoryFields
        // Prices are fetched once for the whole page and then looked up per product.
        val productPricingDetails = getProductPricingDetails(categoryFields?.products)

        val categoryListingPage = ProductContent(
            subContents = categoryFields
                ?.products
                ?.mapNotNull { product ->
                    product ?: return@mapNotNull null
                    // A product without productFields is skipped rather than shown empty.
                    product.productFields?.let { productFields ->
                        productFields.toProductContent(
                            getProductPricingDetail(productPricingDetails, product),
                            zipCode,
                            header,
                            url,
                            locationType,
                            occasionCode = occasionCode,
                            isSubscription = isSubscription
                        )
                    }
                }.orEmpty(),
            // Resource URI of the brand logo, unless the default brand is requested
            logoUrl = if (byBrand !is ProductApi.BrandFilter.DefaultBrand) {
                getBrandLogo(brand)
            } else {
                null
            }?.let { drawable ->
                Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(resources.getResourcePackageName(drawable))
                    .appendPath(resources.getResourceTypeName(drawable))
                    .appendPath(resources.getResourceEntryName(drawable))
                    .build().toString()

            },
            page = page,
            totalPages = categoryFields?.totalPages ?: -1,
            totalItems = categoryFields?.totalProducts ?: -1,
            disclaimerCopy = disclaimer
        )

        // Flavors other than flowers always show the brand section.
        val showBrandSectionInFilter = if (AppFlavor.isFlowersApp()) {
            apptimizeRepository.isShowBrandSectionInFilter()
        } else {
            true
        }
        val facets = categoryFields?.productFacets
            ?.mapNotNull { facets ->
                facets?.productFacetsFields?.toContent(showBrandSectionInFilter)
            }?.let { contents ->
                if (showBrandSectionInFilter) {
                    // Brand facet entries are merged in only when the brand section is shown.
                    contents.withBrandFacetEntries()
                } else {
                    contents
                }
            }.orEmpty()

        val listingPage = ProductListingPage(
            appBarTitle = header,
            headerTitle = title,
            headerDescription = copy,
            gridContent = categoryListingPage,
            filterFacets = facets,
            categoryId = categoryFields?.id,
            guideNav = guidedNav,
            headerImageUrl = backgroundImage,
            breadCrumbHref = breadcrumb

        )
        // Impressions are sent only for the "PLP" screen and only when the category reports more
        // than zero products. Every such fetch sends one event as a side effect, so refetching the
        // same page sends it again.
        if (categoryFields != null && (categoryFields.totalProducts ?: 0) > 0 && screenName == "PLP") {
            val breadCrumbPlp = path.removePrefix("/")
            val breadCrumbWithFilter =
                breadCrumbPlp.orDefault() + ProductListingTracker.getFilterPath(filterOptions).orEmpty()
            val titlePlp = categoryFields.id.orDefault()
            val categoryNamePlp = entry?.name?.getFirstValue("|").orDefault()
            val productListingImpressions = ProductListingImpressions(
                screenName = screenName,
                categoryId = titlePlp,
                categoryName = categoryNamePlp,
                categoryUrl = breadCrumbWithFilter,
                zipcode = zipCode,
                locationType = locationType.orDefault(),
                products = ProductListingTracker.getProductsForPLPAndSearch(
                    categoryFields.products,
                    page
                )
            )
            ProductListingTracker.callClickstreamEventForProductListingImpressions(
                productListingImpressions
            )
        }
        return listingPage
    }

    /**
     * The result is always Present. A null filter gives a null field name and an empty range list.
     */
    override fun getPriceRangeInput(priceRangeFilter: FilterOptions.PriceRangeFilter?): Optional<FieldRanges> {
        val priceRanges = ArrayList<PriceRange>()
        priceRangeFilter?.ranges?.forEach {
            priceRanges.add(PriceRange(from = Optional.Present(it.from.toDouble()), to = Optional.Present(it.to.toDouble())))
        }

        return Optional.Present(
            FieldRanges(
                fieldName = Optional.Present(priceRangeFilter?.fieldName),
                ranges = Optional.Present(priceRanges)
            )
        )
    }

    override suspend fun getProductItems(
        categoryId: String,
        brand: String,
        pageSize: Int,
        page: Int
    ): Result<List<ProductContent>> {
        return try {
            Success(getProductContentsImpl(categoryId = categoryId, brand = brand, pageSize = pageSize, page = page))
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex

            Failure(ex, FIND_CATEGORY_BY_ID_QUERY).apply { logError(jbf6758ac.k304859ae("9006")) }
        }
    }

    /**
     * The network and parsing work runs on the IO dispatcher, as in getPageByUrl.
     */
    override suspend fun getTopProducts(pageSize: Int, page: Int): List<ProductContent> = withContext(Dispatchers.IO) {
        getTopProductsImpl(pageSize, page)
    }

    private suspend fun getTopProductsImpl(pageSize: Int, page: Int): List<ProductContent> {
        // A failure here is logged and treated as a missing block. The query below still runs,
        // with an empty category id and title.
        val topProductsRespone: TrendingProductsBlock? = try {
            topProductsRepository.getTopProductsCategoryDetail()
        } catch (e: Exception) {
            if (e is CancellationException) throw e

            Failure(e, "GetHomepageContentQuery").logError("ErrorWhileDataParsing")
            null
        }

        // Any failure of the category query is logged and turned into an empty list, so callers
        // never see an error from this method.
        return try {
            Success(
                getProductContentsImpl(
                    categoryName = topProductsRespone?.title.orEmpty(),
                    categoryId = topProductsRespone?.categoryIdOrIdentifier.orEmpty(), brand = BRAND_1800_FLOWERS ,
                    pageSize = pageSize, page = page
                )
            )
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex

            Failure(ex, jbf6758ac.k304859ae("9003")).apply { logError("ErrorWhileDataParsing") }
        }
            .getOrNull().orEmpty()
    }

    private suspend fun getProductContentsImpl(
        categoryName: String? = null,
        categoryId: String,
        brand: String,
        pageSize: Int,
        page: Int
    ): List<ProductContent> {
        val query = FindCategoryByIdQuery(
            brand = brand,
            environment = env,
            id = categoryId,
            pageSize = pageSize,
            page = page
        )

        val response = apolloClient.query(query).awaitResponse()
        val categoryFields = response.findCategoryById?.categoryFields
        val productPricingDetails = getProductPricingDetails(categoryFields?.products)
        val productContent = categoryFields
            ?.products
            ?.mapNotNull { product ->
                product ?: return@mapNotNull null
                product.productFields?.let {
                    it.toProductContent(
                        getProductPricingDetail(productPricingDetails, product),
                        title = categoryName, categoryId = categoryId
                    )
                }
            }

        return productContent.orEmpty()
    }

    /**
     * This yields null when the flag is off, when no product has a non-blank id, when the lookup
     * fails, or when it returns an empty map. Every product then gets null pricing.
     */
    private suspend fun getProductPricingDetails(products: List<CategoryFields.CategoryProduct?>?) =
        if (apptimizeRepository.isShowDynamicPricingForProduct()) {
            products?.mapNotNull {
                it?.productFields?.id?.takeIf { id -> id.isNotBlank() }
            }?.takeIf { it.isNotEmpty() }?.let {
                productPricingRepository.getDynamicPriceListing(it).getOrNull()?.takeIf { priceList ->
                    priceList.isNotEmpty()
                }
            }
        } else {
            null
        }

    /**
     * This returns null when the flag is off or when the product's id has no entry in the map.
     */
    private fun getProductPricingDetail(
        productPricingDetails: Map<String, SkuPriceRules>?,
        queriedProduct: CategoryFields.CategoryProduct
    ) = if (apptimizeRepository.isShowDynamicPricingForProduct()) {
        productPricingDetails?.get(queriedProduct.productFields.id)
    } else {
        null
    }

    companion object {
        const val FIND_CATEGORY_BY_ID_QUERY = "FindCategoryByIdQuery"
        const val FIND_CATEGORY_PAGE_BY_URL_QUERY = "FindCategoryPageByUrlQuery"

        @JvmField
        val GET_HOME_PAGE_CONTENT_QUERY: String = jbf6758ac.k304859ae("8992")

        const val BRAND = "brand"
        const val BRAND_1800_FLOWERS = "1800flowers"
        const val BRAND_FRUIT_BOUQUETS = "fruitbouquets"
        const val BRAND_HARRY_AND_DAVID = "harryanddavid"
        const val BRAND_PERSONALIZATION_MALL = "personalizationmall"
        const val BRAND_SIMPLY_CHOCOLATES = "simplychocolates"
        const val BRAND_THE_POPCORN_FACTORY = "thepopcornfactory"
        const val BRAND_THINGS_REMEMBERED = "thingsremembered"
        const val BRAND_URL_CHERYLS_COOKIES = "h/cheryls-cookie-collection"
        const val BRAND_URL_PERSONALIZATION_MALL = "personalization-mall"
        const val BRAND_URL_SHARIS_BERRIES = "Chocolate-Covered-Strawberries-10431"
        const val BRAND_URL_SIMPLY_CHOCOLATES = "chocolatesandcandy"
        const val BRAND_URL_THE_POPCORN_FACTORY = "the-popcorn-factory"
        const val BRAND_URL_VITAL_CHOICE = "h/vital-choice-wild-seafood"
        const val BRAND_URL_WOLFERMANS_BAKERY = "wolfermans"
        const val BRAND_VITAL_CHOICE = "vitalchoice"
        const val BRAND_WOLFERMANS_BAKERY = "wolfermansbakery"
        const val BRAND_PERSONALIZATION_UNIVERSE_1022 = "1022"
        const val PRODUCT_TYPE = "product_type"
        const val PRODUCT_TYPE_CLUB = "CLUB"
        const val PRODUCT_TYPE_CUSTOM_ASSORTMENT = "CUSTOM_ASSORTMENT"
        const val EXCLUDE_FACETS_IS_PERSONALIZE_TRUE = "is_personalizable|true"
        const val EXCLUDE_FACETS_PASSPORT_ELIGIBLE = "passport_eligible|N"

        @JvmField
        val EXCLUDE_FACETS_AGE_VERIFY_FLAG_TRUE: String = jbf6758ac.k304859ae("8991")

        @JvmField
        val BRAND_CHERYLS_COOKIES: String = jbf6758ac.k304859ae("8987")

        @JvmField
        val BRAND_SHARIS_BERRIES: String = jbf6758ac.k304859ae("8988")

        @JvmField
        val BRAND_URL_FRUIT_BOUQUETS: String = jbf6758ac.k304859ae("8989")

        @JvmField
        val BRAND_URL_THINGS_REMEMBERED: String = jbf6758ac.k304859ae("8990")
    }
}
