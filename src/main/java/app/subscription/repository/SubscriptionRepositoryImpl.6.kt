package app.subscription.repository

import app.support.readAssetText
import app.cart.model.Product
import app.billing.raw.SubscriptionCheckoutLegalDetail
import app.billing.raw.OtherContentDetail
import app.gift.request.GiftMessageResponse
import app.gift.request.PauseResumeSubscriptionRequest
import app.gift.request.RuleIdRequest
import app.network.constants.Result
import protection.strings.StringDecoder
import retrofit2.HttpException
import androidx.collection.LruCache
import org.koin.core.component.KoinComponent
import java.util.concurrent.CancellationException

class SubscriptionRepositoryImpl : SubscriptionRepository, KoinComponent {

    private val subscriptionDisclaimerCache: LruCache<String, SubscriptionDisclaimerDetail> =
        LruCache(2)

    private suspend fun skipDeliveryImpl(skipDeliveryRequest: RuleIdRequest): GiftMessageResponse {
        val response = subscriptionService.skipDelivery(skipDeliveryRequest)
        // A non-2xx response and a 2xx response with a null body both throw, and the exception
        // carries the raw response.
        return response.takeIf { it.isSuccessful }?.body() ?: throw HttpException(response)
    }

    private suspend fun pauseOrResumeSubscriptionImpl(
        pauseResumeSubscriptionRequest: PauseResumeSubscriptionRequest
    ): GiftMessageResponse {
        val response = subscriptionService.pauseResumeSubscription(pauseResumeSubscriptionRequest)
        return response.takeIf { it.isSuccessful }?.body() ?: throw HttpException(response)
    }

    private fun saveSubscriptionDisclaimerDetail(
        subscriptionDisclaimerDetail: SubscriptionDisclaimerDetail
    ) {
        // Both keys go through one editor, so they are written together; the final apply() stores
        // them asynchronously.
        sharedPreferences.edit().apply {
            // Null fields are stored as empty strings, so a later read cannot tell missing from
            // empty.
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

    private fun loadSubscriptionDisclaimerFromAssets(): SubscriptionDisclaimerDetail? {
        return try {
            val jsonString = resources.assets.readAssetText("content/subscription_disclaimer.json")
            getUpdatedSubscriptionDisclaimerDetail(
                objectMapper.readValue(jsonString, OtherContentDetail::class.java)
                    .toSubscriptionDisclaimerDetail()
            ).also {
                // Only a fully parsed detail is saved, so a failed parse leaves the stored values
                // unchanged.
                saveSubscriptionDisclaimerDetail(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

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
        subscriptionsList: Product.SubscriptionsList
    ): SubscriptionDetail? {
        val errorMessage = StringDecoder.decode("9349")
        val subscriptionDetailResult: Result<SubscriptionDetail> = try {
            // Empty interval and duration request the default detail for this subscription type.
            Result.Success(getSubscriptionDetailImpl(subscriptionType, interval = "", duration = ""))
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops, rather than being logged and
            // reported as a parse error.
            if (e is CancellationException) throw e
            Result.Failure(e, errorMessage).also {
                it.logError("ErrorWhileDataParsing")
            }
        }
        // The detail is still fetched when an interval or duration is given, but the result is
        // then discarded and null is returned.
        return subscriptionDetailResult.getOrNull()?.let {
            if (it.isSubscriptionDetailAvailable()) {
                if (intervalName.isNullOrBlank() && durationName.isNullOrBlank()) {
                    return@let finalizeSubscriptionDetail(subscriptionType, it, subscriptionsList)
                }
            }
            null
        }
    }

    companion object
}
