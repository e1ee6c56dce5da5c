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

/**
 * Serves subscription copy for a product, trying an explicit interval/duration match first, then a
 * per-type default, then a generic detail built from string resources.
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
   * This runs at construction, so it forces the lazy Resources injection when the repository is
   * created rather than on first use.
   */
  private val env = resources.getString(app.resources.R.string.key_apollo_content_stack_environment)

  /**
   * Two caches: one keyed by interval/duration combination, one holding the default detail per
   * subscription type.
   */
  private val subscriptionCombinationDetailMap: MutableMap<SubscriptionCombination, SubscriptionDetail> = mutableMapOf()
  private val subscriptionTypeDefaultDetailMap: MutableMap<String, SubscriptionDetail> = mutableMapOf()
  private val subscriptionDisclaimerCache = androidx.collection.LruCache<String, SubscriptionLegalCopy>(4)
  private val subscriptionCheckoutLegalCache = androidx.collection.LruCache<String, SubscriptionLegalCopy>(4)

  private suspend fun getSubscriptionDetailImpl(
    subscriptionType: String,
    interval: String?,
    duration: String?,
  ): SubscriptionDetail? {
    // Only when both values are blank is the default-true entry for the type requested. If either
    // value is present, an exact match with default false is requested.
    val selectedOption = if (interval.isNullOrBlank() && duration.isNullOrBlank()) {
      val subtype = subscriptionType.decapitalize()
      // The suffix closes the JSON object opened by the looked-up prefix. The type has its first
      // letter lowered here but raised in the other branch.
      StringLookup.lookupStringFlagged("9353") + subtype + "\",\"default\":true}"
    } else {
      "{\"subscription_duration\": \"" + duration + "\",\"subscription_interval\":\"" + interval + "\", \"subscription_type\": \"" + subscriptionType.capitalize() + "\" ,\"default\":false }"
    }
    val query = FindContentForSubscriptionCopyQuery(
      Brand2.FLOWERS.serverName, env, PRODUCT_SUBSCRIPTION_COPY_CONTENT_TYPE, selectedOption
    )
    val data = apolloClient.query(query).awaitData()
    val content = data.findContent?.content
    val rawSubscriptionContent: RawSubscriptionContent? =
      if (content != null) objectMapper.convertValue<RawSubscriptionContent>(content) else null
    // Only the first returned entry is used; any others are ignored.
    val subscriptionDetail = rawSubscriptionContent?.entries?.firstOrNull()?.toSubscriptionDetail()
    if (subscriptionDetail != null) {
      // Offer copy is rewritten before caching, so the cached and returned values carry the same
      // updated text.
      val updatedDetail = subscriptionDetail.copy(offerCopy = getUpdatedCopy(subscriptionDetail.offerCopy))
      updateSubscriptionDetailCache(interval, duration, subscriptionType, updatedDetail)
      return updatedDetail
    }
    // A miss is also passed to the cache update, with null.
    updateSubscriptionDetailCache(interval, duration, subscriptionType, null)
    return null
  }

  /**
   * Never returns a failure. Every path ends in Success, with the generic detail as the last
   * resort.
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
      // A failed explicit match falls through to the default-detail lookup instead of returning.
      if (subscriptionDetail != null) {
        return Result.Success<SubscriptionDetail>(subscriptionDetail)
      }
    }

    // 1. Check if a default subscriptionDetail is cached for the subscription type
    // 2. Check if subscriptionDetail details is empty
    var subscriptionDefaultDetail: SubscriptionDetail?
    if (subscriptionTypeDefaultDetailMap.containsKey(subscriptionType)) {
      // getValue cannot throw here because containsKey was checked, and the map holds non-null
      // values.
      subscriptionDefaultDetail = subscriptionTypeDefaultDetailMap.getValue(subscriptionType)
      // A cached default without usable detail is skipped, and the default is fetched again below.
      if (subscriptionDefaultDetail.isSubscriptionDetailAvailable()) {
        // 1. Check if interval and duration is not found
        // 2. Fetch the combination detail, falling back to the cached default detail
        if (intervalName.isNullOrBlank() && durationName.isNullOrBlank()) {
          val subscriptionDefaultCombinationDetail = fetchSubscriptionCombinationDetailWhenDefaultDetailIsAvailable(subscriptionType, subscriptionDefaultDetail, subscriptionsList)
          return Result.Success<SubscriptionDetail>(subscriptionDefaultCombinationDetail)
        } else {
          // An option was chosen but had no match, so the cached default is returned unchanged.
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
      // Tried only when nothing is selected. It builds the combination from the list alone, with
      // no base detail.
      val subscriptionDefaultCombinationDetail = getSubscriptionDetailAccordingToCombination(
        subscriptionDetail = null, subscriptionsList = subscriptionsList, subscriptionType = subscriptionType
      )
      if (subscriptionDefaultCombinationDetail != null) {
        return Result.Success<SubscriptionDetail>(subscriptionDefaultCombinationDetail)
      }
    }
    // 1. Finally, fall back to a generic subscription detail built from string resources.
    val blankSubscriptionDetail =
      SubscriptionDetail(title = resources.getString(
        app.resources.R.string.subscription_single_line_label),
        recurringCopy = resources.getString(
          app.resources.R.string.subscription_single_line_copy,
          if (intervalName == null) getSubscriptionIntervalName(subscriptionsList) ?: "" else intervalName),
        offerCopy =
          getUpdatedCopy(resources.getString(app.resources.R.string.subscription_offer_copy)))
    // A blank but non-null interval name is used as is. Only null falls back to the list's
    // interval name, or to an empty string.
    return Result.Success<SubscriptionDetail>(blankSubscriptionDetail)
  }

  /**
   * Never returns null. It falls back to the default detail passed in.
   */
  private suspend fun fetchSubscriptionCombinationDetailWhenDefaultDetailIsAvailable(
    subscriptionType: String,
    subscriptionDefaultDetail: SubscriptionDetail,
    subscriptionsList: Product.SubscriptionsList?,
  ): SubscriptionDetail {
    val subscriptionCombinationDetail = getSubscriptionDetailAccordingToCombination(
      subscriptionDetail = subscriptionDefaultDetail, subscriptionsList = subscriptionsList, subscriptionType = subscriptionType
    )
    if (subscriptionCombinationDetail != null) {
      return subscriptionCombinationDetail
    }
    return subscriptionDefaultDetail
  }
}
