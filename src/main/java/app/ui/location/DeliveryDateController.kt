/*
 * Declares a product's delivery calendar as read-only state flows beside suspend calls that load,
 * fetch, select and clear it. The product header reads startDate, availableDates, selected and the
 * guaranteed charge in calendarDetails to build the delivery date selector's arguments, with 0.0
 * when the details are null.
 */
package app.ui.location

import app.cart.model.GetCalendarResponse.CalendarDate
import app.cart.model.GetCalendarResponse.CalendarDetails
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow

/** A product's delivery calendar for a zip code and location type: its dates and the one selected. */
interface DeliveryDateController {
    val startDate: StateFlow<LocalDate?>
    val availableDates: StateFlow<List<CalendarDate>>
    val earliest: StateFlow<CalendarDate?>
    val guaranteedMethod: StateFlow<String>
    val holidayCodeList: StateFlow<List<String>?>
    val next: StateFlow<CalendarDate?>
    val calendarDetails: StateFlow<CalendarDetails?>
    val selected: StateFlow<CalendarDate?>
    suspend fun clearCalendarCache()
    suspend fun getOrFetchDates(): List<CalendarDate>
    suspend fun loadInitialCalendar(brandId: String, zipCode: String, locationType: String, skuProductCode: String, startDate: LocalDate)
    /**
     * The range is nullable, and so is each of its two ends.
     */
    suspend fun selectDate(dateRange: Pair<LocalDate?, LocalDate?>?)
}
