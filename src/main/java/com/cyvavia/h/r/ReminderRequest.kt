package com.cyvavia.h.r

import com.brabebex.androidapp2.R
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.network.ServiceClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The reminders of the customer of that e-mail address, handed on as the reminder service's JSON text (the screen
 * reads it itself) when [execute] runs. The service user and password that the screen passes name no account here.
 */
class ReminderRequest(private val serviceUser: String?, private val servicePassword: String?, private val email: String?, private val callback: ResponseCallback) {

    private interface Api {
        @GET("r/api/reminders")
        fun getReminders(@Query("email") email: String?): Call<ResponseBody>
    }

    fun execute(): Call<ResponseBody> = ServiceClient.enqueue(
        ServiceClient.create(R.string.base_url_services, Api::class.java).getReminders(email), { body -> body.string() }, callback)
}
