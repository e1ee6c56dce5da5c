package com.cyvavia.network

import com.brabebex.androidapp2.R
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.session.AppPreferences
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path

/** The signed-in customer's account on the profile service (base_url_services): the password changed. */
object AccountService {

    private interface Api {
        @PATCH("r/api/profile/auth0/{userId}")
        fun modify(@Header("Authorization") authorization: String?, @Path("userId", encoded = true) userId: String?,
                   @Body request: Map<String, String?>): Call<Void>
    }

    /**
     * Changes the password of the signed-in account (key_user_id) from [oldPassword] to [newPassword]; a wrong old
     * password is refused (400, the service's message). Hands on null when done.
     */
    fun changePassword(oldPassword: String?, newPassword: String?, callback: ResponseCallback): Call<Void> =
        ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, Api::class.java).modify(CartService2.authorization(),
            AppPreferences.getInstance().getString("key_user_id"), mapOf("oldPassword" to oldPassword, "password" to newPassword)), callback)
}
