/*
 * Sends one GET to r/api/stores under the services base URL and passes the result to the caller's
 * callback. A new Retrofit proxy is created for each search.
 */
package com.brabebex.androidapp2.handlers

import android.content.Context
import com.brabebex.androidapp2.R
import com.cyvavia.bean.location.StoreLocatorModel
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.network.ServiceClient
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The store search (base_url_services): the shops of a state or near a zip code, as an ArrayList of StoreLocatorModel. */
class StoreService {

    private interface Api {
        /**
         * Retrofit leaves out a query parameter whose value is null, so callers pass only the
         * criteria they have.
         */
        @GET("r/api/stores")
        fun search(@Query("state") state: String?, @Query("zip") zip: String?, @Query("lat") latitude: String?,
                   @Query("lng") longitude: String?): Call<ArrayList<StoreLocatorModel>>
    }

    /**
     * Returns the Call from ServiceClient.enqueue, which the caller can keep to cancel the search.
     */
    fun searchStores(context: Context, state: String?, zip: String?, latitude: String?, longitude: String?,
                     callback: ResponseCallback): Call<ArrayList<StoreLocatorModel>> =
        ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, Api::class.java).search(state, zip, latitude, longitude), callback)
}
