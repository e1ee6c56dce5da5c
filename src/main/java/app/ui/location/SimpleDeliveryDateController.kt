/*
 * Keeps one product's delivery calendar for a brand, zip code, location type and SKU, and exposes
 * it as read-only state flows. loadInitialCalendar clears the cached dates, stores the query
 * parameters and start date, then fetches through getOrFetchDates. getOrFetchDates returns the
 * cached dates when there are any; otherwise it asks the repository and fills in the earliest date
 * (first entry), next date (second entry), guaranteed method, holiday codes and details.
 * selectDate finds the chosen start date among those dates, and selectedDeliveryDateOption is
 * rebuilt whenever earliest, next or selected changes. getOrFetchDates must not run before
 * loadInitialCalendar has set the parameters, because it asserts they are non-null.
 */
package app.ui.location

import android.util.Log
import com.example.mobile.app.data.repository.calendar.ProductCalendarRepository
import app.cart.model.GetCalendarResponse.CalendarDate
import app.cart.model.GetCalendarResponse.CalendarDetails
import app.strings.StringLookup
import app.support.isBadRequest
import java.time.LocalDate
import app.cart.model.DeliveryDateOption
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

/**
 * Uses LocationType, ItemId, Date, and Delivery Location to get the calendar
 */
class SimpleDeliveryDateController : DeliveryDateController, KoinComponent {
    /**
     * Resolved lazily through Koin on first access.
     */
    private val zipcodeRepository by inject<ProductCalendarRepository>()

    private val mutableStartDate = MutableStateFlow<LocalDate?>(null)
    private val mutableAvailableDates = MutableStateFlow<List<CalendarDate>>(listOf())
    private val mutableEarliest = MutableStateFlow<CalendarDate?>(null)
    private val mutableNext = MutableStateFlow<CalendarDate?>(null)
    private val mutableSelected = MutableStateFlow<CalendarDate?>(null)
    private val mutableCalendarDetails = MutableStateFlow<CalendarDetails?>(null)
    private val mutableGuaranteedMethod = MutableStateFlow("")
    /**
     * Starts empty; a fetch sets it to a list that is never null.
     */
    private val mutableHolidayCodeList = MutableStateFlow<List<String>?>(listOf())
    override val startDate: StateFlow<LocalDate?>
        get() = mutableStartDate

    override val availableDates: StateFlow<List<CalendarDate>>
        get() = mutableAvailableDates
    override val earliest: StateFlow<CalendarDate?>
        get() = mutableEarliest
    override val guaranteedMethod: StateFlow<String>
        get() = mutableGuaranteedMethod

    override val holidayCodeList: StateFlow<List<String>?>
        get() = mutableHolidayCodeList
    override val next: StateFlow<CalendarDate?>
        get() = mutableNext
    override val calendarDetails: StateFlow<CalendarDetails?>
        get() = mutableCalendarDetails

    /**
     * Exposed as mutable, so callers can set the selection directly as well as through selectDate.
     */
    override val selected: MutableStateFlow<CalendarDate?>
        get() = mutableSelected

    /** The earliest, next and selected dates as the product page offers them, with their charges. */
    val selectedDeliveryDateOption = combine(mutableEarliest, mutableNext, mutableSelected) { _, _, _ -> deliveryDateOption() }

    /**
     * Reads the current flow values rather than the combine arguments. A missing surcharge for
     * earliest or next becomes 0.0, but the selected surcharge stays null when nothing is
     * selected. Example: earliest carrying 4.5 with no next gives a next date of null and a
     * surcharge of 0.0.
     */
    fun deliveryDateOption() = DeliveryDateOption(
        earliest.value?.deliveryDate, earliest.value?.totSurcharge ?: 0.0, next.value?.deliveryDate, next.value?.totSurcharge ?: 0.0,
        selected.value?.deliveryDate, selected.value?.totSurcharge?.toString(),
    )

    /**
     * Only the dates, earliest and next are reset, so the next getOrFetchDates call goes to the
     * repository. Selected, guaranteed method, holiday codes and details keep their old values.
     */
    override suspend fun clearCalendarCache() {
        mutableAvailableDates.value = listOf()
        mutableEarliest.value = null
        mutableNext.value = null
    }

    /**
     * Set only by loadInitialCalendar and null until then.
     */
    private var brandId: String? = null
    private var zipCode: String? = null
    private var locationType: String? = null
    private var skuProductCode: String? = null

    override suspend fun getOrFetchDates(): List<CalendarDate> {
        // Only a non-empty list counts as cached, so an empty repository result is fetched again
        // on every call.
        mutableAvailableDates.value.takeIf { it.isNotEmpty() }?.let { return it }
        // If this call throws, every flow keeps its previous value, because nothing is written
        // before it returns.
        val newDetails = zipcodeRepository
            .getProductCalendarForZipcode(
                brandId = brandId!!,
                zipCode = zipCode!!,
                locationType = locationType!!,
                skuProductCode = skuProductCode!!,
                startDate = mutableStartDate.value!!,
            ).getOrThrow()
        val guaranteedMethodDefaultValue = StringLookup.lookup("10397")
        mutableAvailableDates.value = newDetails.calendarDates
        // copy stores the computed hasDateRangeAvailable in the field. With a single calendar
        // date, next becomes null.
        mutableEarliest.value = newDetails.calendarDates.firstOrNull()?.let {
            it.copy(hasDateRangeAvailable = it.hasDateRangeAvailable())
        }
        mutableNext.value = newDetails.calendarDates.getOrNull(1)?.let {
            it.copy(hasDateRangeAvailable = it.hasDateRangeAvailable())
        }
        mutableGuaranteedMethod.value = newDetails.guaranteedMethod ?: guaranteedMethodDefaultValue
        // Null holiday codes take the same default as the guaranteed method, and a missing list
        // becomes empty.
        mutableHolidayCodeList.value = newDetails.holidayCodeList?.holidayCode?.map {
            it ?: guaranteedMethodDefaultValue } ?: listOf()
        mutableCalendarDetails.value = newDetails
        return newDetails.calendarDates
    }

    override suspend fun loadInitialCalendar(brandId: String, zipCode: String, locationType: String, skuProductCode: String, startDate: LocalDate) {
        // Clearing first forces a fresh fetch instead of returning dates cached for the earlier
        // parameters.
        clearCalendarCache()
        this.brandId = brandId
        this.zipCode = zipCode
        this.locationType = locationType
        this.skuProductCode = skuProductCode
        mutableStartDate.value = startDate
        getOrFetchDates()
    }

    override suspend fun selectDate(dateRange: Pair<LocalDate?, LocalDate?>?) {
        // Without a start date the selection is cleared and nothing is fetched.
        if (dateRange?.first == null) {
            mutableSelected.value = null
            return
        }
        val (startDate, endDate) = dateRange
        val month = startDate?.month
        // HTTP errors that count as a bad request are treated as having no calendar, which leaves
        // the selection null. Other HTTP errors are rethrown.
        val availableDates = try {
            getOrFetchDates()
        } catch(e: HttpException) {
            if (!e.code().isBadRequest()) {
                throw e
            } else {
                Log.d(TAG, "No available calendar for $month", e)
                emptyList()
            }
        }
        // Matches on the start date only, and the result is null if that date is not listed. A
        // range is flagged only when no end date was given and the entry itself reports one.
        mutableSelected.value = availableDates
            .find { it.localDate == startDate }?.let {
                it.copy(hasDateRangeAvailable =
                    endDate == null && it.hasDateRangeAvailable()
                )
            }
    }

    companion object {
        private const val TAG = "SimpleDeliveryDateController"
    }
}
