/*
 * Declares the subscription data operations: cancelling, pausing or resuming, skipping a delivery,
 * changing recurrence, address or gift message, and reading listings, product details, copy,
 * pricing and FAQs. Every member except the interval and duration resolver suspends and wraps its
 * outcome in Result, so callers must run it from a coroutine and check the Result before using the
 * payload. The SubscriptionsList fetched by id is the input that getSubscriptionDetail and the
 * resolver consume.
 */
package app.subscription.repository

import app.cart.model.FaqSection
import app.cart.model.Product
import app.gift.request.CancelSubscriptionRequest
import app.gift.request.GiftMessageResponse
import app.gift.request.PauseResumeSubscriptionRequest
import app.gift.request.RuleIdRequest
import app.gift.request.SubscriptionProductDetailsResponse
import app.gift.request.UpdateGiftMessageRequest
import app.gift.request.UpdateReoccurrenceRequest
import app.gift.request.UpdateSubscriptionAddressRequest
import app.network.constants.Result
import app.subscription.listing2.SubscriptionListingEntry
import app.subscription.listing2.SubscriptionStatus

interface SubscriptionRepository {
    /**
     * The cancel, recurrence, address, pause or resume, skip and gift message operations all
     * return the same nullable GiftMessageResponse type.
     */
    suspend fun cancelSubscription(cancelSubscriptionRequest: CancelSubscriptionRequest): Result<GiftMessageResponse?>
    suspend fun getSubscriptionGiftMessage(ruleId: String): Result<GiftMessageResponse?>
    suspend fun updateReoccurrence(updateReoccurrenceRequest: UpdateReoccurrenceRequest): Result<GiftMessageResponse?>
    suspend fun updateAddress(updateSubscriptionAddressRequest: UpdateSubscriptionAddressRequest): Result<GiftMessageResponse?>
    suspend fun pauseResumeSubscription(pauseResumeSubscriptionRequest: PauseResumeSubscriptionRequest): Result<GiftMessageResponse?>
    suspend fun skipDelivery(skipDeliveryRequest: RuleIdRequest): Result<GiftMessageResponse?>
    suspend fun getIntervalAndDurationForSubscriptionSkuById(id: String): Result<Product.SubscriptionsList?>
    /**
     * subscriptionsList has the same type returned by
     * getIntervalAndDurationForSubscriptionSkuById, and every argument but the type may be null.
     */
    suspend fun getSubscriptionDetail(
        subscriptionType: String,
        intervalName: String?,
        durationName: String?,
        subscriptionsList: Product.SubscriptionsList?
    ): Result<SubscriptionDetail?>

    suspend fun getSubscriptionListingByStatus(
        pageNo: Int,
        selectedSubscriptionStatus: SubscriptionStatus
    ): Result<SubscriptionListingEntry?>

    /**
     * Unlike the other reads, this payload type is not nullable.
     */
    suspend fun getSubscriptionProductDetails(ruleId: String): Result<SubscriptionProductDetailsResponse>
    suspend fun updateGiftMessage(updateGiftMessageRequest: UpdateGiftMessageRequest): Result<GiftMessageResponse?>
    suspend fun getSubscriptionSettingNote(): Result<String?>
    /**
     * Legal copy and disclaimer copy share SubscriptionDisclaimerDetail as their payload.
     */
    suspend fun getSubscriptionLegalCopy(): Result<SubscriptionDisclaimerDetail?>
    suspend fun getSubscriptionDisclaimerCopy(): Result<SubscriptionDisclaimerDetail?>
    /**
     * Both the returned list and each of its elements may be null.
     */
    suspend fun getSubscriptionDynamicPriceListing(productOptionList: List<Product>): Result<List<Product?>?>
    /**
     * Returns its defaults directly, without suspending or a Result wrapper, and accepts a null
     * list.
     */
    fun getSubscriptionIntervalDurationAccordingToProductOption(
        subscriptionTypeName: String,
        subscriptionsList: Product.SubscriptionsList?
    ): SubscriptionDefaultIntervalDuration

    suspend fun getShopSubscriptionFAQs(uid: String): Result<FaqSection?>
}
