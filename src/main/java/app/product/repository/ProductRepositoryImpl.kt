/*
 * Serves product pages, brand messaging, popups, SKU URLs and wine age checks, mostly through
 * GraphQL queries whose results are turned into app models by Jackson's convertValue. Brand
 * messaging is kept in one shared map, productBrandContentDetailMap. getProductContent fills it,
 * from the network first and from a bundled asset file if that fails.
 * getProductBrandContentMessageDetail and getProductExtraChargeLabel only read that map, so they
 * give empty results until getProductContent has run. Product pages and SKU URLs are kept in small
 * in-memory maps with no eviction. Age verification uses the REST CartService instead of GraphQL.
 */
package app.product.repository

import android.content.res.Resources

import androidx.collection.ArrayMap

import com.apollographql.apollo3.ApolloClient

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

import app.resources.FindContentCAProductMessagingQuery as ContentEntryQuery
import app.resources.PopupContentQuery
import app.resources.graphql.product.ProductPageByPartNumberQuery
import shop.data.remote.graphql.ProductPageByUrlQuery
import app.resources.R
import app.resources.FindProductUrlFromSkuQuery as SkuByPartNumbersQuery
import app.resources.GetWineDisclaimerDetailsQuery as WineDisclaimerQuery
import app.pricing.message.ProductMessagingContentDetail as ProductContentDetail
import app.pricing.message.ProductPricingMessageDetail
import app.apollo.logging.errors.ApiErrorsException as GraphQlErrorsException
import app.network.constants.Result as ResultWrapper
import com.shop.mobile.app.data.model.AgeVerificationRequest
import app.cart.model.Brand as ContentType
import app.cart.model.ProductComponent as CyoGroup
import app.cart.model.AddToCartRequest as CyoSelection
import app.cart.model.ProductDeliveryType
import app.cart.model.ProductPage
import app.cart.model.PersonalizeProductPage as ProductPageByPartNumber
import app.cart.model.ContentResponse as ProductPopupContent
import app.cart.model.WineDisclaimerDetails as WineDisclaimer
import app.cart.model.Addon
import product.delivery.details.ProductBrandContentDetails
import product.delivery.details.ProductBrandEntries as ProductContentEntries
import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import app.api.CartService
import app.support.awaitData
import app.support.parseErrorBody
import app.support.readAssetText

import app.strings.jbf6758ac

import java.time.LocalDate

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.HttpException

@Suppress("TooManyFunctions")
internal class ProductRepositoryImpl : ProductApi, KoinComponent {

    private val resources: Resources by inject()
    private val apolloClient: ApolloClient by inject()
    private val objectMapper: ObjectMapper by inject()
    private val cartService: CartService by inject()
    private val apptimizeRepository: ApptimizeRepository by inject()

    /**
     * Reading this in the initializer forces the lazy Koin injection of resources at construction
     * time, so Koin must already be started when this class is created.
     */
    private val env = resources.getString(R.string.key_apollo_content_stack_environment)

    /**
     * The three caches are keyed by brand, by normalized product URL and by SKU; entries stay for
     * the life of this instance.
     */
    private val wineDisclaimerCache = ArrayMap<String, WineDisclaimer>(4)
    private val productCache = ArrayMap<String, ProductPage>(4)
    private val skuUrlCache = ArrayMap<String, String>(8)

    /**
     * Shared brand-messaging map keyed by brand id; only getProductBrandContentDetailMap writes
     * it, by replacing its whole contents.
     */
    private val productBrandContentDetailMap = mutableMapOf<String, ProductContentDetail>()

    /**
     * Any parse or read error is printed and turned into null, so callers see a missing asset as
     * no content rather than as an exception.
     */
    private fun loadBrandContentFromAssets(): Map<String, ProductContentDetail>? = try {
        val assetManager = resources.assets
        val sCaProductMessaging = assetManager.readAssetText("content/ca_product_messaging.json")
        val json = objectMapper.readValue(sCaProductMessaging, ProductBrandContentDetails::class.java)
        getProductBrandContentDetailMap(json)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Returns null for a blank brand, a null delivery type, an empty map or an unknown brand; only
     * FPT and GPT map to a message detail.
     */
    override suspend fun getProductBrandContentMessageDetail(
        brandCode: String?,
        productDeliveryType: ProductDeliveryType?
    ): ProductPricingMessageDetail? =
        if (brandCode.isNullOrBlank() || productDeliveryType == null || productBrandContentDetailMap.isEmpty()) {
            null
        } else {
            val specificBrandContent = productBrandContentDetailMap[brandCode]
            specificBrandContent?.let {
                when (productDeliveryType) {
                    ProductDeliveryType.FPT -> it.fptProductPricingMessageDetail
                    ProductDeliveryType.GPT -> it.standardProductPricingMessageDetail
                    else -> null
                }
            }
        }

    /**
     * Serves the shared map if it is already filled; otherwise tries the query and falls back to
     * the bundled asset, so a network failure is logged but can still end in Success.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun getProductContent(): ResultWrapper<Map<String, ProductContentDetail>?> =
        withContext(Dispatchers.IO) {
            val errorType = jbf6758ac.k304859ae("8979")
            if (productBrandContentDetailMap.isNotEmpty()) {
                return@withContext ResultWrapper.Success(productBrandContentDetailMap)
            }
            val apiResult: ResultWrapper<Map<String, ProductContentDetail>?> = try {
                val productContentDetails = getProductContentCopyImpl()
                ResultWrapper.Success(productContentDetails)
            } catch (error: Exception) {
                // Cancellation is rethrown so coroutine cancellation is not reported as a Failure;
                // the same pattern is repeated in the other Result wrappers below.
                if (error is CancellationException) {
                    throw error
                } else {
                    ResultWrapper.Failure(error, "GetGAProductMessagingDetailsQuery")
                        .also { it.logError(errorType) }
                }
            }
            // A query that succeeds with null data is treated like a failure here and also leads
            // to the asset fallback.
            val productContentDetails = apiResult.getOrNull()
            if (productContentDetails != null) {
                return@withContext ResultWrapper.Success(productContentDetails)
            }
            // Falls back to the brand content bundled in the assets
            try {
                // loadBrandContentFromAssets catches its own errors, so a broken asset normally
                // gives Success(null) rather than Failure.
                ResultWrapper.Success(loadBrandContentFromAssets())
            } catch (error: Exception) {
                if (error is CancellationException) {
                    throw error
                } else {
                    ResultWrapper.Failure(error, "GetGAProductMessagingDetailsQuery")
                        .also { it.logError(errorType) }
                }
            }
        }

    /**
     * Converts the raw content into entries and uses only the first entry; with no entries, null
     * is passed on and the result is null.
     */
    private suspend fun getProductContentCopyImpl(): Map<String, ProductContentDetail>? {
        return apolloClient.query(
            ContentEntryQuery(
                brand = "global",
                env = env,
                contentType = "ca_product_messaging"
            )
        ).awaitData().findContent?.content?.let {
            objectMapper.convertValue(
                it,
                ProductContentEntriesTypeReference()
            )
        }?.entries?.firstOrNull().let { getProductBrandContentDetailMap(it) }
    }

    /**
     * Builds the brand-id map and, on success, replaces the shared map with it; a null or empty
     * brand list returns null and leaves the shared map unchanged.
     */
    private fun getProductBrandContentDetailMap(
        productBrandContentDetails: ProductBrandContentDetails?
    ): Map<String, ProductContentDetail>? {
        return if (!productBrandContentDetails?.brand.isNullOrEmpty()) {
            val productBrandContentDetailMapFromApi =
                productBrandContentDetails?.brand?.associate {
                    // associate keeps the last value for a repeated key, so duplicate brand ids
                    // keep only their last entry, and a null brandId becomes an empty-string key.
                    it.brandId.orEmpty() to it.toProductContentDetail()
                }
            if (productBrandContentDetailMapFromApi != null) {
                productBrandContentDetailMap.clear()
                productBrandContentDetailMap.putAll(productBrandContentDetailMapFromApi)
                productBrandContentDetailMapFromApi
            } else {
                null
            }
        } else null
    }

    /**
     * Any error from the query, from GraphQL errors or from a null payload comes back as Failure
     * instead of being thrown.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun getProductPageByPartNumber(partNumber: String): ResultWrapper<ProductPageByPartNumber> {
        return try {
            ResultWrapper.Success(getProductPageByPartNumberImpl(partNumber))
        } catch (error: Exception) {
            if (error is CancellationException) {
                throw error
            } else {
                ResultWrapper.Failure(error).also { it.logError("ErrorWhileDataParsing") }
            }
        }
    }

    private suspend fun getProductPageByPartNumberImpl(partNumber: String): ProductPageByPartNumber =
        withContext(Dispatchers.IO) {
            apolloClient.query(
                ProductPageByPartNumberQuery(
                    brand = "1800flowers",
                    env,
                    "en-us",
                    partNumber
                )
            ).execute().run {
                // A non-empty GraphQL error list is thrown before any data is read, even if
                // partial data came back.
                val apolloErrors = errors
                if (!apolloErrors.isNullOrEmpty()) throw GraphQlErrorsException(apolloErrors)
                objectMapper.convertValue(
                    data?.findProductPageByPartNumber!!,
                    ProductPageByPartNumberTypeReference()
                )
            }
        }

    /**
     * Unlike the other lookups, this one is not wrapped in a Result, so query and conversion
     * errors reach the caller.
     */
    override suspend fun getProductPageByUrl(url: String): ProductPage {
        val urlPrefix = jbf6758ac.k304859ae("9143")
        // Stripping the prefix and then adding it back gives the same cache key whether or not the
        // caller's URL already starts with the prefix, and it is never doubled.
        val finalUrl = urlPrefix + url.removePrefix(urlPrefix)
        val cachedProductPage = productCache[finalUrl]
        if (cachedProductPage != null) {
            // The cached page object is returned as is, so the mutable CYO selections of its first
            // SKU are reset first, so a reused page does not keep earlier picks.
            cachedProductPage.product?.productSkus
                ?.firstOrNull()?.cyo?.cyoGroup.resetCyoGroupSelections()
            return cachedProductPage
        }
        val productContent = getProductPageByUrlImpl(finalUrl)
        // Pages without a product are not cached, so such a URL is queried again on the next call.
        if (productContent.product != null) {
            productCache.put(finalUrl, productContent)
        }

        return productContent
    }

    private suspend fun getProductPageByUrlImpl(url: String): ProductPage =
        withContext(Dispatchers.IO) {
            apolloClient.query(
                ProductPageByUrlQuery(
                    brand = jbf6758ac.k304859ae("9018"),
                    environment = env,
                    locale = "en-us",
                    url = url
                )
            ).execute().run {
                val apolloErrors = errors
                if (!apolloErrors.isNullOrEmpty()) throw GraphQlErrorsException(apolloErrors)
                // A null findProductPageByUrl throws a NullPointerException, which reaches the
                // caller of getProductPageByUrl.
                objectMapper.convertValue(data?.findProductPageByUrl!!, ProductPageTypeReference())
            }
        }

    // Clears the unit, flavour and component selections of the CYO groups
    private fun List<CyoGroup>?.resetCyoGroupSelections() {
        this?.forEach { item ->
            item.unitsSelected.set(0)
            item.flavoursSelected.set(0)

            if (item.components.isNotEmpty()) {
                item.components.forEach { component ->
                    component.quantity.set(0)
                    component.bandSelected.set(false)
                }
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun getProductPopupContent(type: String): ResultWrapper<ProductPopupContent.Entry?> {
        return try {
            ResultWrapper.Success(
                getProductPopupContentImpl(type)
            )
        } catch (error: Exception) {
            if (error is CancellationException) {
                throw error
            } else {
                ResultWrapper.Failure(error, GET_PRODUCT_POPUP_CONTENT_QUERY)
                    .also { it.logError("ErrorWhileDataParsing") }
            }
        }
    }

    /**
     * The query variable is a text filter built from the type; only the first matching entry is
     * returned, and no content gives null.
     */
    private suspend fun getProductPopupContentImpl(type: String): ProductPopupContent.Entry? {
        val variables = PopupContentQuery(
            brand = ContentType.FLOWERS.serverName,
            environment = env,
            query = "{\"title\":\"$type${jbf6758ac.k304859ae("9142")}"
        )
        return apolloClient.query(variables)
            .awaitData()
            .findContent
            ?.content
            ?.let {
                objectMapper.convertValue(it, PopupContentTypeReference()).entries
            }.orEmpty().firstOrNull()
    }

    /**
     * Returns null when no SKU match is found; otherwise seo fields of the first match are used,
     * and each missing one becomes an empty string.
     */
    override suspend fun getWrapUpUrlFromSku(sku: String): Addon.AddonSeo? {
        val query = SkuByPartNumbersQuery(
            env = env,
            sku = sku
        )
        val response = apolloClient.query(query).awaitData()

        return if (response.findSkuByPartNumbers.isNullOrEmpty()) {
            null
        } else Addon.AddonSeo(
            canonicalUrl = response.findSkuByPartNumbers.firstOrNull()?.parentProduct?.seo?.canonicalUrl
                ?: "",
            url = response.findSkuByPartNumbers.firstOrNull()?.parentProduct?.seo?.url ?: ""
        )
    }

    /**
     * The fallback value is cached too, so a SKU without a match is not queried again; a query
     * that throws caches nothing.
     */
    override suspend fun getProductUrlFromSku(sku: String): String {
        val cachedUrl = skuUrlCache[sku]
        if (cachedUrl != null) {
            return cachedUrl
        }
        val query = SkuByPartNumbersQuery(
            env = env,
            sku = sku
        )
        val response =
            apolloClient.query(query)
                .awaitData()

        val url =
            if (response.findSkuByPartNumbers.isNullOrEmpty()) {
                jbf6758ac.k304859ae("9144")
            } else {
                response.findSkuByPartNumbers.firstOrNull()?.parentProduct?.seo?.url
                    ?: jbf6758ac.k304859ae("9144")
            }
        skuUrlCache.put(sku, url)
        return url
    }

    /**
     * Reads only the shared map and never loads it, so before getProductContent has filled it the
     * label is empty.
     */
    override fun getProductExtraChargeLabel(brandCode: String, productDeliveryType: ProductDeliveryType?): String {
        // The label is shown only when this Apptimize check passes; otherwise it is empty.
        if (!apptimizeRepository.isShowExtraSurchargeLineToProductItem()) return ""
        val productContentDetails =
            productBrandContentDetailMap[brandCode]
        return productContentDetails?.let {
            // NONE, any type other than FPT or GPT, and a blank message all give an empty label.
            if (productDeliveryType == ProductDeliveryType.NONE) null else {
                when (productDeliveryType) {
                    ProductDeliveryType.FPT -> it.fptProductPricingMessageDetail?.productDeliveryInformationMessage
                    ProductDeliveryType.GPT -> it.standardProductPricingMessageDetail?.productDeliveryInformationMessage

                    else -> null
                }?.takeIf { message -> message.isNotBlank() }
            }
        }.orEmpty()
    }

    /**
     * Reads fixed positions in the content tree, entries[0].spots[0] and spots[1]; Jackson's get
     * returns null for a missing node, so an unexpected shape fails with a NullPointerException.
     */
    override suspend fun getWineDisclaimer(brand: String): WineDisclaimer {
        val cachedDisclaimer = wineDisclaimerCache[brand]
        if (cachedDisclaimer != null) {
            return cachedDisclaimer
        }
        val query = WineDisclaimerQuery(
            brand = brand,
            env = env
        )
        val response =
            apolloClient.query(query)
                .awaitData()

        val jsonNode = objectMapper.valueToTree<JsonNode>(response.findContent!!.content)
            .get("entries").get(0).get("spots")

        // The body comes from the first spot, while the subtitle and the title both come from the
        // second spot.
        val titleSpotNode = jsonNode.get(0).get("content_spot")
        val contentSpotNode = jsonNode.get(1).get("content_spot")

        val spotTextKey = jbf6758ac.k304859ae("9145")
        // textValue gives null for a non-text node, so the disclaimer fields can be null even when
        // the nodes exist.
        val body = titleSpotNode.get(spotTextKey).textValue()
        val subTitle = contentSpotNode.get(spotTextKey).textValue()
        val title = contentSpotNode.get("name").textValue()

        return WineDisclaimer(title, subTitle, body)
    }

    /**
     * Builds one age-verification item for the product, with the chosen components as its product
     * lines, and maps the REST reply to Verified, Declined or Failure.
     */
    override suspend fun wineVerification(
        productSku: String,
        brandCode: String,
        zipCode: String,
        birthDate: LocalDate,
        components: List<CyoSelection.Component>?
    ): WineVerificationResult {
        // Keeps the text before the first dash, for example "ABC-12" becomes "ABC"; a SKU without
        // a dash is used whole.
        val productCode = productSku.substringBefore('-')
        val requestBody =
            AgeVerificationRequest(
                dob = AgeVerificationRequest.Dob(
                    day = birthDate.dayOfMonth,
                    month = birthDate.monthValue,
                    year = birthDate.year
                ),
                items =
                listOf(
                    AgeVerificationRequest.Item(
                        lineItemInfo =
                        AgeVerificationRequest.LineItemInfo(
                            productCode = productCode,
                            industryCode = brandCode
                        ),
                        zipCode = AgeVerificationRequest.ZipCode(zip = zipCode),
                        productLines = getAgeVerificationComponents(components ?: listOf())
                    )
                )
            )

        try { // Try to do rest api call
            val response = cartService.wineAvailability(requestBody)

            // Only the first availability entry is checked; an empty list counts as Declined.
            return if (response.wineAvailability.firstOrNull()?.isProductAvailable == true) {
                WineVerificationResult.Verified
            } else {
                WineVerificationResult.Declined
            }
        } catch (error: HttpException) { // We only want to catch "4xx" responses
            // Only 4xx bodies are inspected. A message containing "age" in any case gives
            // Failure, and every other error is rethrown to the caller.
            if (error.code() in 400..499) {
                // The error body is parsed as JSON; if it cannot be read or lacks the message
                // field, the message is null and the error is rethrown below.
                val errorJson = error.parseErrorBody(objectMapper)
                val message = errorJson?.get(jbf6758ac.k304859ae("9146"))?.textValue()
                // We assume anything else that is not "age" related to be some sort of unprocessable case
                return if (message?.contains("age", ignoreCase = true) == true)
                    WineVerificationResult.Failure(
                        message
                    )
                else
                    throw error
            } else { // Otherwise rethrow the error
                throw error
            }
        }
    }

    // Maps the selected components to product lines of the age verification request
    private fun getAgeVerificationComponents(
        components: List<CyoSelection.Component>
    ): List<AgeVerificationRequest.ProductLine> {
        // Each component becomes a "CYO" line whose product code is the part before the first
        // dash, the same rule used for the main SKU.
        return components.map {
            AgeVerificationRequest.ProductLine(
                type = "CYO",
                lineItemInfo = AgeVerificationRequest.ProductLineItemInfo(
                    productCode = it.productCode.split("-").first(),
                    industryCode = it.brandCode,
                    qtyOrdered = it.quantity
                )
            )
        }
    }

    /**
     * These subclasses capture the full generic target type for Jackson's convertValue, which
     * plain class literals cannot express.
     */
    private class ProductContentEntriesTypeReference
        : TypeReference<ProductContentEntries>()

    private class ProductPageTypeReference
        : TypeReference<ProductPage>()

    private class PopupContentTypeReference
        : TypeReference<ProductPopupContent.Content>()

    private class ProductPageByPartNumberTypeReference
        : TypeReference<ProductPageByPartNumber>()

    companion object {
        // Used as the label of the Failure returned by getProductPopupContent.
        const val GET_PRODUCT_POPUP_CONTENT_QUERY = "findContent"
    }
}
