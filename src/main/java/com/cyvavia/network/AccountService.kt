package com.cyvavia.network

import com.brabebex.androidapp2.R
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.session.AppPreferences
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

/** The signed-in customer's account on the profile service (base_url_services): a new password. */
object AccountService {

    private interface Api {
        @PATCH("r/api/profile/auth0/{userId}")
        fun update(@Path("userId") userId: String?, @Body body: Map<String, String?>): Call<Void>
    }

    /** Sets the new password when the old one is the account's (the user id kept at sign-in names it); the service answers no body. */
    fun changePassword(oldPassword: String?, newPassword: String?, callback: ResponseCallback): Call<Void> {
        val userId = AppPreferences.getInstance().getString("key_user_id").replace("%7C", "|")
        val api = ServiceClient.create(R.string.base_url_services, Api::class.java)
        return ServiceClient.enqueue(api.update(userId, mapOf("oldPassword" to oldPassword, "password" to newPassword)), callback)
    }
}
