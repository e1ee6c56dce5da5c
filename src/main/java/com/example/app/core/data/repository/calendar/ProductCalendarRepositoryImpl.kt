/*
 * Wraps two cart service calls, zip code validation and the delivery calendar request, in
 * ApiResult through the shared result helper. The calendar request is built from the arguments. A
 * null zip code, location type or product code is sent as an empty string, and the country is
 * always US. The customer type comes from the cart repository, and the brand id fills both the
 * brand code and the server name. Only the response part of the calendar reply is returned.
 */
package com.example.app.core.data.repository.calendar

import app.api.CartService
import app.cart.CartRepository
import app.cart.model.GetCalendarResponse
import app.cart.model.GetDeliveryCalendarRequest
import app.cart.model.LocationTime
import app.network.constants.Result as ApiResult
import com.example.mobile.app.data.repository.calendar.ProductCalendarRepository
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A zip code's place and a product's delivery calendar there, from the cart service; failures come back as
 * ApiResult.Failure.
 */
class ProductCalendarRepositoryImpl : ProductCalendarRepository, KoinComponent {
    private val cartService: CartService by inject()
    private val cartRepository: CartRepository by inject()

    override suspend fun validate(zipCode: String): ApiResult<LocationTime> = result("validateZipCode") {
        cartService.validateZipCode(zipCode)
    }

    override suspend fun getProductCalendarForZipcode(
        brandId: String,
        zipCode: String?,
        locationType: String?,
        skuProductCode: String?,
        startDate: LocalDate,
        isFromSubscriptionScreen: Boolean
    ): ApiResult<GetCalendarResponse.CalendarDetails> = result("getDeliveryCalendar") {
        // startDate is sent as the text from LocalDate.toString, in yyyy-MM-dd form.
        cartService.getDeliveryCalendar(
            GetDeliveryCalendarRequest(
                state = null,
                zipCode = zipCode.orEmpty(),
                country = COUNTRY,
                startDate = startDate.toString(),
                brandCode = brandId,
                productCode = skuProductCode.orEmpty(),
                customerType = cartRepository.customerType,
                locationType = locationType.orEmpty(),
                brandServerName = brandId
            )
        ).response
    }

    /**
     * Wraps the call's value in Success. Any Exception becomes a Failure carrying the query name
     * and is logged under ErrorWhileDataParsing, whatever its actual cause. Throwables that are
     * not Exceptions pass through.
     */
    private suspend fun <T> result(query: String, call: suspend () -> T): ApiResult<T> = try {
        ApiResult.Success(call())
    } catch (e: Exception) {
        // Rethrown so that a cancelled coroutine stops instead of reporting a failed request.
        if (e is CancellationException) throw e
        ApiResult.Failure(e, query).also { it.logError("ErrorWhileDataParsing") }
    }

    private companion object {
        /**
         * The country of every delivery calendar request.
         */
        const val COUNTRY = "US"
    }
}
