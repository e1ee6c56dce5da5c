package app.subscription.repository

import app.cart.model.Brand as Brand2
import app.cart.model.Product
import app.gift.request.GiftMessageResponse
import app.network.constants.Result as ApiResult
import app.strings.ResourceStrings
import app.subscription.listing2.SubscriptionListingEntry
import app.subscription.listing2.SubscriptionStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

/**
 * Failures are never thrown to callers; each loader wraps them in ApiResult.Failure after
 * reporting them.
 */
class SubscriptionRepositoryImpl(
    private val subscriptionTypeDefaultDetailMap: Map<String, SubscriptionDetail>
) : SubscriptionRepository, KoinComponent {

    companion object

    override suspend fun getSubscriptionDisclaimerCopy(): ApiResult<SubscriptionDisclaimerDetail> {
        return withContext(Dispatchers.IO) {
            val errorTag = ResourceStrings.lookupStringFlagged("9262")
            // A cache hit skips the network and all error reporting; the disclaimer is cached
            // under the FLOWERS brand key only.
            val cached = subscriptionDisclaimerCache[Brand2.FLOWERS.serverName]
            if (cached != null) {
                return@withContext ApiResult.Success(cached)
            }

            val freshResponse = try {
                ApiResult.Success(getSubscriptionDisclaimerCopyBridge())
            } catch (e: Exception) {
                // Rethrown so coroutine cancellation still propagates instead of being reported
                // and returned as a Failure; the same check guards every catch below.
                if (e is CancellationException) throw e
                ApiResult.Failure(e, "GetSubscriptionDisclaimerDetailsQuery").also {
                    it.logError(errorTag)
                }
            }
            // Only a successful fetch returns here. A failed one has already been reported and
            // falls through to the fallback, so if the fallback also fails, the same tag is
            // reported twice.
            freshResponse.getOrNull()?.let {
                return@withContext ApiResult.Success(it)
            }

            // Fall back to the saved copy, or load the default one.
            return@withContext try {
                // The saved copy takes priority; the default is loaded only when nothing was saved
                // (null).
                val fallback = invokeGetSubscriptionDisclaimerFromPref()
                    ?: invokeLoadSubscriptionDisclaimer()
                ApiResult.Success(fallback)
            } catch (e2: Exception) {
                if (e2 is CancellationException) throw e2
                ApiResult.Failure(e2, "GetSubscriptionDisclaimerDetailsQuery").also {
                    it.logError(errorTag)
                }
            }
        }
    }

    override suspend fun getSubscriptionDynamicPriceListing(productOptionList: List<Product>): ApiResult<List<Product>> {
        return withContext(Dispatchers.IO) {
            try {
                val result = invokeGetSubscriptionDynamicPriceListing(productOptionList)
                ApiResult.Success(result)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ApiResult.Failure(e).also {
                    it.logError("ErrorWhileDataParsing")
                }
            }
        }
    }

    override suspend fun getSubscriptionGiftMessage(ruleId: String): ApiResult<GiftMessageResponse> {
        // Unlike the other loaders, this does not switch to Dispatchers.IO, so it runs on the
        // caller's dispatcher.
        return try {
            ApiResult.Success(getSubscriptionGiftMessageImpl(ruleId))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e).also {
                it.logError(ResourceStrings.lookupStringFlagged("9362"))
            }
        }
    }

    override fun getSubscriptionIntervalDurationAccordingToProductOption(
        subscriptionTypeName: String,
        subscriptionsList: Product.SubscriptionsList
    ): SubscriptionDefaultIntervalDuration {
        // The configured default is used only when its interval and duration are both non-blank;
        // if either is missing, both names come from the subscriptions list alone.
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

    override suspend fun getSubscriptionLegalCopy(): ApiResult<SubscriptionDisclaimerDetail> {
        return withContext(Dispatchers.IO) {
            val operationName = "GetSubscriptionCheckoutLegalQuery"
            // The legal copy is cached under one fixed key, so all callers share the same entry.
            val cached = subscriptionCheckoutLegalDescriptionCache["global"]
            if (cached != null) {
                return@withContext ApiResult.Success(cached)
            }

            val freshResponse = try {
                ApiResult.Success(invokeGetSubscriptionLegalCopy())
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ApiResult.Failure(e, operationName).also {
                    it.logError("ErrorWhileDataParsing")
                }
            }
            freshResponse.getOrNull()?.let {
                return@withContext ApiResult.Success(it)
            }

            // Fall back to the saved copy, or load the default one.
            return@withContext try {
                val fallback = invokeGetSubscriptionCheckoutLegalDescriptionFromPref()
                    ?: invokeLoadSubscriptionCheckoutLegal()
                ApiResult.Success(fallback)
            } catch (e2: Exception) {
                if (e2 is CancellationException) throw e2
                ApiResult.Failure(e2, "GetSubscriptionCheckoutLegalQuery").also {
                    it.logError("ErrorWhileDataParsing")
                }
            }
        }
    }

    override suspend fun getSubscriptionListingByStatus(
        pageNo: Int,
        selectedSubscriptionStatus: SubscriptionStatus
    ): ApiResult<SubscriptionListingEntry> {
        return try {
            ApiResult.Success(getSubscriptionListingByStatusImpl(pageNo, selectedSubscriptionStatus))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e).also {
                it.logError("ErrorWhileDataParsing")
            }
        }
    }
}
