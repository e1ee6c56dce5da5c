package com.cyvavia.service

import com.brabebex.androidapp2.R
import com.cyvavia.bean.response.subscription.CancelledSubscriptionResponse
import com.cyvavia.bean.response.subscriptionResult.SubscriptionResult
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.network.ServiceClient
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The subscription service (base_url_services): the customer's subscriptions a page at a time ([SubscriptionResult])
 * and a subscription cancelled ([CancelledSubscriptionResponse]).
 */
class ApiClient2 private constructor() {

    private interface Api {
        @POST("r/api/retention-subscription/passport/subscription/get-my-subscriptions-by-liststatus")
        fun getSubscriptions(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<SubscriptionResult>

        @POST("r/api/retention-subscription/passport/subscription/cancel-subscription")
        fun cancelSubscription(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<CancelledSubscriptionResponse>
    }

    private fun api() = ServiceClient.create(R.string.base_url_services, Api::class.java)

    /** The page (from 0) of the subscriptions of the customer of that e-mail address, ten a page. */
    fun getSubscriptions(email: String?, pageIndex: Int, callback: ResponseCallback): Call<SubscriptionResult> =
        ServiceClient.enqueue(api().getSubscriptions(mapOf("customerId" to email, "page" to pageIndex + 1, "size" to PAGE_SIZE)), callback)

    fun cancelSubscription(ruleId: String?, cancelled: Boolean, callback: ResponseCallback): Call<CancelledSubscriptionResponse> =
        ServiceClient.enqueue(api().cancelSubscription(mapOf("ruleId" to ruleId, "cancelledFlag" to cancelled)), callback)

    companion object {
        private const val PAGE_SIZE = 10
        private val instance = ApiClient2()

        @JvmStatic
        fun getInstance(): ApiClient2 = instance
    }
}
