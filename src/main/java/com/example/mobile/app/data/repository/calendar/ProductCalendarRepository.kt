/*
 * Declares suspending calls that turn a zip code into a LocationTime and fetch calendar details
 * from a start date, each wrapped in ApiResult.
 */
package com.example.mobile.app.data.repository.calendar

import app.cart.model.GetCalendarResponse
import app.cart.model.LocationTime
import app.network.constants.Result as ApiResult
import java.time.LocalDate

interface ProductCalendarRepository {

    suspend fun validate(zipCode: String): ApiResult<LocationTime>

    /**
     * Zip code, location type and SKU may be null, and the subscription flag defaults to false.
     */
    suspend fun getProductCalendarForZipcode(
        brandId: String,
        zipCode: String?,
        locationType: String?,
        skuProductCode: String?,
        startDate : LocalDate,
        isFromSubscriptionScreen:Boolean = false
    ): ApiResult<GetCalendarResponse.CalendarDetails>
}
