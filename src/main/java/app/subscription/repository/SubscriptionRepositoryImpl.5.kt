package app.subscription.repository

import app.api.SubscriptionService
import app.billing.raw.SubscriptionMessages
import app.cart.model.Brand as Brand2
import app.cart.model.Product
import app.gift.request.GiftMessageResponse
import app.gift.request.SubscriptionProductDetailsResponse
import app.gift.request.UpdateReoccurrenceRequest
import app.resources.FindSubscriptionSettingNoteQuery
import app.subscription.listing.SubscriptionListingResponse
import app.subscription.listing2.SubscriptionListingEntry
import app.subscription.listing2.SubscriptionStatus
import app.support.awaitResponse
import app.support.privacyStatementUrl
import app.support.termsAndConditionsDeepLink
import app.support.termsAndConditionsUrl
import app.support.toHttps
import com.fasterxml.jackson.module.kotlin.convertValue
import app.strings.jbf6758ac
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import androidx.collection.LruCache
import org.koin.core.component.KoinComponent

class SubscriptionRepositoryImpl(
    subscriptionServiceDelegate: Lazy<SubscriptionService>,
    private val env: String,
    private val subscriptionCheckoutLegalCache: LruCache<String, SubscriptionDisclaimerDetail>
) : SubscriptionRepository, KoinComponent {

    /**
     * The service is resolved on first use, not when the repository is built.
     */
    private val subscriptionService: SubscriptionService by subscriptionServiceDelegate

    private suspend fun getSubscriptionProductDetailsImpl(ruleId: String): SubscriptionProductDetailsResponse =
        withContext(Dispatchers.IO) {
            val response = subscriptionService.getSubscriptionProductDetails(ruleId)
            // Any non-2xx status, or a successful response with no body, is thrown as
            // HttpException carrying the response.
            response.takeIf { it.isSuccessful }?.body()?: throw HttpException(response)
        }

    private suspend fun getSubscriptionSettingNoteImpl(): String? {
        val subscriptionSettingNoteQuery = FindSubscriptionSettingNoteQuery(
            Brand2.HARRY_AND_DAVID.serverName,
            env
        )
        val noteResponse =
            apolloClient.query(subscriptionSettingNoteQuery).awaitResponse()
        // Only the first entry's pdpMessage is used; null when there are no entries.
        return noteResponse.findContent?.content.let { it ->
            objectMapper.convertValue<SubscriptionMessages>(
                it!!
            ).entries.firstOrNull()?.pdpMessage
        }
    }

    private fun getUpdatedCopy(copy: String): String {
        val link = "/terms-and-conditions-modal"
        val newlink = termsAndConditionsDeepLink()
        // Matching ignores case and replaces every occurrence of the modal path with the deep
        // link.
        return copy.replace(link, newlink, true)
    }
    private fun getUpdatedSubscriptionDisclaimerDetail(subscriptionDisclaimerDetail: SubscriptionDisclaimerDetail): SubscriptionDisclaimerDetail {
        val fallback = jbf6758ac.k304859ae("9357")
        // Both fields fall back to the same string when null, and that fallback still goes through
        // link rewriting.
        val copy = subscriptionDisclaimerDetail.subscriptionConfirmationCopy?: fallback
        val updatedCopy = getUpdatedCopy(copy)
        val subscriptionTermsCondition = subscriptionDisclaimerDetail.subscriptionTermsCondition?: fallback
        val tnc = getUpdatedTermsAndConditions(subscriptionTermsCondition)
        // Only the two copy fields change; every other field is kept from the cached detail.
        return subscriptionDisclaimerDetail.copy(subscriptionConfirmationCopy = updatedCopy, subscriptionTermsCondition = tnc)
    }

    private fun getUpdatedTermsAndConditions(copy: String): String {
        val copyWithLinks =
            copy
                .replace("/About-Us-Terms-of-Use", termsAndConditionsUrl(), true)
                .replace("/About-Us-Privacy-Policy", privacyStatementUrl(), true)
        return copyWithLinks
    }



    private suspend fun updateReoccurrenceImpl(updateReoccurrenceRequest: UpdateReoccurrenceRequest): GiftMessageResponse =
        withContext(Dispatchers.IO) {
            val response =
                subscriptionService.updateReoccurrence(updateReoccurrenceRequest)
            // Same rule as the product-details call: a failed status or empty body becomes an
            // HttpException.
            response.takeIf { it.isSuccessful }?.body()?: throw HttpException(response)
        }

    private fun SubscriptionDetail.isSubscriptionDetailAvailable(): Boolean {
        return !this.singleLineLabel.isBlank() && !this.offerCopy.isBlank()
    }

    private fun Product.SubscriptionsList?.isValid(): Boolean {
        return if (this == null)
            false
        else {
            // All three of type, interval and duration must be non-empty; a null list is never
            // valid.
            !this.type.isNullOrEmpty() &&
                    !this.interval.isNullOrEmpty() &&
                    !this.duration.isNullOrEmpty()
        }
    }

    private fun SubscriptionListingResponse?.toSubscriptionListing(): SubscriptionListingEntry? {
        if (this == null) return null
        // Returns null when the result list is null or empty or the reported size is zero, so
        // callers never get an entry with no products.
        return if (this.subscriptionResult != null && this.subscriptionResult!!.isNotEmpty() && this.size != 0) {
            val mappedEntries =
                this.subscriptionResult.map {
                    SubscriptionListingEntry.SubscriptionProductDetail(
                        it.ruleId,
                        it.orderNumber,
                        it.parentOrderNumber,
                        it.brand,
                        it.recipientDetails?.firstOrNull()?.fullName ?: "",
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


}
