/*
 * Requests dynamic prices for products from the pricing service and turns the response into price
 * rules per SKU: a list for checkout, or a map keyed by part number for listings. Both public
 * entry points build one request from the enterprise id, the client id and the cart's customer
 * type. They run the call on the IO dispatcher and wrap the outcome in Result. Products whose
 * prices are null or empty are dropped, and each kept product gets an extra-charge label from its
 * brand and delivery type.
 */
package dynamicprice.api

import app.network.constants.Result
import app.api.ProductPricingService
import app.cart.model.ProductDeliveryType as DeliveryType
import billing.sku.pricing.DynamicPricingRequest
import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import app.cart.CartRepository
import app.product.repository.ProductApi
import lanvetec.enterpriseid.EnterpriseIdRepository
import app.pricing.dynamic.DynamicProduct
import app.pricing.dynamic.ProductSubscription
import app.pricing.dynamic.SkuPriceRules
import app.support.capitalize
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProductPricingRepositoryImpl : DynamicPriceApi, KoinComponent {
    /**
     * Koin's inject() resolves these lazily on first access, so a missing definition only fails
     * when a pricing call first uses it.
     */
    private val enterpriseIdRepository: EnterpriseIdRepository by inject()
    private val productPricingService: ProductPricingService by inject()
    private val productRepository: ProductApi by inject()
    private val checkoutRepository: CartRepository by inject()
    private val apptimizeRepository: ApptimizeRepository by inject()

    /**
     * Keeps the response order. A null products list gives an empty list, and null priceRules
     * become an empty rule list rather than dropping the product.
     */
    private suspend fun getDynamicPriceForCheckoutImpl(dynamicPricingRequest: DynamicPricingRequest): List<SkuPriceRules> =
        productPricingService.getProductsDynamicPricing(dynamicPricingRequest).products
            ?.mapNotNull { dynamicProduct -> // Products without any price info are skipped
                dynamicProduct.takeIf { !it.prices.isNullOrEmpty() }?.let { inStockProduct ->
                    SkuPriceRules(
                        inStockProduct.partNumber,
                        inStockProduct.priceRules ?: emptyList(),
                        inStockProduct.getSkuDynamicPriceDetail(getProductExtraChargeLabel(inStockProduct))
                    )
                }
            } ?: emptyList()

    /**
     * Gives a map keyed by part number. Products with a null partNumber are skipped, and if two
     * products share a part number, toMap keeps the later one.
     */
    private suspend fun getDynamicPriceListingImpl(dynamicPricingRequest: DynamicPricingRequest): Map<String, SkuPriceRules> {
        val productResponse = productPricingService.getProductsDynamicPricing(dynamicPricingRequest)

        if (apptimizeRepository.isShowExtraSurchargeLineToProductItem()) {
            // Fetches the product content; its value is not used here
            productRepository.getProductContent().getOrNull()
        }

        // For example, products A (prices present), B (prices empty) and A again give a single
        // entry for A, built from the second A.
        return productResponse.products?.mapNotNull { dynamicProduct ->
            dynamicProduct.takeIf { !it.prices.isNullOrEmpty() }?.partNumber?.let { partNumber ->
                partNumber to SkuPriceRules(
                    partNumber,
                    dynamicProduct.priceRules ?: emptyList(),
                    dynamicProduct.getSkuDynamicPriceDetail(getProductExtraChargeLabel(dynamicProduct))
                )
            }
        }?.toMap() ?: emptyMap()
    }

    /**
     * Builds one request product per part number, with no attributes, so listing prices carry no
     * subscription type.
     */
    private fun getDynamicProductList(partNumberList: List<String>): List<DynamicPricingRequest.Product> =
        partNumberList.map { partNumber -> DynamicPricingRequest.Product(partNumber) }

    /**
     * Products with a null or blank subscriptionType get no SUBSCRIPTION_TYPE attribute.
     */
    private fun getDynamicProductWithAttributeList(dynamicPricingProductDetails: List<ProductSubscription>): List<DynamicPricingRequest.Product> =
        dynamicPricingProductDetails.map { product ->
            val attribute = if (!product.subscriptionType.isNullOrBlank()) {
                DynamicPricingRequest.Product.Attribute("SUBSCRIPTION_TYPE", product.subscriptionType.capitalize())
            } else null

            // The attribute list is either null or holds exactly one element, never an empty list.
            DynamicPricingRequest.Product(product.partNumber, attribute?.let(::listOf))
        }

    /**
     * A null brand is sent as an empty string, so the label lookup always receives a non-null
     * brand.
     */
    private fun getProductExtraChargeLabel(product: DynamicProduct): String = productRepository.getProductExtraChargeLabel(
        product.brand ?: "",
        DeliveryType.getProductDeliveryType(product.productType)
    )

    /**
     * Enterprise id, client id and customer type are read on each call, so a changed cart customer
     * type affects the next request.
     */
    private fun createRequest(dynamicPricingProductList: List<DynamicPricingRequest.Product>) =
        DynamicPricingRequest(
            enterpriseIdRepository.enterpriseId,
            dynamicPricingProductList,
            listOf(DynamicPricingRequest.Variant("CUSTOMER_TYPE", checkoutRepository.customerType)),
            enterpriseIdRepository.uniqueClientId
        )

    /**
     * Any Exception thrown while building the request, calling the service or mapping the response
     * becomes a logged Result.Failure.
     */
    override suspend fun getDynamicPriceForCheckout(dynamicPricingProductDetails: List<ProductSubscription>): Result<List<SkuPriceRules>> =
        withContext(Dispatchers.IO) {
            try {
                Result.Success(
                    getDynamicPriceForCheckoutImpl(
                        dynamicPricingRequest = createRequest(getDynamicProductWithAttributeList(dynamicPricingProductDetails))
                    )
                )
            } catch (e: Exception) {
                // Coroutine cancellation is rethrown so it propagates to the caller instead of
                // being turned into a Result.Failure.
                if (e is CancellationException) throw e
                Result.Failure(e).also { it.logError("ErrorWhileDataParsing") }
            }
        }

    /**
     * Handles errors in the same way as getDynamicPriceForCheckout, and rethrows cancellation.
     */
    override suspend fun getDynamicPriceListing(partNumberList: List<String>): Result<Map<String, SkuPriceRules>> =
        withContext(Dispatchers.IO) {
            try {
                Result.Success(
                    getDynamicPriceListingImpl(
                        dynamicPricingRequest = createRequest(getDynamicProductList(partNumberList))
                    )
                )
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Result.Failure(e).also { it.logError("ErrorWhileDataParsing") }
            }
        }
}
