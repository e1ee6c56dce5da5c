/*
 * Holds the state of a delivery-date picker whose allowed dates and initial date come from saved
 * state. The chosen date lives in a state flow, and a coroutine started in init copies each
 * non-null choice into the display text. ctaEnabled is true only while the choice matches an
 * allowed date.
 */
package app.shell.browser.view.ui.controls.bookmarks

import android.widget.CalendarView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.delivery.model.DeliveryCalendar
import app.support.epochMillisToLocalDate
import app.support.formatMediumDate
import app.support.valueOrDefault
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import app.strings.StringLookup

class ModifyOrderDateViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent,
    CalendarView.OnDateChangeListener {

    val calendarDates: List<DeliveryCalendar.CalendarDate> by lazy {
        savedStateHandle.get<ArrayList<DeliveryCalendar.CalendarDate>>("calendarDates") ?: arrayListOf()
    }

    /**
     * Converts the saved LocalDateTime to a date through epoch millis in the system zone, and is
     * null when nothing is stored under the looked-up key.
     */
    private val originalSelectedDate by lazy {
        savedStateHandle.get<LocalDateTime>(StringLookup.lookup("11487"))?.let { localDateTime ->
            val instant = localDateTime.atZone(ZoneId.systemDefault()).toInstant()
            epochMillisToLocalDate(instant.toEpochMilli())
        }
    }

    val selectedDeliveryDate = MutableStateFlow(originalSelectedDate)

    /**
     * Falls back to a looked-up text when no initial date was saved.
     */
    val deliveryDateValue = MutableStateFlow(originalSelectedDate?.let { formatMediumDate(it) }
        ?: StringLookup.lookup("11380"))

    /**
     * Starts as false because of the eager start, and then follows each selection.
     */
    val ctaEnabled = selectedDeliveryDate.map {
        getCurrentCalendarDate(it) != null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        // Keep the displayed date text in sync with the selected date
        viewModelScope.launch {
            selectedDeliveryDate.collect { updateDeliveryDateValue(it) }
        }
    }

    /**
     * Returns the first calendar entry whose date equals the given one, or null when the argument
     * is null or nothing matches.
     */
    fun getCurrentCalendarDate(selectedDate: LocalDate? = selectedDeliveryDate.value) = if(selectedDate != null) {
        calendarDates.firstOrNull { it.localDate?.equals(selectedDate).valueOrDefault() }
    } else {
        null
    }

    private fun updateDeliveryDateValue(deliveryDate: LocalDate?) {
        // Returns early on null, so the text keeps its previous value.
        deliveryDateValue.value = deliveryDate?.let { formatMediumDate(it) } ?: return
    }

    /**
     * Entries without a date count as today, and the result is null when the list is empty.
     */
    val maxDate: LocalDate?
        get() = calendarDates.map { it.localDate ?: LocalDate.now() }.maxOrNull()

    val minDate: LocalDate?
        get() = calendarDates.map { it.localDate ?: LocalDate.now() }.minOrNull()

    override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        // CalendarView months are zero-based, so 0 becomes January. Unlike the millis path, this
        // sets the date without checking it against calendarDates.
        selectedDeliveryDate.value = LocalDate.of(year, month + 1, dayOfMonth)
    }

    fun updateSelectedDeliveryDateFromCalendar(selectedDateInMilliseconds: Long) {
        // Zero millis is ignored. Any other value changes the selection only when it matches an
        // allowed date, so a day missing from calendarDates leaves the selection unchanged.
        if (selectedDateInMilliseconds != 0L) {
            val date = epochMillisToLocalDate(selectedDateInMilliseconds)

            getCurrentCalendarDate(date)?.let {
                selectedDeliveryDate.value = date
            }
        }
    }
}
