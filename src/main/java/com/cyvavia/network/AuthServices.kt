package com.cyvavia.network

import com.brabebex.androidapp2.R
import com.cyvavia.callback.ResponseCallback
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.UUID

/** The session service (base_url_services): a guest's access token, which the cart then belongs to. */
class AuthServices {

    private interface Api {
        @POST("r/api/session/guesttoken")
        fun guestToken(@Body body: Map<String, String>): Call<JsonObject>
    }

    companion object {
        /** Hands on a new guest session's access token (a String). */
        fun fetchAccessToken(callback: ResponseCallback): Call<JsonObject> =
            ServiceClient.enqueue(
                ServiceClient.create(R.string.base_url_services, Api::class.java).guestToken(mapOf("guid" to UUID.randomUUID().toString())),
                { body -> body.get("accessToken").asString },
                callback,
            )
    }
}
