package app.subscription.repository

import lanvetec.enterpriseid.EnterpriseIdRepository
import com.example.app.core.domain.login.LoginRepository
import app.pricing.dynamic.DynamicProduct
import app.cart.CartRepository
import com.example.mobile.app.shop.data.experiment.ApptimizeRepository
import app.cart.model.Product
import app.cart.model.ProductDeliveryType
import billing.sku.pricing.SubscriptionDynamicPricingRequest
import app.gift.request.CancelSubscriptionRequest
import app.gift.request.GiftMessageResponse
import app.support.capitalize
import app.gift.request.UpdateGiftMessageRequest
import app.gift.request.UpdateSubscriptionAddressRequest
import protect.strings.StringPool
import com.apollographql.apollo3.ApolloClient
import retrofit2.HttpException
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal class SubscriptionRepositoryImpl : SubscriptionRepository, KoinComponent {
    /**
     * A failed status and a successful response with no body both end in HttpException, so callers
     * never receive null.
     */
    private suspend fun updateSubscriptionAddressImpl(updateSubscriptionAddressRequest: UpdateSubscriptionAddressRequest): GiftMessageResponse = withContext(Dispatchers.IO) {
        val response = getSubscriptionService()
                .updateAddress(updateSubscriptionAddressRequest)
        (if (response.isSuccessful)
            response
        else
            null)?.body() ?: throw HttpException(response)
    }

    private suspend fun updateGiftMessageImpl(updateGiftMessageRequest: UpdateGiftMessageRequest): GiftMessageResponse = withContext(Dispatchers.IO) {
        val response = getSubscriptionService()
                .updateGiftMessage(updateGiftMessageRequest)
        (if (response.isSuccessful)
            response
        else
            null)?.body() ?: throw HttpException(response)
    }

    /**
     * Unlike the address and gift-message calls, this does not switch to Dispatchers.IO. It runs
     * on the caller's dispatcher.
     */
    private suspend fun cancelSubscriptionImpl(cancelSubscriptionRequest: CancelSubscriptionRequest): GiftMessageResponse {
        val response = getSubscriptionService()
                .cancelSubscription(cancelSubscriptionRequest)
        return (if (response.isSuccessful)
            response
        else
            null)?.body() ?: throw HttpException(response)
    }

    private fun DynamicProduct?.applyDynamicPricing(
            productOption: Product,
    ): Product {
        val onSalePrice = getOnSalePrice()
        // A null receiver sets priceRules to null on the copy rather than keeping the option's own
        // rules.
        val priceRules = this?.priceRules
        val currentPrice = getCurrentPrice(onSalePrice, productOption)
        val originalPrice = getSubscriptionOriginalPrice(productOption)
        // Prices are always recomputed, but the extra-charge detail is built only when the
        // experiment flag is on and a DynamicProduct is present. Otherwise it is null.
        val skuDynamicPriceDetail = if (apptimizeRepository.isShowDynamicPricingForProduct && this != null) {
            getSkuDynamicPriceDetail(
                    getProductRepository().getProductExtraChargeLabel(
                            brand ?: StringPool.lookup("9360"),
                            ProductDeliveryType.getProductDeliveryType(productType)
                    )
            )
        } else {
            null
        }
        return productOption.copy(
                currentPrice = currentPrice,
                originalPrice = originalPrice,
                priceRules = priceRules,
                skuDynamicPriceDetail = skuDynamicPriceDetail
        )
    }

    private fun putSubscriptionDetail(
            interval: String?,
            duration: String?,
            subscriptionType: String,
            subscriptionDetail: SubscriptionDetail?
    ) {
        // A blank interval or duration counts as missing. Such entries become the per-type
        // default, so a later call for the same type overwrites it. A null detail is stored as an
        // empty SubscriptionDetail(), never as null.
        if (interval == null || interval.isBlank() || duration.isNullOrBlank())
            subscriptionTypeDefaultDetailMap[subscriptionType] =
                    subscriptionDetail ?: SubscriptionDetail()
        else {
            // Only complete interval and duration pairs are keyed by combination, so the same type
            // can hold several details alongside its default.
            val subscriptionCombination = SubscriptionCombination(subscriptionType, interval, duration)
            subscriptionCombinationDetailMap[subscriptionCombination] =
                    subscriptionDetail ?: SubscriptionDetail()
        }
    }

    private fun buildSubscriptionOptionsRequest(
            productOptionList: List<Product>
    ): SubscriptionDynamicPricingRequest {
        // Options failing isValid() are dropped, so the request may hold fewer products than
        // given, or none.
        val skuList = productOptionList.filter { productOption ->
            productOption.subscriptionsList.isValid()
        }.map { productOption ->
            val subscriptionList = productOption.subscriptionsList
            // Only the first listed type is sent, capitalized. It becomes "" when the list or type
            // is missing.
            val subscriptionType = subscriptionList?.type?.firstOrNull()?.capitalize() ?: ""

            SubscriptionDynamicPricingRequest.PricingProduct(
                productOption.id,
                listOf(
                    SubscriptionDynamicPricingRequest.PricingProduct.ProductAttribute(
                        "SUBSCRIPTION_TYPE",
                        subscriptionType
                    )
                )
            )
        }

        return SubscriptionDynamicPricingRequest(
                enterpriseId = enterpriseIdRepository.enterpriseId,
                products = skuList,
                variant = listOf(
                        SubscriptionDynamicPricingRequest.PricingVariant(
                                "CUSTOMER_TYPE",
                                checkoutRepository.customerType
                        )
                ),
                requestId = enterpriseIdRepository.uniqueClientId
        )
    }

    // The sale price wins over the option's own current price
    private fun getCurrentPrice(onSalePrice: Double?, productOption: Product): Double? =
            onSalePrice ?: productOption.currentPrice

    /**
     * No signed-in profile or email yields an empty string, not null.
     */
    private fun getEmail(): String = loginRepository.userProfile.value?.email ?: ""

    private suspend fun getIntervalAndDurationForSubscriptionSkuByIdImpl(id: String): Product.SubscriptionsList? =
            withContext(Dispatchers.IO) {
                // Null when the product is unknown or has no subscriptionsList.
                getProductRepository().getProductById(id)?.subscriptionsList
            }

    private val loginRepository: LoginRepository by inject()
    private val checkoutRepository: CartRepository by inject()
    private val enterpriseIdRepository: EnterpriseIdRepository by inject()
    private val apptimizeRepository: ApptimizeRepository by inject()
    private val apolloClient: ApolloClient by inject()
    private val env: String = BuildConfig.FLAVOR

    // Map to store Default SubscriptionDetail for each subscriptionType
    val subscriptionTypeDefaultDetailMap = mutableMapOf<String, SubscriptionDetail?>()

    // Map to store SubscriptionDetail for each SubscriptionCombination
    val subscriptionCombinationDetailMap = mutableMapOf<SubscriptionCombination, SubscriptionDetail?>()
}
