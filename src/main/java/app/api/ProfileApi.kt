/*
 * Declares Retrofit PATCH calls against one relative profile path keyed by user id with a fixed
 * brand query: one sends string fields and returns the raw Jackson tree, the other sends a
 * password-change request.
 */
package app.api

import app.account.api.ModifyPasswordRequest

import com.fasterxml.jackson.databind.JsonNode

import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

@Suppress("unused")
interface ProfileApi {

    @PATCH("r/api/profile/auth0/{userId}?brand=examplebrand")
    suspend fun modifyFields(@Path("userId") userId: String, @Body updatedFields: Map<String, String>): JsonNode

    @PATCH("r/api/profile/auth0/{userId}?brand=examplebrand")
    suspend fun modifyPassword(@Path("userId") userId: String ,@Body request: ModifyPasswordRequest)
}
