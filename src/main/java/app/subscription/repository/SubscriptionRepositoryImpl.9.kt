package app.subscription.repository

import app.gift.request.GiftMessageResponse
import app.gift.request.PauseResumeSubscriptionRequest
import app.gift.request.SubscriptionProductDetailsResponse
import app.gift.request.UpdateGiftMessageRequest
import app.gift.request.UpdateReoccurrenceRequest
import app.gift.request.UpdateSubscriptionAddressRequest
import app.network.constants.Result as ApiResult
import app.strings.StringLookup
import org.koin.core.component.KoinComponent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call wraps its result in ApiResult, so callers get a Failure instead of an exception for
 * any Exception, while Errors still propagate.
 */
class SubscriptionRepositoryImpl : SubscriptionRepository, KoinComponent {


    override suspend fun getSubscriptionProductDetails(ruleId: String): ApiResult<SubscriptionProductDetailsResponse> {
        return try {
            ApiResult.Success(getSubscriptionProductDetailsImpl(ruleId))
        } catch (e: Exception) {
            // Cancellation must be rethrown, not turned into a Failure, or a cancelled coroutine
            // would carry on as if the request had simply failed.
            if (e is CancellationException) throw e
            val failure = ApiResult.Failure(e)
            failure.logError("ErrorWhileDataParsing")
            failure
        }
    }

    override suspend fun getSubscriptionSettingNote(): ApiResult<String> {
        return try {
            ApiResult.Success(getSubscriptionSettingNoteImpl())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val failure = ApiResult.Failure(e)
            failure.logError("ErrorWhileDataParsing")
            failure
        }
    }

    override suspend fun updateAddress(
        updateSubscriptionAddressRequest: UpdateSubscriptionAddressRequest,
    ): ApiResult<GiftMessageResponse> {
        return try {
            ApiResult.Success(updateSubscriptionAddressImpl(updateSubscriptionAddressRequest))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val failure = ApiResult.Failure(e)
            // Unlike the other calls, this failure message comes from StringLookup rather than the
            // fixed "ErrorWhileDataParsing" key.
            failure.logError(StringLookup.lookupStringFlagged("9364"))
            failure
        }
    }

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
     * Only this call switches to Dispatchers.IO; the others run on the caller's dispatcher.
     */
    override suspend fun pauseResumeSubscription(
        pauseResumeSubscriptionRequest: PauseResumeSubscriptionRequest,
    ): ApiResult<GiftMessageResponse> = withContext(Dispatchers.IO) {
        try {
            // Inside withContext, `this` is the CoroutineScope, so the repository is passed with
            // an explicit label.
            ApiResult.Success(invokePauseOrResumeSubscription(this@SubscriptionRepositoryImpl, pauseResumeSubscriptionRequest))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val failure = ApiResult.Failure(e)
            failure.logError("ErrorWhileDataParsing")
            failure
        }
    }

    companion object
}
