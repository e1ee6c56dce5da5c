package com.cyvavia.network

import com.brabebex.androidapp2.R
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.session.AppPreferences
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/** The signed-in customer's Passport membership, from the passport service (base_url_services). */
object CartManager {

    private interface Api {
        @GET("r/api/retention-subscription/passport/fetch-passport-auto-renew/{email}")
        fun passportStatus(@Path("email") email: String): Call<JsonObject>
    }

    /**
     * Reads whether the customer (key_user_email) is an active Passport member and until when, keeps both in the
     * preferences (isPassportMember, getPassportExpiry), and hands on the service's answer. The catalogue's category
     * that the screens name goes with no request.
     */
    fun fetchPassportStatus(categoryId: String?, callback: ResponseCallback): Call<JsonObject> =
        ServiceClient.enqueue(
            ServiceClient.create(R.string.base_url_services, Api::class.java)
                .passportStatus(AppPreferences.getInstance().getString("key_user_email")),
            { status ->
                val active = status.get("isActive")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
                val expiry = status.get("expiryDate")?.takeUnless { it.isJsonNull }?.asString
                AppPreferences.getInstance().setPassportStatus(active, if (active) expiry else null)
                status
            },
            callback,
        )
}
