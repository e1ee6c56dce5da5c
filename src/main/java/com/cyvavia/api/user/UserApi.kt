/*
 * Fetches the customer profile by contact id. A Retrofit interface describes the one GET call, and
 * the public method builds it against the services base address and hands it to ServiceClient with
 * the caller's callback, returning the call.
 */
package com.cyvavia.api.user

import com.brabebex.androidapp2.R
import com.cyvavia.bean.UserDetails
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.network.ServiceClient
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/** The customer's profile ([UserDetails]) by contact id, from the profile service (base_url_services). */
object UserApi {

    private interface Api {
        /**
         * contactId fills the {contactId} path segment.
         */
        @GET("r/api/customer/{contactId}/details")
        fun getUserDetails(@Path("contactId") contactId: String?): Call<UserDetails>
    }

    /**
     * JvmStatic lets Java callers call it on UserApi directly, without INSTANCE.
     */
    @JvmStatic
    fun getUserDetails(contactId: String?, callback: ResponseCallback): Call<UserDetails> =
        ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, Api::class.java).getUserDetails(contactId), callback)
}
