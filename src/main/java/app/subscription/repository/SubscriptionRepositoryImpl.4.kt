package app.subscription.repository

import app.resources.LegalDetailsQuery
import app.cart.model.Product
import app.billing.raw.RawSubscriptionCheckoutLegalDetailContent
import app.gift.request.GiftMessageResponse
import app.subscription.listing2.SubscriptionListingEntry
import app.subscription.listing2.SubscriptionStatus
import app.subscription.listing.SubscriptionListingRequest
import app.support.await
import app.support.orDefault
import com.fasterxml.jackson.core.type.TypeReference
import app.strings.jbf6758ac
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import androidx.collection.LruCache
import org.koin.core.component.KoinComponent

class SubscriptionRepositoryImpl(
    private val env: String,
    private val subscriptionCheckoutLegalCache: LruCache<String, SubscriptionDisclaimerDetail>
) : SubscriptionRepository, KoinComponent {

    private suspend fun getSubscriptionDynamicPriceListingImpl(productOptionList: List<Product>): List<Product> {
        val response = subscriptionService.getSubscriptionDynamicPriceListing(
            buildSubscriptionOptionsRequest(productOptionList),
        )

        // Product content is only loaded when the extra surcharge line is enabled
        if (apptimizeRepository.isShowExtraSurchargeLineToProductItem()) {
            productRepository.getProductContent().getOrNull()
        }

        // Products with null or empty prices are skipped, so their options keep their existing
        // pricing. If a part number repeats, toMap keeps the last entry.
        val dynamicProductsByPartNumber = response.products
            ?.mapNotNull { dynamicProduct ->
                dynamicProduct.prices
                    .takeIf { !it.isNullOrEmpty() }
                    ?.let { dynamicProduct.partNumber to dynamicProduct }
            }
            ?.toMap()

        // Keeps the input order and size. Options with no priced match, or all options when the
        // response has no products, are returned unchanged.
        return productOptionList.map { productOption ->
            dynamicProductsByPartNumber?.get(productOption.id)
                ?.applyDynamicPricing(productOption)
                ?: productOption
        }
    }

    private suspend fun getSubscriptionGiftMessageImpl(ruleId: String): GiftMessageResponse {
        return withContext(Dispatchers.IO) {
            // A failed status and a successful response with no body both throw HttpException.
            subscriptionService.getSubscriptionGiftMessage(ruleId).let { response ->
                (if (response.isSuccessful) {
                    response.body()
                } else {
                    null
                }) ?: throw HttpException(response)
            }
        }
    }

    private fun getSubscriptionIntervalName(
        subscriptionsList: Product.SubscriptionsList,
        subscriptionDefaultDetail: SubscriptionDetail? = null,
    ): String? =
        when {
            // The default interval is used only when this product offers it. Otherwise the first
            // listed interval is used, or null.
            subscriptionDefaultDetail != null &&
                    subscriptionsList.interval?.contains(subscriptionDefaultDetail.defaultInterval) == true ->
                subscriptionDefaultDetail.defaultInterval
            else -> subscriptionsList.interval?.firstOrNull()
        }

    private suspend fun getSubscriptionLegalCopyImpl(): SubscriptionDisclaimerDetail? {
        val contentKey = jbf6758ac.k304859ae("9355")
        val response = apolloClient.query(
            LegalDetailsQuery(
                brand = contentKey,
                env = env,
                contentType = "checkout_legal",
                locale = "en-us"
            )
        ).await()

        // Returns null and caches nothing when the content is missing, no entry's page type
        // contains "payment", or both copy fields are blank.
        return response.findContent?.content
            ?.let { content ->
                objectMapper.convertValue(
                    content,
                    object : TypeReference<RawSubscriptionCheckoutLegalDetailContent>() {}
                )
            }
            ?.entries
            ?.firstOrNull { entry -> entry.pageType?.contains("payment").orDefault() }
            ?.toSubscriptionDisclaimerDetail()
            ?.takeIf { detail ->
                !(detail.subscriptionConfirmationCopy.isNullOrBlank() &&
                        detail.subscriptionTermsCondition.isNullOrBlank())
            }
            ?.let { detail -> getUpdatedSubscriptionDisclaimerDetail(detail) }
            ?.apply {
                // Prefs and the cache are written only after the check, so a blank result never
                // replaces a stored one.
                saveSubscriptionCheckoutLegalToPrefs(this)
                subscriptionCheckoutLegalCache.put(contentKey, this)
            }
    }

    /**
     * pageNo is sent as rowNumber, with a fixed page size of 5.
     */
    private suspend fun getSubscriptionListingByStatusImpl(
        pageNo: Int,
        selectedSubscriptionStatus: SubscriptionStatus,
    ): SubscriptionListingEntry =
        subscriptionService.getSubscriptionListingByStatus(
            SubscriptionListingRequest(
                email = getEmail(),
                pageSize = 5,
                rowNumber = pageNo,
                subscriptionStatus = listOf(selectedSubscriptionStatus.subscriptionStatus)
            )
        ).toSubscriptionListing()

    private fun getSubscriptionOriginalPrice(productOption: Product): Double? {
        val currentPrice = productOption.currentPrice ?: return null
        val originalPrice = productOption.originalPrice ?: 0.0
        // Returns the higher of the two prices, so the original is never shown below the current
        // one. Example: current 12.0, original 15.0 gives 15.0. A missing original counts as 0.0,
        // so the current price wins.
        return currentPrice.coerceAtLeast(originalPrice)
    }

}
