/*
 * Requests a guest access token for a device GUID. The returned Call does nothing until the caller
 * executes or enqueues it.
 */
package app.api

import app.cart.model.AccessToken
import app.cart.model.DeviceGuid
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface GuestTokenService {
    @POST("/r/api/session/guesttoken?brand=examplebrand")
    fun fetchGuestToken(
        @Body body: DeviceGuid
    ): Call<AccessToken>
}
