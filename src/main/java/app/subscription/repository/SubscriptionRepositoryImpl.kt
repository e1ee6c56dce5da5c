package app.subscription.repository

import com.example.app.core.domain.login.LoginRepository
import android.content.SharedPreferences
import android.content.res.Resources
import app.billing.raw.RawSubscriptionContent
import app.cart.model.Brand as Brand2
import app.cart.model.Product
import app.network.constants.Result
import app.resources.FindContentForSubscriptionCopyQuery
import app.strings.StringLookup
import app.support.awaitData
import app.support.capitalize
import app.support.decapitalize
import app.api.SubscriptionService
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.convertValue
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.apollographql.apollo3.ApolloClient
import lanvetec.enterpriseid.EnterpriseIdRepository
import app.pricing.dynamic.DynamicProduct
import app.cart.CartRepository as CheckoutRepository
import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import app.cart.model.ProductDeliveryType
import billing.sku.pricing.SubscriptionDynamicPricingRequest
import app.gift.request.CancelSubscriptionRequest
import app.gift.request.GiftMessageResponse
import app.gift.request.UpdateGiftMessageRequest
import app.gift.request.UpdateSubscriptionAddressRequest
import protect.strings.StringPool
import retrofit2.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.resources.DisclaimerDetailsQuery
import app.resources.GetShopSubscriptionFAQsQuery
import app.cart.model.Brand
import app.cart.model.FaqSection
import app.cart.model.Product as SubscriptionRepositoryModels
import app.content.raw.RawFAQContent as RawSubscriptionFAQDetailContent
import app.billing.raw.RawSubscriptionDisclaimerDetailContent
import app.product.repository.ProductApi as ProductRepository
import java.util.concurrent.CancellationException
import app.broadcast.PreferencesReader
import androidx.collection.LruCache
import app.resources.LegalDetailsQuery
import app.billing.raw.RawSubscriptionCheckoutLegalDetailContent
import app.subscription.listing2.SubscriptionListingEntry
import app.subscription.listing2.SubscriptionStatus
import app.subscription.listing.SubscriptionListingRequest
import app.support.await
import app.support.orDefault
import com.fasterxml.jackson.core.type.TypeReference
import app.strings.jbf6758ac
import app.billing.raw.RawSubscriptionNote as SubscriptionMessages
import app.gift.request.SubscriptionProductDetailsResponse
import app.gift.request.UpdateReoccurrenceRequest
import app.resources.FindSubscriptionSettingNoteQuery
import app.subscription.listing.SubscriptionListingResponse
import app.support.awaitResponse
import app.support.privacyStatementUrl
import app.support.termsAndConditionsDeepLink
import app.support.termsAndConditionsUrl
import app.support.toHttps
import app.support.readAssetText
import app.billing.raw.SubscriptionCheckoutLegalDetail
import app.billing.raw.OtherContentDetail
import app.gift.request.PauseResumeSubscriptionRequest
import app.gift.request.RuleIdRequest
import protection.strings.StringDecoder
import app.network.constants.Result as ApiResult
import app.strings.ResourceStrings

/**
 * Dependencies come from Koin through KoinComponent, and each inject() delegate is resolved lazily
 * on first use rather than at construction.
 */
class SubscriptionRepositoryImpl() : SubscriptionRepository, KoinComponent {
  companion object {
    private val TAG = "SubscriptionRepositoryImpl"
    private val PRODUCT_SUBSCRIPTION_COPY_CONTENT_TYPE = "product_subscription_copy"
    private val GET_SUBSCRIPTION_DETAIL_USING_SUBSCRIPTION_TYPE_QUERY = "GetSubscriptionDetailDefaultTrueQuery"
    private val GET_SUBSCRIPTION_DETAIL_USING_SUBSCRIPTION_SELECTED_OPTION: String = StringLookup.lookupStringFlagged("9345")
    private val GET_SUBSCRIPTION_CHECKOUT_LEGAL_QUERY = "GetSubscriptionCheckoutLegalQuery"
    private val GET_SUBSCRIPTION_INTERVAL_DURATION_SKU_BY_ID = "getSubscriptionIntervalDurationSkuById"
    private val GET_SHOP_SUBSCRIPTION_FAQS_QUERY = "GetShopSubscriptionFaqsQuery"
    private val SUBSCRIPTION_ABOUT_US_PRIVACY_POLICY = "/About-Us-Privacy-Policy"
    private val SUBSCRIPTION_ABOUT_US_TERMS_OF_USE = StringLookup.lookupStringFlagged("9346")
    private val SUBSCRIPTION_CHECKOUT_LEGAL_PAGE_TYPE_PAYMENT: String = "payment"
    private val SUBSCRIPTION_PRICE_SALE: String = "sale"
    private val SUBSCRIPTION_PAGE_SIZE: Int = 5
    /**
     * Log tag used by the cancel, skip and FAQ wrappers when they record a failure.
     */
    private const val ERROR_PARSING = "ErrorWhileDataParsing"
    /**
     * Tag attached to the Failure returned by getIntervalAndDurationForSubscriptionSkuById.
     */
    private const val TAG_SUBSCRIPTION_SKU_INTERVAL_DURATION = "getSubscriptionIntervalDurationSkuById"
    /**
     * Key passed to ResourceStrings.lookupStringFlagged to get the log message for a failed
     * interval and duration fetch.
     */
    private const val FLAG_SUBSCRIPTION_SKU_INTERVAL_DURATION = "9361"
    private const val TAG_SHOP_SUBSCRIPTION_FAQS = "GetShopSubscriptionFaqsQuery"
  }

  private val sharedPreferences: SharedPreferences by inject()
  private val objectMapper: ObjectMapper by inject()
  private val loginRepository: LoginRepository by inject()
  private val checkoutRepository: CheckoutRepository by inject()
  private val enterpriseIdRepository: EnterpriseIdRepository by inject()
  private val productRepository: ProductRepository by inject()
  private val apptimizeRepository: ApptimizeRepository by inject()
  private val subscriptionService: SubscriptionService by inject()
  private val apolloClient: ApolloClient by inject()
  private val resources: Resources by inject()

  /**
   * Read once while the instance is built, so resources is injected at construction time, and
   * every GraphQL query in this class passes this value as its environment argument.
   */
  private val env = resources.getString(app.resources.R.string.key_apollo_content_stack_environment)

  /**
   * Memo of plan copy for each SubscriptionCombination of type, interval and duration, filled by
   * putSubscriptionDetail. A failed content lookup also stores a blank SubscriptionDetail().
   * getSubscriptionDetailAccordingToCombination then finds the key and never queries that
   * combination again; it returns the entry only if it is available.
   */
  private val subscriptionCombinationDetailMap: MutableMap<SubscriptionCombination, SubscriptionDetail> = mutableMapOf()
  /**
   * Memo of default plan copy keyed by the subscription type string exactly as callers pass it. An
   * entry here that is not available does not stop getSubscriptionDetailImpl from querying the
   * default again.
   */
  private val subscriptionTypeDefaultDetailMap: MutableMap<String, SubscriptionDetail> = mutableMapOf()
  /**
   * Holds up to 4 disclaimer entries keyed by brand server name. Only the FLOWERS server name is
   * written here, and getSubscriptionDisclaimerCopy checks it before any network call.
   */
  private val subscriptionDisclaimerCache = androidx.collection.LruCache<String, SubscriptionDisclaimerDetail>(4)
  /**
   * Holds up to 4 checkout legal entries. getSubscriptionLegalCopy reads it before querying, and
   * getSubscriptionLegalCopyImpl writes it after a successful query.
   */
  private val subscriptionCheckoutLegalCache = androidx.collection.LruCache<String, SubscriptionDisclaimerDetail>(4)

  /**
   * Builds a JSON selector string, queries the product_subscription_copy content type with it,
   * converts the first entry into a SubscriptionDetail and records the outcome in the matching
   * memo map. Callers here pass either two blank values or two non-blank values. Network and
   * conversion exceptions are not caught here and propagate to the caller.
   */
  private suspend fun getSubscriptionDetailImpl(
    subscriptionType: String,
    interval: String?,
    duration: String?,
  ): SubscriptionDetail? {
    // With no interval and no duration, the selector asks for the type's default copy, using the
    // decapitalized type and default true. Otherwise it names the exact duration, interval and
    // capitalized type with default false. Values are concatenated as-is, with no JSON escaping.
    val selectedOption = if (interval.isNullOrBlank() && duration.isNullOrBlank()) {
      val subtype = subscriptionType.decapitalize()
      // Only the closing part with "default":true is literal; the opening part comes from
      // StringLookup entry 9353.
      StringLookup.lookupStringFlagged("9353") + subtype + "\",\"default\":true}"
    } else {
      "{\"subscription_duration\": \"" + duration + "\",\"subscription_interval\":\"" + interval + "\", \"subscription_type\": \"" + subscriptionType.capitalize() + "\" ,\"default\":false }"
    }
    val query = FindContentForSubscriptionCopyQuery(
      Brand2.FLOWERS.serverName, env, PRODUCT_SUBSCRIPTION_COPY_CONTENT_TYPE, selectedOption
    )
    // awaitData suspends until the Apollo call finishes, and any failure it throws leaves this
    // method before any memo map is written.
    val data = apolloClient.query(query).awaitData()
    val content = data.findContent?.content
    // Jackson's convertValue maps the untyped content tree onto RawSubscriptionContent without a
    // JSON round trip.
    val rawSubscriptionContent: RawSubscriptionContent? =
      if (content != null) objectMapper.convertValue<RawSubscriptionContent>(content) else null
    // Only the first entry is used; later entries in the content are ignored.
    val subscriptionDetail = rawSubscriptionContent?.entries?.firstOrNull()?.toSubscriptionDetail()
    if (subscriptionDetail != null) {
      // The terms link in offerCopy is rewritten before caching, so the cached value and the
      // returned value carry the same deep link.
      val updatedDetail = subscriptionDetail.copy(offerCopy = getUpdatedCopy(subscriptionDetail.offerCopy))
      putSubscriptionDetail(interval, duration, subscriptionType, updatedDetail)
      return updatedDetail
    }
    // A miss is recorded too. putSubscriptionDetail stores a blank SubscriptionDetail() in place
    // of null, so the combination map remembers the miss.
    putSubscriptionDetail(interval, duration, subscriptionType, null)
    return null
  }

  /**
   * Resolves plan copy in a fixed order and stops at the first hit. The order is: an explicit
   * interval and duration, the cached type default, a freshly fetched type default, the
   * combination implied by the subscriptions list, and finally generic copy from string resources.
   * Every branch returns Result.Success, because the helpers catch network failures and return
   * null, which lets the chain fall through to the next step.
   */
  private suspend fun getSubscriptionDetailImpl(
    intervalName: String?,
    durationName: String?,
    subscriptionType: String,
    subscriptionsList: Product.SubscriptionsList?,
  ): Result<SubscriptionDetail> {
    var intervalName = intervalName
    var durationName = durationName
    // If user doesn't select any option we display the plan which is good by default.
    if (!intervalName.isNullOrBlank() && !durationName.isNullOrBlank()) {
      // 1. Check if interval and duration is found
      // 2. Pick the right version of interval/duration to use & fetch content accordingly
      val subscriptionDetail = getSubscriptionDetailAccordingToCombination(intervalName, durationName, null, subscriptionsList, subscriptionType)
      // On a cache hit the value is returned only if it is available. A freshly fetched value is
      // returned whenever the query produced any entry.
      if (subscriptionDetail != null) {
        return Result.Success<SubscriptionDetail>(subscriptionDetail)
      }
    }

    // 1. Check if a default subscriptionDetail is cached for the subscription type
    // 2. Check if subscriptionDetail details is empty
    var subscriptionDefaultDetail: SubscriptionDetail?
    if (subscriptionTypeDefaultDetailMap.containsKey(subscriptionType)) {
      // getValue cannot throw here, because containsKey was just checked on the same map.
      subscriptionDefaultDetail = subscriptionTypeDefaultDetailMap.getValue(subscriptionType)
      // A cached blank placeholder fails this check, so control drops to the fresh default query
      // below instead of returning empty copy.
      if (subscriptionDefaultDetail.isSubscriptionDetailAvailable()) {
        // 1. Check if interval and duration is not found
        // 2. Fetch the combination detail, falling back to the cached default detail
        if (intervalName.isNullOrBlank() && durationName.isNullOrBlank()) {
          // With no selection, the type default's own defaultInterval and defaultDuration pick the
          // combination, provided the subscriptions list offers them. If no combination copy is
          // found, the default itself comes back.
          val subscriptionDefaultCombinationDetail = fetchSubscriptionCombinationDetailWhenDefaultDetailIsAvailable(subscriptionType, subscriptionDefaultDetail, subscriptionsList)
          return Result.Success<SubscriptionDetail>(subscriptionDefaultCombinationDetail)
        } else {
          // Reached when at least one name is set, including the case where both are set but step
          // 1 found nothing; the type default is then shown as-is.
          return Result.Success<SubscriptionDetail>(subscriptionDefaultDetail)
        }
      }
    }
    // 1. Fetch the default subscriptionDetail details for the subscription type
    val defaultDetail = fetchSubscriptionDefaultDetailUsingSubscriptionType(subscriptionType, intervalName, durationName, subscriptionsList)
    if (defaultDetail != null) {
      return Result.Success<SubscriptionDetail>(defaultDetail)
    }
    // 1. If no default subscription detail is found and no option is selected,
    // use the combination from the subscriptions list
    if (intervalName.isNullOrBlank() && durationName.isNullOrBlank()) {
      // With the default arguments, the first interval and the first duration in the subscriptions
      // list are used.
      val subscriptionDefaultCombinationDetail = getSubscriptionDetailAccordingToCombination(
        subscriptionDefaultDetail = null, subscriptionsList = subscriptionsList, subscriptionType = subscriptionType
      )
      // Null here means the list lacked an interval or duration, or the cached or fetched copy was
      // not usable.
      if (subscriptionDefaultCombinationDetail != null) {
        return Result.Success<SubscriptionDetail>(subscriptionDefaultCombinationDetail)
      }
    }
    // 1. Finally, fall back to a generic subscription detail built from string resources.
    val blankSubscriptionDetail =
      SubscriptionDetail(singleLineLabel = resources.getString(
        app.resources.R.string.subscription_single_line_label),
        singleLineCopy = resources.getString(
          app.resources.R.string.subscription_single_line_copy,
          if (intervalName == null) getSubscriptionIntervalName(subscriptionsList) ?: "" else intervalName),
        offerCopy =
          getUpdatedCopy(resources.getString(app.resources.R.string.subscription_offer_copy)))
    return Result.Success<SubscriptionDetail>(blankSubscriptionDetail)
  }

  /**
   * Never returns null. It prefers combination copy chosen from the default's preferred interval
   * and duration, and otherwise returns the default detail it was given.
   */
  private suspend fun fetchSubscriptionCombinationDetailWhenDefaultDetailIsAvailable(
    subscriptionType: String,
    subscriptionDefaultDetail: SubscriptionDetail,
    subscriptionsList: Product.SubscriptionsList?,
  ): SubscriptionDetail {
    val subscriptionCombinationDetail = getSubscriptionDetailAccordingToCombination(
      subscriptionDefaultDetail = subscriptionDefaultDetail, subscriptionsList = subscriptionsList, subscriptionType = subscriptionType
    )
    if (subscriptionCombinationDetail != null) {
      return subscriptionCombinationDetail
    }
    return subscriptionDefaultDetail
  }

    /**
     * Runs on Dispatchers.IO. The body is returned only for a 2xx response; a failed status or a
     * successful response with a null body both throw HttpException carrying the response.
     */
    private suspend fun updateSubscriptionAddressImpl(updateSubscriptionAddressRequest: UpdateSubscriptionAddressRequest): GiftMessageResponse = withContext(Dispatchers.IO) {
        val response = subscriptionService
                .updateAddress(updateSubscriptionAddressRequest)
        (if (response.isSuccessful)
            response
        else
            null)?.body() ?: throw HttpException(response)
    }

    /**
     * Same success-or-HttpException rule as the address update, also on Dispatchers.IO.
     */
    private suspend fun updateGiftMessageImpl(updateGiftMessageRequest: UpdateGiftMessageRequest): GiftMessageResponse = withContext(Dispatchers.IO) {
        val response = subscriptionService
                .updateGiftMessage(updateGiftMessageRequest)
        (if (response.isSuccessful)
            response
        else
            null)?.body() ?: throw HttpException(response)
    }

    /**
     * No dispatcher switch here; cancelSubscription already runs this on Dispatchers.IO. A non-2xx
     * status or a null body throws HttpException.
     */
    private suspend fun cancelSubscriptionImpl(cancelSubscriptionRequest: CancelSubscriptionRequest): GiftMessageResponse {
        val response = subscriptionService
                .cancelSubscription(cancelSubscriptionRequest)
        return (if (response.isSuccessful)
            response
        else
            null)?.body() ?: throw HttpException(response)
    }

    /**
     * Merges dynamic pricing into a copy of the product option. The sale price, or else the
     * option's own price, becomes currentPrice, and the option's own prices set originalPrice. For
     * example, an option at 40 with original 50 and a sale price of 35 yields current 35 and
     * original max(40, 50) = 50. Callers reach it only through ?., so the receiver is not null in
     * practice.
     */
    private fun DynamicProduct?.applyDynamicPricing(
            productOption: Product,
    ): Product {
        val onSalePrice = getOnSalePrice()
        val priceRules = this?.priceRules
        val currentPrice = getCurrentPrice(onSalePrice, productOption)
        val originalPrice = getSubscriptionOriginalPrice(productOption)
        // The extra-charge detail is built only when the dynamic pricing flag is on and a dynamic
        // product exists; when brand is null, pooled string 9360 is used as the brand.
        val skuDynamicPriceDetail = if (apptimizeRepository.isShowDynamicPricingForProduct() && this != null) {
            getSkuDynamicPriceDetail(
                    productRepository.getProductExtraChargeLabel(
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

    /**
     * Routes a result to the right memo map. If the interval or the duration is blank, it goes to
     * the type default map and overwrites that type's entry. Otherwise it goes under the full
     * combination. A null result is stored as SubscriptionDetail(), so the lookup is remembered as
     * tried.
     */
    private fun putSubscriptionDetail(
            interval: String?,
            duration: String?,
            subscriptionType: String,
            subscriptionDetail: SubscriptionDetail?
    ) {
        if (interval == null || interval.isBlank() || duration.isNullOrBlank())
            subscriptionTypeDefaultDetailMap[subscriptionType] =
                    subscriptionDetail ?: SubscriptionDetail()
        else {
            val subscriptionCombination = SubscriptionCombination(subscriptionType, interval, duration)
            subscriptionCombinationDetailMap[subscriptionCombination] =
                    subscriptionDetail ?: SubscriptionDetail()
        }
    }

    /**
     * Builds one pricing product per option whose subscriptions list has a type, an interval and a
     * duration. For example, three options where one has an empty duration list produce two
     * products. Options left out get no dynamic price and are returned unchanged later.
     */
    private fun buildSubscriptionOptionsRequest(
            productOptionList: List<Product>
    ): SubscriptionDynamicPricingRequest {
        val skuList = productOptionList.filter { productOption ->
            productOption.subscriptionsList.isValid()
        }.map { productOption ->
            val subscriptionList = productOption.subscriptionsList
            // isValid already guarantees a non-empty type list, so the empty-string fallback only
            // satisfies the nullable chain. Only the first type is sent.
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

        // Besides the products, the request carries the enterprise id, the anonymous client id and
        // a single CUSTOMER_TYPE variant taken from the checkout repository.
        return SubscriptionDynamicPricingRequest(
                enterpriseId = enterpriseIdRepository.enterpriseId,
                products = skuList,
                variants = listOf(
                        SubscriptionDynamicPricingRequest.PricingVariant(
                                "CUSTOMER_TYPE",
                                checkoutRepository.customerType
                        )
                ),
                anonymousId = enterpriseIdRepository.uniqueClientId
        )
    }

    // The sale price wins over the option's own current price
    private fun getCurrentPrice(onSalePrice: Double?, productOption: Product): Double? =
            onSalePrice ?: productOption.currentPrice

    /**
     * Returns "" when no profile or email is loaded, and the listing request then sends "" as the
     * customer id.
     */
    private fun getEmail(): String = loginRepository.userProfile.value?.email ?: ""

    /**
     * Wraps fetchSubscriptionList on Dispatchers.IO with this repository's Apollo client and
     * environment.
     */
    private suspend fun getIntervalAndDurationForSubscriptionSkuByIdImpl(id: String): Product.SubscriptionsList? =
            withContext(Dispatchers.IO) {
                fetchSubscriptionList(apolloClient, env, id)
            }



    /**
     * Returns the FAQ of the first menu block in the entry. The !! operators throw
     * NullPointerException when findContentByUID or its content is missing, and
     * getShopSubscriptionFAQs turns that into a Failure.
     */
    private suspend fun getShopSubscriptionFAQsImpl(uid: String): FaqSection? {
        val queryResponse = apolloClient.query(GetShopSubscriptionFAQsQuery(env, uid)).await()
        val detail =
            objectMapper.convertValue<RawSubscriptionFAQDetailContent>(queryResponse.findContentByUID!!.content!!)
        return detail.entry?.menuBlocks?.firstOrNull()?.faq
    }

    /**
     * Finds the price entry whose type matches StringLookup entry 9350, ignoring case. When the
     * dynamic pricing flag is on it takes that entry's total, otherwise its value. It returns null
     * when the receiver, its prices or a matching entry is missing.
     */
    private fun DynamicProduct?.getOnSalePrice(): Double? {
        val showDynamicPricing = apptimizeRepository.isShowDynamicPricingForProduct()
        val onSaleType = StringLookup.lookupString("9350")
        return if (showDynamicPricing) {
            this?.prices?.find {
                it.type.equals(onSaleType, ignoreCase = true)
            }?.total
        } else {
            this?.prices?.find {
                it.type.equals(onSaleType, ignoreCase = true)
            }?.value
        }
    }

    /**
     * Rebuilds checkout legal copy from preferences. It returns null when the confirmation copy is
     * blank, which includes the "" written for a null field, while a missing terms text is allowed
     * through as null.
     */
    private fun getSubscriptionCheckoutLegalDescriptionFromPref(): SubscriptionDisclaimerDetail? {
        val description = PreferencesReader.getString(sharedPreferences,
            "subscriptionCheckoutLegalConfirmationCopy",null)
        val termsCondition = PreferencesReader.getString(sharedPreferences,
            "subscriptionCheckoutLegalTermsCondition",null)
        if (description.isNullOrBlank()) {
            return null
        }
        return SubscriptionDisclaimerDetail(
            subscriptionConfirmationCopy = description,
            subscriptionTermsCondition =  termsCondition
        )
    }

    /**
     * Resolves the interval and duration: explicit names win, then the default's preferred values
     * if the list contains them, then the list's first entries. For example, intervals [W, M],
     * durations [3, 6] and a default of M with 12 resolve to M and 3. It returns null if either
     * cannot be resolved. A cached combination is returned only if it is available, and an
     * uncached one is queried and memoized.
     */
    private suspend fun getSubscriptionDetailAccordingToCombination(
        intervalName: String? = null,
        durationName: String? = null,
        subscriptionDefaultDetail: SubscriptionDetail? = null,
        subscriptionsList: SubscriptionRepositoryModels.SubscriptionsList?,
        subscriptionType: String
    ): SubscriptionDetail? {
        val finalIntervalName: String? =
            intervalName ?: getSubscriptionIntervalName(subscriptionsList, subscriptionDefaultDetail)
        val finalDurationName: String? =
            durationName ?: getSubscriptionDurationName(subscriptionsList, subscriptionDefaultDetail)
        if (finalIntervalName.isNullOrBlank() || finalDurationName.isNullOrBlank()){
            return null
        }
        return if (subscriptionCombinationDetailMap.containsKey(
                SubscriptionCombination(
                    subscriptionType,
                    finalIntervalName,
                    finalDurationName
                )
            )
        ) {
            val subscriptionDetail = subscriptionCombinationDetailMap.getValue(
                    SubscriptionCombination(
                        subscriptionType,
                        finalIntervalName,
                        finalDurationName
                    )
                )
            if (subscriptionDetail.isSubscriptionDetailAvailable()) {
                subscriptionDetail
            } else null
        } else {
            // Message from StringLookup entry 9351, attached to the Failure built when the query
            // throws.
            val errorMessage = StringLookup.lookupString("9351")
            // Cancellation is rethrown; any other failure is logged and yields null
            val result: Result<SubscriptionDetail?> = try {
                Result.Success(
                    getSubscriptionDetailImpl(
                        subscriptionType,
                        finalIntervalName,
                        finalDurationName
                    )
                )
            } catch (exception: Exception) {
                // Rethrown so that cancelling the calling coroutine still stops it instead of
                // being logged as a data error.
                if (exception is CancellationException) {
                    throw exception
                }
                Result.Failure(exception, errorMessage).also { it.logError("ErrorWhileDataParsing") }
            }
            // A Failure becomes null, so the caller moves on to its next fallback.
            result.getOrNull()
        }
    }

    /**
     * Queries the brand_configuration content for FLOWERS and converts the first entry's
     * otherContentDetail. It returns null when both copies are blank. Otherwise it fills in and
     * rewrites the links, then saves the result both to preferences and to the memory cache.
     */
    private suspend fun getSubscriptionDisclaimerCopyImpl(): SubscriptionDisclaimerDetail? {
        val queryResponse =
            apolloClient.query(
                DisclaimerDetailsQuery(Brand.FLOWERS.serverName, env, "brand_configuration")
            ).await()
        val content = queryResponse.findContent?.content
        val disclaimer = content?.let {
            objectMapper.convertValue<RawSubscriptionDisclaimerDetailContent>(it)
        }
        val subscriptionDisclaimerDetail =
            disclaimer?.entries?.firstOrNull()?.otherContentDetail?.toSubscriptionDisclaimerDetail()
        // Also covers a missing entry: with a null detail both checks see null, so the method
        // returns null without saving anything.
        if (subscriptionDisclaimerDetail?.subscriptionConfirmationCopy.isNullOrBlank() && subscriptionDisclaimerDetail?.subscriptionTermsCondition.isNullOrBlank()) {
            return null
        }
        val updatedSubscriptionDisclaimerDetail =
            subscriptionDisclaimerDetail?.let { getUpdatedSubscriptionDisclaimerDetail(it) }
        if (updatedSubscriptionDisclaimerDetail != null) {
            saveSubscriptionDisclaimerDetail(updatedSubscriptionDisclaimerDetail)
            subscriptionDisclaimerCache.put(Brand.FLOWERS.serverName, updatedSubscriptionDisclaimerDetail)
        }
        return updatedSubscriptionDisclaimerDetail
    }


    /**
     * Rebuilds disclaimer copy from preferences, reading the confirmation copy under the key from
     * StringLookup entry 9354. Unlike the checkout legal reader, this one returns null only when
     * the terms text is blank.
     */
    private fun getSubscriptionDisclaimerFromPref(): SubscriptionDisclaimerDetail? {
        val description = PreferencesReader.getString(sharedPreferences,
            StringLookup.lookupString("9354"),null)
        val termsCondition = PreferencesReader.getString(sharedPreferences,
            "subscriptionTermsCondition",null)
        if (termsCondition.isNullOrBlank()) {
            return null
        }
        return SubscriptionDisclaimerDetail(
            subscriptionConfirmationCopy = description,
            subscriptionTermsCondition =  termsCondition
        )
    }

    /**
     * Keeps the default's defaultDuration only if the list offers it; otherwise it takes the
     * list's first duration, or null for a missing or empty list.
     */
    private fun getSubscriptionDurationName(
        subscriptionsList: SubscriptionRepositoryModels.SubscriptionsList?,
        subscriptionDefaultDetail: SubscriptionDetail? = null
    ): String? {
        return if (subscriptionDefaultDetail != null && subscriptionsList?.duration?.contains(
                subscriptionDefaultDetail.defaultDuration
            ) == true
        ) {
            subscriptionDefaultDetail.defaultDuration
        } else {
            subscriptionsList?.duration?.firstOrNull()
        }
    }


    /**
     * Sends one pricing request for the valid options and then merges the returned prices back
     * into the full list, keeping its original order and size.
     */
    private suspend fun getSubscriptionDynamicPriceListingImpl(productOptionList: List<Product>): List<Product> {
        val response = subscriptionService.getSubscriptionDynamicPriceListing(
            buildSubscriptionOptionsRequest(productOptionList),
        )

        // Product content is only loaded when the extra surcharge line is enabled
        if (apptimizeRepository.isShowExtraSurchargeLineToProductItem()) {
            productRepository.getProductContent().getOrNull()
        }

        // Indexes the returned products by part number and drops those with null or empty prices.
        // If a part number repeats, toMap keeps the last product.
        val dynamicProductsByPartNumber = response.products
            ?.mapNotNull { dynamicProduct ->
                dynamicProduct.prices
                    .takeIf { !it.isNullOrEmpty() }
                    ?.let { dynamicProduct.partNumber to dynamicProduct }
            }
            ?.toMap()

        // An option is matched when its id equals a part number; options with no priced match are
        // returned as given.
        return productOptionList.map { productOption ->
            dynamicProductsByPartNumber?.get(productOption.id)
                ?.applyDynamicPricing(productOption)
                ?: productOption
        }
    }

    /**
     * Runs on Dispatchers.IO. It returns the body of a 2xx response, and a failed status or a null
     * body throws HttpException.
     */
    private suspend fun getSubscriptionGiftMessageImpl(ruleId: String): GiftMessageResponse {
        return withContext(Dispatchers.IO) {
            subscriptionService.getSubscriptionGiftMessage(ruleId).let { response ->
                (if (response.isSuccessful) {
                    response.body()
                } else {
                    null
                }) ?: throw HttpException(response)
            }
        }
    }

    /**
     * Same choice as getSubscriptionDurationName, applied to intervals: the default's
     * defaultInterval if the list offers it, otherwise the first interval.
     */
    private fun getSubscriptionIntervalName(
        subscriptionsList: Product.SubscriptionsList?,
        subscriptionDefaultDetail: SubscriptionDetail? = null,
    ): String? =
        when {
            subscriptionDefaultDetail != null &&
                    subscriptionsList?.interval?.contains(subscriptionDefaultDetail.defaultInterval) == true ->
                subscriptionDefaultDetail.defaultInterval
            else -> subscriptionsList?.interval?.firstOrNull()
        }

    /**
     * Queries checkout_legal content for locale en-us, with the brand key from jbf6758ac.k304859ae
     * entry 9355. It uses the first entry whose pageType contains "payment", and drops the result
     * if both copies are blank. The result is filled in and rewritten, then saved to preferences
     * and to the memory cache under that key.
     */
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
                // Saved before it is returned, so a later network failure can recover this copy
                // through getSubscriptionCheckoutLegalDescriptionFromPref.
                saveSubscriptionCheckoutLegalToPrefs(this)
                subscriptionCheckoutLegalCache.put(contentKey, this)
            }
    }

    /**
     * Requests one page of five subscriptions for a single status, using the signed-in email as
     * the customer id; see toSubscriptionListing for the empty cases.
     */
    private suspend fun getSubscriptionListingByStatusImpl(
        pageNo: Int,
        selectedSubscriptionStatus: SubscriptionStatus,
    ): SubscriptionListingEntry? =
        subscriptionService.getSubscriptionListingByStatus(
            SubscriptionListingRequest(
                customerId = getEmail(),
                size = 5,
                page = pageNo,
                status = listOf(selectedSubscriptionStatus.subscriptionStatus)
            )
        ).toSubscriptionListing()

    /**
     * Makes the original price never lower than the current price, counting a missing original as
     * 0.0. Current 30 with original 45 gives 45; current 30 with no original gives 30; no current
     * price gives null.
     */
    private fun getSubscriptionOriginalPrice(productOption: Product): Double? {
        val currentPrice = productOption.currentPrice ?: return null
        val originalPrice = productOption.originalPrice ?: 0.0
        return currentPrice.coerceAtLeast(originalPrice)
    }


    /**
     * Runs on Dispatchers.IO. A non-2xx status or a null body throws HttpException.
     */
    private suspend fun getSubscriptionProductDetailsImpl(ruleId: String): SubscriptionProductDetailsResponse =
        withContext(Dispatchers.IO) {
            val response = subscriptionService.getSubscriptionProductDetails(ruleId)
            response.takeIf { it.isSuccessful }?.body()?: throw HttpException(response)
        }

    /**
     * Queries the setting-note content for the HARRY_AND_DAVID brand entry and returns the first
     * entry's pdpMessage. The !! throws when the content is null, and getSubscriptionSettingNote
     * reports that as a Failure.
     */
    private suspend fun getSubscriptionSettingNoteImpl(): String? {
        val subscriptionSettingNoteQuery = FindSubscriptionSettingNoteQuery(
            Brand2.HARRY_AND_DAVID.serverName,
            env
        )
        val noteResponse =
            apolloClient.query(subscriptionSettingNoteQuery).awaitResponse()
        return noteResponse.findContent?.content.let { it ->
            objectMapper.convertValue<SubscriptionMessages>(
                it!!
            ).entries.firstOrNull()?.pdpMessage
        }
    }

    /**
     * Replaces every case-insensitive occurrence of the modal path with the app deep link. For
     * example, both "/terms-and-conditions-modal" and "/Terms-And-Conditions-Modal" are rewritten.
     */
    private fun getUpdatedCopy(copy: String): String {
        val link = "/terms-and-conditions-modal"
        val newlink = termsAndConditionsDeepLink()
        return copy.replace(link, newlink, true)
    }
    /**
     * Null fields are first set to the value from jbf6758ac.k304859ae entry 9357. The confirmation
     * copy then gets the deep-link rewrite and the terms text gets the URL rewrite, so neither
     * field comes back null.
     */
    private fun getUpdatedSubscriptionDisclaimerDetail(subscriptionDisclaimerDetail: SubscriptionDisclaimerDetail): SubscriptionDisclaimerDetail {
        val fallback = jbf6758ac.k304859ae("9357")
        val copy = subscriptionDisclaimerDetail.subscriptionConfirmationCopy?: fallback
        val updatedCopy = getUpdatedCopy(copy)
        val subscriptionTermsCondition = subscriptionDisclaimerDetail.subscriptionTermsCondition?: fallback
        val tnc = getUpdatedTermsAndConditions(subscriptionTermsCondition)
        return subscriptionDisclaimerDetail.copy(subscriptionConfirmationCopy = updatedCopy, subscriptionTermsCondition = tnc)
    }

    /**
     * Both path replacements ignore case; the terms-of-use path is replaced first, then the
     * privacy path, each with its full URL.
     */
    private fun getUpdatedTermsAndConditions(copy: String): String {
        val copyWithLinks =
            copy
                .replace("/About-Us-Terms-of-Use", termsAndConditionsUrl(), true)
                .replace("/About-Us-Privacy-Policy", privacyStatementUrl(), true)
        return copyWithLinks
    }



    /**
     * Runs on Dispatchers.IO. A non-2xx status or a null body throws HttpException.
     */
    private suspend fun updateReoccurrenceImpl(updateReoccurrenceRequest: UpdateReoccurrenceRequest): GiftMessageResponse =
        withContext(Dispatchers.IO) {
            val response =
                subscriptionService.updateReoccurrence(updateReoccurrenceRequest)
            response.takeIf { it.isSuccessful }?.body()?: throw HttpException(response)
        }

    /**
     * Copy counts as usable only when both the label and the offer copy are non-blank;
     * singleLineCopy is not checked.
     */
    private fun SubscriptionDetail.isSubscriptionDetailAvailable(): Boolean {
        return !this.singleLineLabel.isBlank() && !this.offerCopy.isBlank()
    }

    /**
     * A list is valid only when it is non-null and its type, interval and duration lists are all
     * non-null and non-empty.
     */
    private fun Product.SubscriptionsList?.isValid(): Boolean {
        return if (this == null)
            false
        else {
            !this.type.isNullOrEmpty() &&
                    !this.interval.isNullOrEmpty() &&
                    !this.duration.isNullOrEmpty()
        }
    }

    /**
     * Returns null for a null response, a null or empty result list, or a size of 0. Otherwise
     * each result is mapped with the first recipient's full name (or ""), an HTTPS image URL, and
     * a status derived from the end date together with the raw status.
     */
    private fun SubscriptionListingResponse?.toSubscriptionListing(): SubscriptionListingEntry? {
        if (this == null) return null
        return if (this.subscriptionResult != null && this.subscriptionResult!!.isNotEmpty() && this.size != 0) {
            val mappedEntries =
                this.subscriptionResult.map {
                    SubscriptionListingEntry.SubscriptionProductDetail(
                        it.ruleId,
                        it.orderNumber,
                        it.parentOrderNumber,
                        it.brand,
                        it.recipientDetails?.firstOrNull()?.getFullName() ?: "",
                        it.productId,
                        it.productName,
                        it.price,
                        it.totalAmount,
                        toHttps(it.productImageCategory),
                        it.subscriptionType,
                        SubscriptionStatus.getSubscriptionStatus(
                            it.endDate,
                            it.subscriptionStatus
                        )
                    )

                }
            SubscriptionListingEntry(
                this.page,
                this.size,
                mappedEntries
            )
        } else {
            null
        }
    }

    /**
     * No dispatcher switch here; the body of a 2xx response is returned, and anything else throws
     * HttpException.
     */
    private suspend fun skipDeliveryImpl(skipDeliveryRequest: RuleIdRequest): GiftMessageResponse {
        val response = subscriptionService.skipShipment(skipDeliveryRequest)
        return response.takeIf { it.isSuccessful }?.body() ?: throw HttpException(response)
    }

    /**
     * The same request type serves both pause and resume. A non-2xx status or a null body throws
     * HttpException.
     */
    private suspend fun pauseOrResumeSubscriptionImpl(
        pauseResumeSubscriptionRequest: PauseResumeSubscriptionRequest
    ): GiftMessageResponse {
        val response = subscriptionService.pauseSubscription(pauseResumeSubscriptionRequest)
        return response.takeIf { it.isSuccessful }?.body() ?: throw HttpException(response)
    }

    /**
     * Null fields are written as "". getSubscriptionDisclaimerFromPref treats "" as blank, so a
     * missing terms text reads back as no saved copy.
     */
    private fun saveSubscriptionDisclaimerDetail(
        subscriptionDisclaimerDetail: SubscriptionDisclaimerDetail
    ) {
        // The first apply is Kotlin's scope function over the editor; the trailing apply() is the
        // editor's commit, which updates memory at once and writes to disk asynchronously.
        sharedPreferences.edit().apply {
            putString(
                "subscriptionConfirmationCopy",
                subscriptionDisclaimerDetail.subscriptionConfirmationCopy.orEmpty()
            )
            putString(
                "subscriptionTermsCondition",
                subscriptionDisclaimerDetail.subscriptionTermsCondition.orEmpty()
            )
        }.apply()
    }

    /**
     * Reads the bundled disclaimer JSON, fills it in and rewrites it, then saves it so the
     * preference fallback finds it next time. Any exception, such as a missing asset or bad JSON,
     * is printed and becomes null.
     */
    private fun loadSubscriptionDisclaimerFromAssets(): SubscriptionDisclaimerDetail? {
        return try {
            val jsonString = resources.assets.readAssetText("content/subscription_disclaimer.json")
            getUpdatedSubscriptionDisclaimerDetail(
                objectMapper.readValue(jsonString, OtherContentDetail::class.java)
                    .toSubscriptionDisclaimerDetail()
            ).also {
                saveSubscriptionDisclaimerDetail(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same as the disclaimer asset loader, for the checkout legal JSON; any failure yields null.
     */
    private fun loadSubscriptionCheckoutLegalFromAssets(): SubscriptionDisclaimerDetail? {
        return try {
            val jsonString = resources.assets.readAssetText("content/subscription_checkout_legal.json")
            getUpdatedSubscriptionDisclaimerDetail(
                objectMapper.readValue(jsonString, SubscriptionCheckoutLegalDetail::class.java)
                    .toSubscriptionDisclaimerDetail()
            ).also {
                saveSubscriptionCheckoutLegalToPrefs(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The confirmation copy is written under the key from StringDecoder entry 9358, and the terms
     * text under a literal key; null fields become "".
     */
    private fun saveSubscriptionCheckoutLegalToPrefs(
        subscriptionDisclaimerDetail: SubscriptionDisclaimerDetail
    ) {
        sharedPreferences.edit().apply {
            putString(
                StringDecoder.decode("9358"),
                subscriptionDisclaimerDetail.subscriptionConfirmationCopy.orEmpty()
            )
            putString(
                "subscriptionCheckoutLegalTermsCondition",
                subscriptionDisclaimerDetail.subscriptionTermsCondition.orEmpty()
            )
        }.apply()
    }

    // The default detail is only used when no interval or duration has been chosen.
    private suspend fun fetchSubscriptionDefaultDetailUsingSubscriptionType(
        subscriptionType: String,
        intervalName: String?,
        durationName: String?,
        subscriptionsList: Product.SubscriptionsList?
    ): SubscriptionDetail? {
        val errorMessage = StringDecoder.decode("9349")
        // Always queries the type's default with blank interval and duration, so
        // putSubscriptionDetail files the result in the type default map. Any failure other than
        // cancellation is logged with the message from StringDecoder entry 9349 and becomes null.
        val subscriptionDetailResult: Result<SubscriptionDetail?> = try {
            Result.Success(getSubscriptionDetailImpl(subscriptionType, interval = "", duration = ""))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.Failure(e, errorMessage).also {
                it.logError("ErrorWhileDataParsing")
            }
        }
        // An available default with a selection present still yields null here, whereas the
        // cached-default branch of getSubscriptionDetailImpl returns it; the caller then falls
        // through to its later steps.
        return subscriptionDetailResult.getOrNull()?.let {
            if (it.isSubscriptionDetailAvailable()) {
                if (intervalName.isNullOrBlank() && durationName.isNullOrBlank()) {
                    return@let fetchSubscriptionCombinationDetailWhenDefaultDetailIsAvailable(subscriptionType, it, subscriptionsList)
                }
            }
            null
        }
    }


    override
    /**
     * Switches to Dispatchers.IO and maps any non-cancellation exception, including HttpException,
     * to a Failure logged with ERROR_PARSING.
     */
    suspend fun cancelSubscription(
        cancelSubscriptionRequest: CancelSubscriptionRequest,
    ): ApiResult<GiftMessageResponse> =
        withContext(Dispatchers.IO) {
            try {
                val result =
                    cancelSubscriptionImpl(cancelSubscriptionRequest)
                ApiResult.Success(result)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                val failure = ApiResult.Failure(e)
                failure.logError(ERROR_PARSING)
                failure
            }
        }

    override
    /**
     * Same wrapping as cancelSubscription, for the skip request.
     */
    suspend fun skipDelivery(
        skipDeliveryRequest: RuleIdRequest,
    ): ApiResult<GiftMessageResponse> =
        withContext(Dispatchers.IO) {
            try {
                val result =
                    skipDeliveryImpl(skipDeliveryRequest)
                ApiResult.Success(result)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                val failure = ApiResult.Failure(e)
                failure.logError(ERROR_PARSING)
                failure
            }
        }

    /**
     * Failures carry TAG_SUBSCRIPTION_SKU_INTERVAL_DURATION and are logged with the message looked
     * up through FLAG_SUBSCRIPTION_SKU_INTERVAL_DURATION.
     */
    override suspend fun getIntervalAndDurationForSubscriptionSkuById(id: String): ApiResult<SubscriptionRepositoryModels.SubscriptionsList?> =
        try {
            ApiResult.Success(getIntervalAndDurationForSubscriptionSkuByIdImpl(id))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e, TAG_SUBSCRIPTION_SKU_INTERVAL_DURATION).also {
                it.logError(ResourceStrings.lookupStringFlagged(FLAG_SUBSCRIPTION_SKU_INTERVAL_DURATION))
            }
        }

    /**
     * Simply delegates to the KoinComponent default, which the inject() delegates above rely on.
     */
    override fun getKoin(): org.koin.core.Koin = super.getKoin()

    /**
     * A missing FAQ content node surfaces as a Failure tagged TAG_SHOP_SUBSCRIPTION_FAQS, not as
     * Success(null).
     */
    override suspend fun getShopSubscriptionFAQs(uid: String): ApiResult<FaqSection?> =
        try {
            ApiResult.Success(getShopSubscriptionFAQsImpl(uid))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e, TAG_SHOP_SUBSCRIPTION_FAQS).also {
                it.logError(ERROR_PARSING)
            }
        }

    override
    /**
     * Note the argument order: the type comes first here but third in the Impl. The result is
     * always Success, because the fallback chain ends in resource-built copy.
     */
    suspend fun getSubscriptionDetail(
        subscriptionType: String,
        intervalName: String?,
        durationName: String?,
        subscriptionsList: SubscriptionRepositoryModels.SubscriptionsList?,
    ): ApiResult<SubscriptionDetail> =
        withContext(Dispatchers.IO) {
            getSubscriptionDetailImpl(
                intervalName,
                durationName,
                subscriptionType,
                subscriptionsList,
            )
        }


    /**
     * Returns the memory-cached disclaimer if there is one. Otherwise it queries the network, then
     * falls back to preferences, then to the bundled asset. Both failure paths are logged with the
     * tag from ResourceStrings entry 9262.
     */
    override suspend fun getSubscriptionDisclaimerCopy(): ApiResult<SubscriptionDisclaimerDetail?> {
        return withContext(Dispatchers.IO) {
            val errorTag = ResourceStrings.lookupStringFlagged("9262")
            val cached = subscriptionDisclaimerCache[Brand2.FLOWERS.serverName]
            if (cached != null) {
                return@withContext ApiResult.Success(cached)
            }

            val freshResponse = try {
                ApiResult.Success(getSubscriptionDisclaimerCopyImpl())
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ApiResult.Failure(e, "GetSubscriptionDisclaimerDetailsQuery").also {
                    it.logError(errorTag)
                }
            }
            // Both a Failure and a Success(null), meaning the content had no usable copy, reach
            // the fallback below.
            freshResponse.getOrNull()?.let {
                return@withContext ApiResult.Success(it)
            }

            // Fall back to the saved copy, or load the default one.
            return@withContext try {
                // The asset loader catches its own errors, so this usually ends as Success,
                // possibly holding null, instead of a Failure.
                val fallback = getSubscriptionDisclaimerFromPref()
                    ?: loadSubscriptionDisclaimerFromAssets()
                ApiResult.Success(fallback)
            } catch (e2: Exception) {
                if (e2 is CancellationException) throw e2
                ApiResult.Failure(e2, "GetSubscriptionDisclaimerDetailsQuery").also {
                    it.logError(errorTag)
                }
            }
        }
    }

    /**
     * Runs on Dispatchers.IO, and pricing or network errors become a Failure logged as a data
     * error.
     */
    override suspend fun getSubscriptionDynamicPriceListing(productOptionList: List<Product>): ApiResult<List<Product>> {
        return withContext(Dispatchers.IO) {
            try {
                val result = getSubscriptionDynamicPriceListingImpl(productOptionList)
                ApiResult.Success(result)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ApiResult.Failure(e).also {
                    it.logError("ErrorWhileDataParsing")
                }
            }
        }
    }

    /**
     * No dispatcher switch here, because getSubscriptionGiftMessageImpl moves to Dispatchers.IO
     * itself; the log message comes from ResourceStrings entry 9362.
     */
    override suspend fun getSubscriptionGiftMessage(ruleId: String): ApiResult<GiftMessageResponse> {
        return try {
            ApiResult.Success(getSubscriptionGiftMessageImpl(ruleId))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e).also {
                it.logError(ResourceStrings.lookupStringFlagged("9362"))
            }
        }
    }

    /**
     * Synchronous and never fetches. It uses the cached type default only when that default has
     * both a non-blank interval and a non-blank duration. Before getSubscriptionDetail has cached
     * the type, it falls back to the list's first interval and first duration.
     */
    override fun getSubscriptionIntervalDurationAccordingToProductOption(
        subscriptionTypeName: String,
        subscriptionsList: Product.SubscriptionsList?
    ): SubscriptionDefaultIntervalDuration {
        if (
            subscriptionTypeDefaultDetailMap.containsKey(subscriptionTypeName) &&
            !subscriptionTypeDefaultDetailMap.getValue(subscriptionTypeName).defaultInterval.isNullOrBlank() &&
            !subscriptionTypeDefaultDetailMap.getValue(subscriptionTypeName).defaultDuration.isNullOrBlank()
        ) {
            return SubscriptionDefaultIntervalDuration(
                getSubscriptionIntervalName(
                    subscriptionsList,
                    subscriptionTypeDefaultDetailMap.getValue(subscriptionTypeName)
                ),
                getSubscriptionDurationName(
                    subscriptionsList,
                    subscriptionTypeDefaultDetailMap.getValue(subscriptionTypeName)
                )
            )
        } else {
            return SubscriptionDefaultIntervalDuration(
                getSubscriptionIntervalName(subscriptionsList),
                getSubscriptionDurationName(subscriptionsList)
            )
        }
    }

    /**
     * Returns the entry cached under "global" if there is one. Otherwise it queries the network,
     * then falls back to preferences, then to the bundled asset, logging each failure under the
     * same operation name.
     */
    override suspend fun getSubscriptionLegalCopy(): ApiResult<SubscriptionDisclaimerDetail?> {
        return withContext(Dispatchers.IO) {
            val operationName = "GetSubscriptionCheckoutLegalQuery"
            val cached = subscriptionCheckoutLegalCache["global"]
            if (cached != null) {
                return@withContext ApiResult.Success(cached)
            }

            val freshResponse = try {
                ApiResult.Success(getSubscriptionLegalCopyImpl())
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ApiResult.Failure(e, operationName).also {
                    it.logError("ErrorWhileDataParsing")
                }
            }
            // A Failure or a Success(null) from the query falls through to the preference and
            // asset fallback.
            freshResponse.getOrNull()?.let {
                return@withContext ApiResult.Success(it)
            }

            // Fall back to the saved copy, or load the default one.
            return@withContext try {
                val fallback = getSubscriptionCheckoutLegalDescriptionFromPref()
                    ?: loadSubscriptionCheckoutLegalFromAssets()
                ApiResult.Success(fallback)
            } catch (e2: Exception) {
                if (e2 is CancellationException) throw e2
                ApiResult.Failure(e2, "GetSubscriptionCheckoutLegalQuery").also {
                    it.logError("ErrorWhileDataParsing")
                }
            }
        }
    }

    /**
     * A response with no results comes back as Success(null) rather than a Failure.
     */
    override suspend fun getSubscriptionListingByStatus(
        pageNo: Int,
        selectedSubscriptionStatus: SubscriptionStatus
    ): ApiResult<SubscriptionListingEntry?> {
        return try {
            ApiResult.Success(getSubscriptionListingByStatusImpl(pageNo, selectedSubscriptionStatus))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e).also {
                it.logError("ErrorWhileDataParsing")
            }
        }
    }



    /**
     * Non-2xx responses arrive here as HttpException and are returned as a logged Failure.
     */
    override suspend fun getSubscriptionProductDetails(ruleId: String): ApiResult<SubscriptionProductDetailsResponse> {
        return try {
            ApiResult.Success(getSubscriptionProductDetailsImpl(ruleId))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val failure = ApiResult.Failure(e)
            failure.logError("ErrorWhileDataParsing")
            failure
        }
    }

    /**
     * A missing note node throws inside the Impl and is returned here as a Failure.
     */
    override suspend fun getSubscriptionSettingNote(): ApiResult<String?> {
        return try {
            ApiResult.Success(getSubscriptionSettingNoteImpl())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val failure = ApiResult.Failure(e)
            failure.logError("ErrorWhileDataParsing")
            failure
        }
    }

    /**
     * Failures are logged with the message from StringLookup entry 9364; the Impl already moves
     * the call onto Dispatchers.IO.
     */
    override suspend fun updateAddress(
        updateSubscriptionAddressRequest: UpdateSubscriptionAddressRequest,
    ): ApiResult<GiftMessageResponse> {
        return try {
            ApiResult.Success(updateSubscriptionAddressImpl(updateSubscriptionAddressRequest))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val failure = ApiResult.Failure(e)
            failure.logError(StringLookup.lookupStringFlagged("9364"))
            failure
        }
    }

    /**
     * The Impl runs on Dispatchers.IO, and any non-cancellation error, including HttpException,
     * becomes a logged Failure.
     */
    override suspend fun updateGiftMessage(
        updateGiftMessageRequest: UpdateGiftMessageRequest,
    ): ApiResult<GiftMessageResponse> {
        return try {
            ApiResult.Success(updateGiftMessageImpl(updateGiftMessageRequest))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val failure = ApiResult.Failure(e)
            failure.logError("ErrorWhileDataParsing")
            failure
        }
    }

    /**
     * Same wrapping as updateGiftMessage, for recurrence changes.
     */
    override suspend fun updateReoccurrence(
        updateReoccurrenceRequest: UpdateReoccurrenceRequest,
    ): ApiResult<GiftMessageResponse> {
        return try {
            ApiResult.Success(updateReoccurrenceImpl(updateReoccurrenceRequest))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val failure = ApiResult.Failure(e)
            failure.logError("ErrorWhileDataParsing")
            failure
        }
    }

    /**
     * Runs on Dispatchers.IO, because pauseOrResumeSubscriptionImpl does not switch dispatchers
     * itself.
     */
    override suspend fun pauseResumeSubscription(
        pauseResumeSubscriptionRequest: PauseResumeSubscriptionRequest,
    ): ApiResult<GiftMessageResponse> = withContext(Dispatchers.IO) {
        try {
            ApiResult.Success(pauseOrResumeSubscriptionImpl(pauseResumeSubscriptionRequest))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val failure = ApiResult.Failure(e)
            failure.logError("ErrorWhileDataParsing")
            failure
        }
    }
}
