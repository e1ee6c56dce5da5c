/*
 * Declares Retrofit calls to read a membership's auto-renew setting, change it, and cancel the
 * membership. The read puts the email into a path segment, which Retrofit URL-encodes, while both
 * writes send a body and return raw JsonNode.
 */
package app.api

import app.cart.model.AutoRenewRequest
import app.cart.model.AutoRenewInfo as AutoRenewStatusResponse
import app.cart.model.CancelMembershipRequest
import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.PUT

interface MembershipService {
    @GET("/r/api/retention-subscription/passport/fetch-passport-auto-renew/{email}")
    suspend fun getAutoRenewStatus(@Path("email") email: String): AutoRenewStatusResponse

    @PUT("/r/api/retention-subscription/passport/passport/update-auto-renewal")
    suspend fun updateAutoRenewStatus(@Body request: AutoRenewRequest): JsonNode

    @PUT("/r/api/retention-subscription/passport/passport/cancel")
    suspend fun cancelMembership(@Body request: CancelMembershipRequest): JsonNode
}
