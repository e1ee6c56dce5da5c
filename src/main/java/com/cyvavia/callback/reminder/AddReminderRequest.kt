package com.cyvavia.callback.reminder

import com.brabebex.androidapp2.R
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.network.ServiceClient
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * A new reminder for the customer of that e-mail address: the occasion, its date, whom it is for and whom it is from,
 * sent to the reminder service when [execute] runs. The service user and password name no account here.
 */
class AddReminderRequest(
    private val serviceUser: String?, private val servicePassword: String?, private val occasionCode: String?,
    private val month: String?, private val year: String?, private val day: String?,
    private val lastName: String?, private val firstName: String?,
    private val senderLastName: String?, private val senderFirstName: String?,
    private val email: String?, private val callback: ResponseCallback,
) {

    private interface Api {
        @POST("r/api/reminders")
        fun add(@Body body: Map<String, String?>): Call<JsonObject>
    }

    fun execute(): Call<JsonObject> = ServiceClient.enqueue(
        ServiceClient.create(R.string.base_url_services, Api::class.java).add(
            mapOf(
                "email" to email, "occasionCode" to occasionCode, "month" to month, "year" to year, "day" to day,
                "firstName" to firstName, "lastName" to lastName, "senderFirstName" to senderFirstName, "senderLastName" to senderLastName,
            ),
        ),
        callback,
    )
}
