package app.subscription.repository

import android.content.SharedPreferences
import android.content.res.Resources
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.convertValue
import app.resources.DisclaimerDetailsQuery
import app.resources.GetShopSubscriptionFAQsQuery
import app.pricing.dynamic.DynamicProduct
import app.cart.model.Brand
import app.network.constants.Result
import app.cart.model.FaqSection
import app.cart.model.Product as SubscriptionRepositoryModels
import com.shop.mobile.app.data.model.content.RawSubscriptionFAQDetailContent
import app.billing.raw.RawSubscriptionDisclaimerDetailContent
import app.product.repository.ProductApi
import com.shop.mobile.app.graphql.await
import java.util.concurrent.CancellationException
import app.broadcast.PreferencesReader
import app.strings.StringLookup
import androidx.collection.LruCache
import org.koin.core.component.KoinComponent

class SubscriptionRepositoryImpl(private val env: String) : SubscriptionRepository, KoinComponent {

    companion object

    private val objectMapper: ObjectMapper by required()
    private val productRepository: ProductApi by required()
    private val resources: Resources by required()
    private val sharedPreferences: SharedPreferences by required()

    private val subscriptionCombinationDetailMap: MutableMap<SubscriptionCombination, SubscriptionDetail> =
        mutableMapOf()
    private val subscriptionDisclaimerCache: LruCache<String, SubscriptionDisclaimerDetail> = LruCache()



    private suspend fun getShopSubscriptionFAQsImpl(uid: String): FaqSection? {
        val queryResponse = getApolloClient().query(GetShopSubscriptionFAQsQuery(env, uid)).await()
        // Throws if the response has no content for the UID; only the first menu block's FAQ is
        // returned.
        val detail =
            objectMapper.convertValue<RawSubscriptionFAQDetailContent>(queryResponse.findContentByUID!!.content!!)
        return detail.entry?.menuBlocks?.firstOrNull()?.faq
    }

    private fun DynamicProduct?.getOnSalePrice(): Double? {
        val showDynamicPricing = getApptimizeRepository().isShowDynamicPricingForProduct()
        val onSaleType = StringLookup.lookupString("9350")
        // The flag picks the total or the value of the on-sale price entry. Types match
        // case-insensitively, and a null receiver or no match gives null.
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

    private fun getSubscriptionCheckoutLegalDescriptionFromPref(): SubscriptionDisclaimerDetail? {
        val description = PreferencesReader.getString(sharedPreferences,
            "subscriptionCheckoutLegalConfirmationCopy",null)
        val termsCondition = PreferencesReader.getString(sharedPreferences,
            "subscriptionCheckoutLegalTermsCondition",null)
        // Description is required here, while terms may be null.
        if (description.isNullOrBlank()) {
            return null
        }
        return SubscriptionDisclaimerDetail(
            subscriptionConfirmationCopy = description,
            subscriptionTermsCondition =  termsCondition
        )
    }

    private suspend fun getSubscriptionDetailAccordingToCombination(
        intervalName: String? = null,
        durationName: String? = null,
        subscriptionDefaultDetail: SubscriptionDetail? = null,
        subscriptionsList: SubscriptionRepositoryModels.SubscriptionsList,
        subscriptionType: String
    ): SubscriptionDetail? {
        val finalIntervalName: String? =
            intervalName ?: getSubscriptionIntervalName(subscriptionsList, subscriptionDefaultDetail)
        val finalDurationName: String? =
            durationName ?: getSubscriptionDurationName(subscriptionsList, subscriptionDefaultDetail)
        // A blank explicit interval or duration is not replaced by the derived default, because ?:
        // only falls back on null, so a blank argument yields null here.
        if (finalIntervalName.isNullOrBlank() || finalDurationName.isNullOrBlank()){
            return null
        }
        // Entries are keyed by (type, interval, duration); a stored entry is returned only while
        // it reports itself available, and otherwise the result is null without a new fetch.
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
                // Coroutine cancellation must propagate to the caller; turning it into a logged
                // failure would make a cancelled call look like it returned null.
                if (exception is CancellationException) {
                    throw exception
                }
                Result.Failure(exception, errorMessage).also { it.logError("ErrorWhileDataParsing") }
            }
            result.getOrNull()
        }
    }

    private suspend fun getSubscriptionDisclaimerCopyImpl(): SubscriptionDisclaimerDetail? {
        val queryResponse =
            getApolloClient().query(
                DisclaimerDetailsQuery(Brand.FLOWERS.serverName, env, "brand_configuration")
            ).await()
        val content = queryResponse.findContent?.content
        val disclaimer = content?.let {
            objectMapper.convertValue<RawSubscriptionDisclaimerDetailContent>(it)
        }
        val subscriptionDisclaimerDetail =
            disclaimer?.entries?.firstOrNull()?.otherContentDetail?.toSubscriptionDisclaimerDetail()
        // Null only when both copy and terms are blank, or no detail was parsed; a detail carrying
        // just one of them is kept.
        if (subscriptionDisclaimerDetail?.subscriptionConfirmationCopy.isNullOrBlank() && subscriptionDisclaimerDetail?.subscriptionTermsCondition.isNullOrBlank()) {
            return null
        }
        val updatedSubscriptionDisclaimerDetail =
            subscriptionDisclaimerDetail?.let { getUpdatedSubscriptionDisclaimerDetail(it) }
        // Persisted and cached under the flowers brand key only when the updated detail is
        // non-null.
        if (updatedSubscriptionDisclaimerDetail != null) {
            saveSubscriptionDisclaimerDetail(updatedSubscriptionDisclaimerDetail)
            subscriptionDisclaimerCache.put(Brand.FLOWERS.serverName, updatedSubscriptionDisclaimerDetail)
        }
        return updatedSubscriptionDisclaimerDetail
    }


    private fun getSubscriptionDisclaimerFromPref(): SubscriptionDisclaimerDetail? {
        val description = PreferencesReader.getString(sharedPreferences,
            StringLookup.lookupString("9354"),null)
        val termsCondition = PreferencesReader.getString(sharedPreferences,
            "subscriptionTermsCondition",null)
        // The stored terms are required here, while the confirmation copy may be null.
        if (termsCondition.isNullOrBlank()) {
            return null
        }
        return SubscriptionDisclaimerDetail(
            subscriptionConfirmationCopy = description,
            subscriptionTermsCondition =  termsCondition
        )
    }

    private fun getSubscriptionDurationName(
        subscriptionsList: SubscriptionRepositoryModels.SubscriptionsList,
        subscriptionDefaultDetail: SubscriptionDetail? = null
    ): String? {
        // Uses the default duration only if the list contains it. For example, list [3, 6] with
        // default 12 gives 3. A null or empty list gives null.
        return if (subscriptionDefaultDetail != null && subscriptionsList.duration?.contains(
                subscriptionDefaultDetail.defaultDuration
            ) == true
        ) {
            subscriptionDefaultDetail.defaultDuration
        } else {
            subscriptionsList.duration?.firstOrNull()
        }
    }
}
