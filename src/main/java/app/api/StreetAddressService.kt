/*
 * Declares Retrofit calls to search street addresses, format one result by id, and verify an
 * address.
 */
package app.api

import app.cart.model.SearchAddressResponse as AddressSuggestions
import app.cart.model.FormatAddressResponse
import app.cart.model.VerifyAddressRequest
import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StreetAddressService {
    /**
     * The query is marked encoded, so Retrofit sends it as given and the caller must
     * percent-encode it. Each nullable parameter is dropped from the URL when null.
     */
    @GET("capture/address/v2/search")
    suspend fun searchStreetAddress(
        @Query(value = "query", encoded = true) query: String,
        @Query("country") country: String,
        @Query("location") location: String?,
        @Query("take") take: String?,
        @Query("dataset") dataset: String?,
        @Query("city") city: String?
    ): AddressSuggestions

    @GET("capture/address/v2/format")
    suspend fun formatStreetAddress(
        @Query("country") country: String,
        @Query("id") id: String,
        @Query("dataset") dataset: String?
    ): FormatAddressResponse

    @POST("/address/search/v1")
    suspend fun verifyAddress(
        @Body request: VerifyAddressRequest,
    ) : JsonNode
}
