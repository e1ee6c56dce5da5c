package com.cyvavia.service

import com.brabebex.androidapp2.R
import com.brabebex.androidapp2.utils.CollectionUtils
import com.cyvavia.bean.response.pageByUrlResponse.ProductSku
import com.cyvavia.bean.response.subscription.CancelledSubscriptionResponse
import com.cyvavia.bean.response.subscription.SubscriptionResponse
import com.cyvavia.bean.response.subscriptionResult.SubscriptionResult
import com.cyvavia.bean.subscription.SubscriptionDetail
import com.cyvavia.bean.subscription.SubscriptionDetailState
import com.cyvavia.bean.subscription.SubscriptionNoDataEmptyState
import com.cyvavia.bean.subscription.SubscriptionTermsAndConditionState
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.network.ServiceClient
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The subscription services: the customer's subscriptions a page at a time and one cancelled (the subscription
 * service), and the product page's subscription copy and terms and the subscription landing page (the content service).
 */
class ApiClient2 private constructor() {

    private interface Api {
        @POST("r/api/retention-subscription/passport/subscription/get-my-subscriptions-by-liststatus")
        fun getSubscriptions(@Body request: JsonObject): Call<SubscriptionResult>

        @POST("r/api/retention-subscription/passport/subscription/cancel-subscription")
        fun cancelSubscription(@Body request: JsonObject): Call<CancelledSubscriptionResponse>
    }

    private fun api() = ServiceClient.create(R.string.base_url_services, Api::class.java)

    /** Hands on the page [page] (from 0) of the subscriptions of that e-mail address, ten a page ([SubscriptionResult]). */
    fun getSubscriptions(email: String?, page: Int, callback: ResponseCallback): Call<SubscriptionResult> =
        ServiceClient.enqueue(api().getSubscriptions(JsonObject().apply {
            addProperty("customerId", email)
            addProperty("page", page + 1)
            addProperty("size", PAGE_SIZE)
        }), callback)

    /** Cancels the subscription of that rule when [cancelled] says so; hands on the [CancelledSubscriptionResponse]. */
    fun cancelSubscription(ruleId: String?, cancelled: Boolean, callback: ResponseCallback): Call<CancelledSubscriptionResponse> =
        ServiceClient.enqueue(api().cancelSubscription(JsonObject().apply {
            addProperty("ruleId", ruleId)
            addProperty("cancelledFlag", cancelled)
        }), callback)

    /**
     * Hands on the copy of the subscription of that type, duration and interval ("6 months", "every 2 months") as a
     * [SubscriptionDetailState]: the entry of [contentType] for that combination, else its default entry; the
     * [SubscriptionNoDataEmptyState] when there is neither.
     */
    fun fetchSubscriptionCopy(contentType: String, duration: String?, interval: String?, type: String?,
                              callback: ResponseCallback): Call<JsonObject> =
        ServiceClient.graphQl(R.string.base_url_content, "OlderSubscriptionCopy", CONTENT, variables(contentType), { body ->
            val entries = entries(body)
            fun number(text: String?) = CollectionUtils.parseDuration(text).takeIf { it > 0 }?.toString() ?: ""
            val entry = entries.firstOrNull {
                it.text("subscription_type") == type && it.text("subscription_duration") == number(duration) &&
                    it.text("subscription_interval") == number(interval)
            } ?: entries.firstOrNull { it.get("default")?.takeUnless { d -> d.isJsonNull }?.asBoolean == true }
            entry?.let {
                SubscriptionDetailState(SubscriptionDetail(it.text("single_line_label"), it.text("single_line_copy"), it.text("offer_copy")))
            } ?: SubscriptionNoDataEmptyState.INSTANCE
        }, callback)

    /**
     * Hands on the subscription terms of the brand's configuration ([contentType]) as a
     * [SubscriptionTermsAndConditionState], or the [SubscriptionNoDataEmptyState] when it has none.
     */
    fun fetchConfiguration(contentType: String, callback: ResponseCallback): Call<JsonObject> =
        ServiceClient.graphQl(R.string.base_url_content, "OlderBrandConfiguration", CONTENT, variables(contentType), { body ->
            entries(body).firstNotNullOfOrNull { it.getAsJsonObject("other")?.text("subscription_terms").takeUnless { t -> t.isNullOrEmpty() } }
                ?.let { SubscriptionTermsAndConditionState(it) } ?: SubscriptionNoDataEmptyState.INSTANCE
        }, callback)

    /**
     * Hands on the subscription landing page as a pair of its entry and the entry's category blocks (main banner,
     * favourites, information and subscription block, in that order).
     */
    fun getSubscriptionContent(callback: ResponseCallback): Call<JsonObject> =
        ServiceClient.graphQl(R.string.base_url_content, "OlderSubscriptionContent", CONTENT, variables(SUBSCRIPTION_LANDING), { body ->
            val entry = ServiceClient.gson().fromJson(body, SubscriptionResponse::class.java).data.findContent.content?.entries
                ?.firstOrNull() ?: error("no subscription landing page")
            entry to entry.categoryBlocks.orEmpty()
        }, callback)

    /** Hands on the catalogue's current state of [skus] (a list of [ProductSku]), found again by their part numbers. */
    fun fetchSkus(skus: List<ProductSku>, callback: ResponseCallback): Call<JsonObject> =
        ServiceClient.graphQl(R.string.base_url_content, "OlderSkus", SKUS, JsonObject().apply {
            add("partNumbers", JsonArray().apply { skus.forEach { add(it.partNumber) } })
        }, { body ->
            ServiceClient.gson().fromJson<ArrayList<ProductSku>>(body.getAsJsonObject("data").get("findSkuByPartNumbers"),
                object : TypeToken<ArrayList<ProductSku>>() {}.type)
        }, callback)

    companion object {
        private const val PAGE_SIZE = 10
        private const val SUBSCRIPTION_LANDING = "subscription_landing_page"
        private const val SKUS = "query OlderSkus(\$partNumbers: [String]) { findSkuByPartNumbers(partNumbers: \$partNumbers) }"
        private const val CONTENT = "query OlderContent(\$contentType: String!) { findContent(contentType: \$contentType) { content } }"
        private val instance = ApiClient2()

        @JvmStatic
        fun getInstance(): ApiClient2 = instance

        private fun variables(contentType: String) = JsonObject().apply { addProperty("contentType", contentType) }

        private fun entries(body: JsonObject): List<JsonObject> = body.getAsJsonObject("data").getAsJsonObject("findContent")
            .getAsJsonObject("content").getAsJsonArray("entries").map { it.asJsonObject }

        private fun JsonObject.text(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""
    }
}
