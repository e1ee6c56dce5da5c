package com.cyvavia.callback.genericlist

import com.brabebex.androidapp2.R
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.network.ServiceClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * A list of the reminder service by its name (OCCASION: the occasions a reminder can be for), handed on as the
 * service's JSON text, which the screens read themselves, when [execute] runs.
 */
class GenericListRequest(private val listName: String?, private val callback: ResponseCallback) {

    private interface Api {
        @GET("r/api/reminders/lists/{name}")
        fun getList(@Path("name") name: String?): Call<ResponseBody>
    }

    fun execute(): Call<ResponseBody> = ServiceClient.enqueue(
        ServiceClient.create(R.string.base_url_services, Api::class.java).getList(listName), { body -> body.string() }, callback)
}
