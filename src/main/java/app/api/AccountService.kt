/*
 * Deletes an account by email, passed as the email query parameter.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.DELETE
import retrofit2.http.Query

interface AccountService {
    @DELETE("r/api/profile-admin/user")
    suspend fun deleteAccount(@Query("email") emailId: String ): JsonNode
}
