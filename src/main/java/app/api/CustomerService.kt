/*
 * Declares Retrofit calls for customer loyalty data: customer details, campaigns, recorded
 * actions, VIP tiers and birthdays, all under /api/v2 from the host root. Each returns a parsed
 * body, so a non-2xx status throws instead of returning.
 */
package app.api

import app.cart.model.CustomerActionRequest
import app.cart.model.CustomerBirthdayRequest
import app.cart.model.CustomerDetailsResponse
import app.cart.model.GetCampaignResponse
import app.cart.model.ReferralRecord
import app.cart.model.VipTierDetailsResponse
import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CustomerService {
    /**
     * The country_iso_code value is part of the fixed path string and goes out as written, while
     * the Boolean flags are sent as true or false.
     */
    @GET("/api/v2/customers?country_iso_code=null")
    suspend fun fetchCustomerDetails(
        @Query("customer_email") customer_email: String,
        @Query("with_referral_code") with_referral_code: Boolean,
        @Query("with_history") with_history: Boolean
    ): CustomerDetailsResponse

    @GET("/api/v2/campaigns")
    suspend fun fetchCampaignsByCustomer(@Query("with_status") withStatus: Boolean, @Query("customer_email") customerEmail: String): List<GetCampaignResponse>

    @POST("/api/v2/actions")
    suspend fun recordCustomerAction(@Body request: CustomerActionRequest): app.cart.model.ReferralRecord

    @GET("/api/v2/vip_tiers")
    suspend fun fetchVipTiers(): List<VipTierDetailsResponse>

    @POST("/api/v2/customer_birthdays")
    suspend fun setCustomerBirthday(@Body request: CustomerBirthdayRequest): JsonNode
}
