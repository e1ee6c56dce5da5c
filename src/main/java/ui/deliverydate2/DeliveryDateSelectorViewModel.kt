/*
 * Holds the state of a delivery-date picker screen. A calendar view writes day taps into
 * deliveryDate. Every change to that date, or to the exact-day checkbox, goes through
 * updateDeliveryDateState, which rebuilds the displayed date text, the optional range start, the
 * checkbox visibility and the extra-charge text and disclosure. initialize must be called first:
 * it stores the calendar type, the candidate dates (one per month or week for those types), the
 * start date and the guaranteed charge, then starts collecting deliveryDate. A date that matches
 * no entry in calendarDates gives no selection, a disabled call-to-action and a zero charge.
 */
package ui.deliverydate2

import android.content.res.Resources
import android.widget.CalendarView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.StringLookup
import app.resources.R
import app.cart.model.BrazeAttribute
import app.cart.model.CalendarType
import app.cart.model.GetCalendarResponse
import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import com.example.app.core.data.repository.braze.BrazeRepository
import app.support.createFormatter
import app.support.formatMediumDate
import app.support.formatSignedCurrency
import app.support.getDateRangeText
import app.support.mapState
import app.support.orFalse
import app.support.orZero
import app.support.reformatAsMonthYear
import app.support.toWeekOfDateText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class DeliveryDateSelectorViewModel : ViewModel(), KoinComponent, CalendarView.OnDateChangeListener {

    private val brazeRepository: BrazeRepository by inject()

    private val apptimizeRepository: ApptimizeRepository by inject()

    private val resources: Resources by inject()

    /**
     * Loaded from resources on first access; additionalChargeDisclosure starts with this text
     * before any date has been evaluated.
     */
    private val chargeDisclosureMessage: String by lazy {
        resources.getString(R.string.copy_screen_delivery_date_selector_charge_disclosure)
    }

    /**
     * Set by initialize and passed to the selected date's charge calculation in
     * updateDeliveryDateState; stays 0.0 until then.
     */
    private val guaranteedCharge: MutableStateFlow<Double> = MutableStateFlow(0.0)

    /**
     * Read once, on first use, from the feature-flag repository; updateDeliveryDateState ANDs it
     * with range availability, so with the flag off the exact-day checkbox stays hidden.
     */
    private val isShowExactDayApptimizeFlag: Boolean by lazy {
        apptimizeRepository.isShowExactDayCheckBoxModuleOnCalendarPage()
    }

    /**
     * Candidate dates for the current calendar type, refilled by initialize; each lookup below
     * searches this list in order and takes the first match.
     */
    val calendarDates = mutableListOf<GetCalendarResponse.CalendarDate>()

    val isExactDayDeliveryChecked = MutableStateFlow(false)

    val deliveryDate = MutableStateFlow<LocalDate?>(null)

    val deliveryRangeStartDate = MutableStateFlow<LocalDate?>(null)

    val additionalCharge = MutableStateFlow<String?>(null)

    val additionalChargeDisclosure = MutableStateFlow<CharSequence?>(chargeDisclosureMessage)

    val deliveryDateValue = MutableStateFlow("")

    val calendarType = MutableStateFlow("")

    /**
     * True for month and week calendars, whose entries get a monthOrWeekString label; any other
     * type string gives false.
     */
    val isMonthOrWeekCalendar: StateFlow<Boolean> =
        calendarType.mapState {
            it == CalendarType.MONTH.calendarType ||
                it == CalendarType.WEEK.calendarType
        }

    var startDate: LocalDate? = null
        private set

    /**
     * Starts from the flag alone, then is recomputed for each selection so that it also requires
     * the selected date to offer a range.
     */
    var isShowExactDayCheckBox: MutableStateFlow<Boolean> = MutableStateFlow(isShowExactDayApptimizeFlag)

    init {
        // A StateFlow hands its current value to a new collector, so this runs the update once at
        // start and again each time the exact-day checkbox changes, re-evaluating the current
        // deliveryDate.
        viewModelScope.launch {
            launch {
                isExactDayDeliveryChecked.collect {
                    updateDeliveryDateState(deliveryDate.value)
                }
            }
        }
    }

    /**
     * True only while deliveryDate matches an entry in calendarDates; a null date or a date
     * outside the list disables it. Eager sharing keeps the value current even when nothing
     * observes it.
     */
    val ctaEnabled: StateFlow<Boolean> =
        deliveryDate.map { getCurrentCalendarDate(it) != null }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = false
            )

    /**
     * Filter the passed calendar dates by distinct calendar [type][CalendarType]. i.e. a [MONTH][CalendarType.MONTH]
     * [type][CalendarType] would return only unique months in the passed calendar dates. Dates of any other
     * [type][CalendarType] are returned unchanged.
     */
    private fun getCalendarDates(calendarDates: List<GetCalendarResponse.CalendarDate>) =
        when (calendarType.value) {
            // Labels are written into each date object before deduplication; distinctBy keeps the
            // first date per label, so three dates in one month collapse to the first one listed.
            CalendarType.MONTH.calendarType -> {
                // Set string values of each month
                calendarDates.forEach {
                    it.monthOrWeekString = it.deliveryDate.reformatAsMonthYear().toString()
                }
                calendarDates.distinctBy { it.monthOrWeekString }
            }
            // Each entry gets the localized week-of prefix followed by its week text; entries that
            // share a label are then reduced to the first.
            CalendarType.WEEK.calendarType -> {
                // Set string values of each week
                calendarDates.forEach {
                    val weekOfStr = resources.getString(R.string.label_screen_delivery_date_selector_week_of)
                    val projectedDeliveryDate = it.deliveryDate.toWeekOfDateText()
                    it.monthOrWeekString = "$weekOfStr $projectedDeliveryDate"
                }
                calendarDates.distinctBy { it.monthOrWeekString }
            }
            else -> calendarDates
        }

    /**
     * Uses the [selectedDate] to pick out the associated [CalendarDate][GetCalendarResponse.CalendarDate] object.
     * When no date is passed, the current [deliveryDate] value is used; a null date or no match gives null.
     */
    fun getCurrentCalendarDate(selectedDate: LocalDate? = deliveryDate.value): GetCalendarResponse.CalendarDate? =
        selectedDate?.let { date ->
            calendarDates.firstOrNull { it.compareLocalDateAccordingToCalendarType(calendarType.value, date) }
                ?.copy(isExactDayDeliverySelected = isExactDayDeliveryChecked.value)
        }

    /**
     * Entries without a localDate count as today; an empty list gives null.
     */
    fun getMaxDate(): LocalDate? =
        calendarDates.maxOfOrNull { it.localDate ?: LocalDate.now() }

    /**
     * Same rule as getMaxDate: a missing localDate is treated as today, and an empty list returns
     * null.
     */
    fun getMinDate(): LocalDate? =
        calendarDates.minOfOrNull { it.localDate ?: LocalDate.now() }

    /**
     * Returns the label of the first entry that matches under the current calendar type. Labels
     * are set only for month and week types, and no match gives null.
     */
    fun getSelectedDate(currentSelectedDate: LocalDateTime?): CharSequence? =
        calendarDates.firstOrNull {
            it.compareLocalDateAccordingToCalendarType(
                calendarType.value,
                currentSelectedDate?.toLocalDate()
            )
        }?.monthOrWeekString

    fun initialize(
        calendarDates: List<GetCalendarResponse.CalendarDate>,
        startDate: LocalDate?,
        guaranteedCharge: Double = 0.0,
        calendarType: String
    ) {
        // Stored before getCalendarDates runs, because that function branches on
        // calendarType.value.
        this.calendarType.value = calendarType
        // Clearing first makes each call replace the previous dates instead of appending to them.
        this.calendarDates.clear()
        this.calendarDates.addAll(getCalendarDates(calendarDates))
        this.startDate = startDate
        this.guaranteedCharge.value = guaranteedCharge
        // deliveryDate is a StateFlow, so collection applies the current date right away and then
        // follows every new selection.
        viewModelScope.launch {
            deliveryDate.collect {
                updateDeliveryDateState(it)
            }
        }
    }

    private fun updateDeliveryDateState(deliveryDate: LocalDate?) {
        val selectedCalendarDate = getCurrentCalendarDate(deliveryDate)
        // Cleared first so that it stays null whenever the range branch below is not taken.
        deliveryRangeStartDate.value = null
        isShowExactDayCheckBox.value = isShowExactDayApptimizeFlag && selectedCalendarDate?.hasDateRangeAvailable().orFalse()

        // A range is shown only when the selected date offers one and exact-day delivery is
        // unchecked; checking the box switches the text to the single date.
        if (!isExactDayDeliveryChecked.value && selectedCalendarDate?.hasDateRangeAvailable().orFalse()) {
            deliveryRangeStartDate.value = selectedCalendarDate?.getDeliveryRangeStartLocalDate()
            deliveryDateValue.value = getDateRangeText(
                resources = resources,
                deliveryDate = deliveryDate,
                deliveryRangeStartDate = deliveryRangeStartDate.value,
                resId = R.string.label_delivery_range_selected_to,
                format = createFormatter("MMMM d, yyyy"),
                rangeFormat = createFormatter("MMMM d, yyyy")
            )
        } else {
            // A null date falls back to a looked-up string.
            deliveryDateValue.value = deliveryDate?.formatMediumDate()
                ?: StringLookup.lookupStringFlagged("11346")
        }

        // Show any applicable additional charges
        val additionalCharges = selectedCalendarDate?.getAdditionalChargesForSelectedDate(guaranteedCharge.value).orZero()
        // With no matching date, orZero makes the charge 0.0, so the text becomes the formatted
        // zero amount.
        additionalCharge.value = formatSignedCurrency(additionalCharges)

        // Show a disclaimer if an additional charge was incurred
        additionalChargeDisclosure.value = if (additionalCharges > 0.0) {
            // Only a positive charge shows the disclosure; a zero or negative charge clears it to
            // null.
            resources.getString(R.string.copy_screen_delivery_date_selector_charge_disclosure)
        } else {
            null
        }
    }

    override fun onSelectedDayChange(v: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        // CalendarView months are zero-based, so month 0 becomes January and 11 becomes December.
        // The new value reaches the collector started in initialize.
        deliveryDate.value = LocalDate.of(year, month + 1, dayOfMonth)
    }

    fun setBrazeAttribute(deliveryDate: LocalDate?) {
        // The attribute is recorded only when the date equals today; any other date, or null, does
        // nothing. The value is two-digit day, month and year joined by hyphens.
        if (deliveryDate?.isEqual(LocalDate.now()) == true) {
            brazeRepository.setAttribute(
                BrazeAttribute.USER_ATTRIBUTE_ORDER_SELECTED_SAME_DAY,
                DateTimeFormatter.ofPattern("dd-MM-yy").format(deliveryDate)
            )
        }
    }
}
