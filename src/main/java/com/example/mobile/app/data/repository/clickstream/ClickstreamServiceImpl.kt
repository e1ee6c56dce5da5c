/*
 * Builds clickstream events and recommendation requests for the personalization service. Every
 * event method goes through publish, which fills the fields all events share: the brand, the
 * enterprise id's current value, the browser id, device details from the app name and user agent,
 * the device's time, and a user. Unless a caller passes one, that user is the cart's customer type
 * with the signed-in email. Callers supply only the event type and the parts their event has, and
 * everything else is sent as null. Both publish and getRecommendedProducts rethrow cancellation
 * and log any other exception instead of passing it on.
 */
package com.example.mobile.app.data.repository.clickstream

import android.content.Context
import app.api.PersonalizeApi
import app.cart.CartRepository
import app.campaign.models.CampaignDetail
import app.campaign.models.CartItem
import app.campaign.models.ClickstreamEventRequest
import app.campaign.models.ProductListingImpressions
import app.campaign.models.Recommendations
import app.campaign.models.RecommendedProductsRequest
import app.campaign.models.RecommendedProductsResponse
import app.cart.model.Brand
import app.cart.model.CartModels
import app.cart.model.CompleteCartRequest
import app.cart.model.Product4
import app.cart.model.ProductContent
import app.network.constants.Result as ApiResult
import app.resources.R
import com.example.app.core.domain.login.LoginRepository
import com.example.mobile.app.data.model.clickstream.CustomerIdentificationSubType
import java.time.Instant
import kotlin.coroutines.cancellation.CancellationException
import lanvetec.enterpriseid.EnterpriseIdRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The shop's clickstream: each call publishes one event (with the enterprise id, the browser id, the device and
 * the signed-in user) through PersonalizeApi; recommendations are asked of the personalization service. A failed
 * publish is logged and dropped, so tracking never breaks the screen that reports.
 */
class ClickstreamServiceImpl : ClickstreamService, KoinComponent {
    private val personalizeApi: PersonalizeApi by inject()
    private val enterpriseIdRepository: EnterpriseIdRepository by inject()
    private val loginRepository: LoginRepository by inject()
    private val cartRepository: CartRepository by inject()
    private val context: Context by inject()

    /**
     * The JVM's http.agent property, or an empty string when it is unset.
     */
    override suspend fun getUserAgent(): String = System.getProperty("http.agent").orEmpty()

    override suspend fun getClientAppName(): String = context.getString(R.string.app_name)

    override suspend fun getRecommendedProducts(
        isSympathy: Boolean?,
        productId: String?,
        interactionName: String,
        pageType: String
    ): ApiResult<RecommendedProductsResponse> = try {
        // The GraphQL query is assembled as text. A null productId is sent as an empty string and
        // a null isSympathy as false, so (null, null, "x", "home") asks for productId "" with
        // isSympathy false. The selection asks for each product's part number, brand, name, SEO
        // url, image and sale and retail price ranges, plus the campaign's responses.
        val query = "query { productRecommendationsSF(productId: \"${productId.orEmpty()}\", interactionName: \"$interactionName\", " +
            "pageType: \"$pageType\", isSympathy: ${isSympathy == true}) { products { partNumber brand name seo { url } " +
            "image { name path } skuPriceRange { sale { value } retail { value } } } campaign { id campaignResponses { type " +
            "campaignId campaignName campaignType experienceId experienceName experienceSourceCode state userGroup } } } }"
        ApiResult.Success(personalizeApi.getRecommendedProducts(RecommendedProductsRequest(query)))
    } catch (e: Exception) {
        // Cancellation is rethrown so the calling coroutine still stops. Any other exception
        // becomes a Failure labelled with the query name, which is logged and returned.
        if (e is CancellationException) throw e
        ApiResult.Failure(e, "productRecommendationsSF").also { it.logError("ErrorWhileDataParsing") }
    }

    /**
     * A null product still publishes a product-view event, just with no products.
     */
    override suspend fun callClickstreamProductViewEvent(product: Product4?) = publish(
        PRODUCT_VIEW, products = product?.let { listOf(ClickstreamEventRequest.Product(baseCode = it.baseCode, partNumber = it.partNumber, name = it.name)) }
    )

    /**
     * The explicit user replaces publish's default, so this event carries the given email and
     * customer type rather than the signed-in ones.
     */
    override suspend fun callClickstreamCustomerIdentificationEvent(eventSubType: CustomerIdentificationSubType?, email: String, customerType: String) =
        publish(CUSTOMER_IDENTIFICATION, eventSubType?.value, user = ClickstreamEventRequest.User(customerType, email, null, null))

    /**
     * Positions count from one in subContents order, so the third sub content gets position 3.
     * Each sub content's id and title go in as its base code and name.
     */
    override suspend fun callClickstreamRecommendedProductsImpressionEvent(pageType: String, url: String, content: ProductContent?) = publish(
        RECOMMENDATIONS_IMPRESSION, page = ClickstreamEventRequest.Page(type = pageType, url = url),
        products = content?.subContents?.mapIndexed { index, it -> ClickstreamEventRequest.Product(baseCode = it.id, name = it.title, position = index + 1) }
    )

    /**
     * Every part comes from the one CartItem, and the quantity is always 1. A null item still
     * publishes an add-to-cart event, with no page, products, order or recipients.
     */
    override suspend fun callClickstreamAddToCartEvent(clickstreamAddToCartRequest: CartItem?) = publish(
        ADD_TO_CART, page = clickstreamAddToCartRequest?.let { ClickstreamEventRequest.Page(type = it.page, title = it.seoPageTitle, url = it.canonicalUrl) },
        products = clickstreamAddToCartRequest?.let {
            listOf(ClickstreamEventRequest.Product(baseCode = it.parentProductCode, partNumber = it.productCode, name = it.productName, price = it.salePrice, quantity = 1))
        },
        order = clickstreamAddToCartRequest?.let { ClickstreamEventRequest.Order(cartId = it.cartId) },
        recipients = clickstreamAddToCartRequest?.recipient?.let { listOf(it) }
    )

    override suspend fun callClickstreamOrderCompleteEvent(completeCartRequest: CompleteCartRequest, getCartResponse: CartModels?) = publish(
        ORDER_COMPLETE, order = getCartResponse?.let {
            // The totals are sent in their string form.
            ClickstreamEventRequest.Order(cartId = it.cartId, orderTotal = it.cartTotal.toString(), shipping = it.totalShipping.toString(), tax = it.totalTax.toString())
        }
    )

    override suspend fun callClickstreamEventForProductListingImpressions(productListingImpressionsDataForClickstreamEvent: ProductListingImpressions?) =
        publish(
            PRODUCT_LISTING_IMPRESSION,
            page = productListingImpressionsDataForClickstreamEvent?.let { ClickstreamEventRequest.Page(type = it.screenName, title = it.searchTerm, url = it.categoryUrl) },
            category = productListingImpressionsDataForClickstreamEvent?.let { ClickstreamEventRequest.Category(it.categoryId, it.categoryName) },
            products = productListingImpressionsDataForClickstreamEvent?.products
        )

    /**
     * Null products are dropped before numbering, so [A, null, B] gives A position 1 and B
     * position 2. The part number fills both the base code and the part number.
     */
    override suspend fun callClickstreamRecommendedProductsImpressionEvent(
        pageType: String,
        url: String,
        experimentData: CampaignDetail,
        productList: List<Recommendations.Product?>?
    ) = publish(
        RECOMMENDATIONS_IMPRESSION, page = ClickstreamEventRequest.Page(type = pageType, url = url),
        products = productList?.filterNotNull()?.mapIndexed { index, it ->
            ClickstreamEventRequest.Product(baseCode = it.partNumber, partNumber = it.partNumber, name = it.name, position = index + 1)
        },
        experiments = listOf(experimentData.toExperiment())
    )

    /**
     * Carries only the clicked base code. Without experiment data the experiments list is null
     * rather than empty.
     */
    override suspend fun callClickstreamRecommendedProductClickEvent(pageType: String, url: String, baseCode: String, experimentData: CampaignDetail?) =
        publish(
            RECOMMENDATION_CLICK, page = ClickstreamEventRequest.Page(type = pageType, url = url),
            products = listOf(ClickstreamEventRequest.Product(baseCode = baseCode)),
            experiments = experimentData?.let { listOf(it.toExperiment()) }
        )

    /**
     * Maps a campaign's detail to an experiment by position: experience id and name, campaign name
     * and id, user group, then source code.
     */
    private fun CampaignDetail.toExperiment() =
        ClickstreamEventRequest.Experiment(experienceId, experienceName, campaignName, campaignId, userGroup, experienceSourceCode)

    /**
     * Builds the shared fields anew on each call, so the enterprise id, profile email and time are
     * those at the moment of publishing. The app name and user agent are also read again each
     * time.
     */
    private suspend fun publish(
        eventType: String,
        eventSubType: String? = null,
        page: ClickstreamEventRequest.Page? = null,
        category: ClickstreamEventRequest.Category? = null,
        products: List<ClickstreamEventRequest.Product>? = null,
        order: ClickstreamEventRequest.Order? = null,
        user: ClickstreamEventRequest.User? = null,
        recipients: List<ClickstreamEventRequest.Recipient>? = null,
        experiments: List<ClickstreamEventRequest.Experiment>? = null
    ) {
        try {
            // The try covers building the request as well as sending it, so a failure in either is
            // logged under the event type.
            personalizeApi.publishClickstreamEventMetadata(
                ClickstreamEventRequest(
                    brand = Brand.FLOWERS.serverName,
                    enterpriseId = enterpriseIdRepository.enterpriseIdFlow.value,
                    browserUUID = enterpriseIdRepository.uniqueClientId,
                    eventType = eventType,
                    eventSubType = eventSubType,
                    deviceTimeCreated = Instant.now().toString(),
                    page = page,
                    category = category,
                    products = products,
                    order = order,
                    device = ClickstreamEventRequest.Device.generateDeviceDetails(getClientAppName(), getUserAgent()),
                    user = user ?: ClickstreamEventRequest.User(cartRepository.customerType, loginRepository.userProfile.value?.email, null, null),
                    recipients = recipients,
                    experiments = experiments
                )
            )
        } catch (e: Exception) {
            // As in getRecommendedProducts, cancellation passes through. Any other failure is
            // logged with the event type as its label, and the event is not sent again.
            if (e is CancellationException) throw e
            ApiResult.Failure(e, eventType).logError("ErrorWhileDataParsing")
        }
    }

    /**
     * The eventType strings the service receives; each also labels a failed publish in the log.
     */
    private companion object {
        const val PRODUCT_VIEW = "product-view"
        const val CUSTOMER_IDENTIFICATION = "customer-identification"
        const val RECOMMENDATIONS_IMPRESSION = "recommendations-impression"
        const val RECOMMENDATION_CLICK = "recommendation-click"
        const val ADD_TO_CART = "add-to-cart"
        const val ORDER_COMPLETE = "order-complete"
        const val PRODUCT_LISTING_IMPRESSION = "product-listing-impression"
    }
}
