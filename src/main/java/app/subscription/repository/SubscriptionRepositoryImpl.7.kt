package app.subscription.repository

import app.cart.model.FaqSection
import app.cart.model.Product as SubscriptionRepositoryModels
import app.gift.request.CancelSubscriptionRequest
import app.gift.request.GiftMessageResponse
import app.gift.request.RuleIdRequest
import app.network.constants.Result as ApiResult
import app.strings.ResourceStrings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionRepositoryImpl : SubscriptionRepository, org.koin.core.component.KoinComponent {

    companion object {
        private const val ERROR_PARSING = "ErrorWhileDataParsing"
        private const val TAG_SUBSCRIPTION_SKU_INTERVAL_DURATION = "getSubscriptionIntervalDurationSkuById"
        private const val FLAG_SUBSCRIPTION_SKU_INTERVAL_DURATION = "9361"
        private const val TAG_SHOP_SUBSCRIPTION_FAQS = "GetShopSubscriptionFaqsQuery"
    }

    override
    suspend fun cancelSubscription(
        cancelSubscriptionRequest: CancelSubscriptionRequest,
    ): ApiResult<GiftMessageResponse> =
        withContext(Dispatchers.IO) {
            try {
                val result =
                    cancelSubscriptionImplBridge(this@SubscriptionRepositoryImpl, cancelSubscriptionRequest)
                ApiResult.Success(result)
            } catch (e: Exception) {
                // Cancellation must escape, because wrapping it as a Failure would let the
                // coroutine carry on after its scope was cancelled. Every other exception is
                // reported under ERROR_PARSING, not only parse errors.
                if (e is CancellationException) throw e
                val failure = ApiResult.Failure(e)
                failure.logError(ERROR_PARSING)
                failure
            }
        }

    override
    suspend fun skipDelivery(
        skipDeliveryRequest: RuleIdRequest,
    ): ApiResult<GiftMessageResponse> =
        withContext(Dispatchers.IO) {
            try {
                val result =
                    updateSubscriptionPreference(this@SubscriptionRepositoryImpl, skipDeliveryRequest)
                ApiResult.Success(result)
            } catch (e: Exception) {
                // Same rule as cancelSubscription: cancellation is rethrown, and everything else
                // becomes a reported Failure.
                if (e is CancellationException) throw e
                val failure = ApiResult.Failure(e)
                failure.logError(ERROR_PARSING)
                failure
            }
        }

    /**
     * No dispatcher switch happens here, so the lookup runs on the caller's context. Failures
     * carry TAG_SUBSCRIPTION_SKU_INTERVAL_DURATION.
     */
    override suspend fun getIntervalAndDurationForSubscriptionSkuById(id: String): ApiResult<SubscriptionRepositoryModels.SubscriptionsList> =
        try {
            ApiResult.Success(getIntervalAndDurationForSubscriptionSkuByIdImpl(id))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e, TAG_SUBSCRIPTION_SKU_INTERVAL_DURATION).also {
                // The report text comes from the flagged resource lookup, not from the
                // ERROR_PARSING constant.
                it.logError(ResourceStrings.lookupStringFlagged(FLAG_SUBSCRIPTION_SKU_INTERVAL_DURATION))
            }
        }

    override fun getKoin(): org.koin.core.Koin = super.getKoin()

    /**
     * Like the SKU lookup, this stays on the caller's dispatcher and never turns cancellation into
     * a Failure.
     */
    override suspend fun getShopSubscriptionFAQs(uid: String): ApiResult<FaqSection> =
        try {
            ApiResult.Success(getShopSubscriptionFAQsImpl(uid))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e, TAG_SHOP_SUBSCRIPTION_FAQS).also {
                it.logError(ERROR_PARSING)
            }
        }

    override
    suspend fun getSubscriptionDetail(
        subscriptionType: String,
        intervalName: String,
        durationName: String,
        subscriptionsList: SubscriptionRepositoryModels.SubscriptionsList?,
    ): ApiResult<SubscriptionDetail> =
        withContext(Dispatchers.IO) {
            // Nothing is caught here, so any exception from the impl reaches the caller. Interval
            // and duration are passed ahead of the subscription type.
            resumeSubscriptionDetailImpl(
                this@SubscriptionRepositoryImpl,
                intervalName,
                durationName,
                subscriptionType,
                subscriptionsList,
            )
        }
}
