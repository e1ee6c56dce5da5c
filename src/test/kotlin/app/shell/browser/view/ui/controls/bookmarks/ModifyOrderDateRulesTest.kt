/*
 * Builds the date view model straight from a saved-state handle that holds two offered calendar
 * dates. It then picks days the way the calendar widget reports them and checks the selected date
 * and whether the call to action is enabled. The offered dates are given latest first, yet the
 * earlier one becomes minDate.
 */
package app.shell.browser.view.ui.controls.bookmarks

import android.app.Application
import android.os.Looper
import android.widget.CalendarView
import androidx.lifecycle.SavedStateHandle
import app.delivery.model.DeliveryCalendar
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A modified order's new delivery date: only a date that the order's delivery calendar offers can be chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModifyOrderDateRulesTest {
    /**
     * CalendarView months are zero-based, so pick(2031, 2, 18) means 18 March 2031. Idling the
     * main looper runs whatever the change posted before the assertions read state.
     */
    private fun ModifyOrderDateViewModel.pick(year: Int, zeroBasedMonth: Int, day: Int) {
        onSelectedDayChange(CalendarView(RuntimeEnvironment.getApplication()), year, zeroBasedMonth, day)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun offered(date: String) = DeliveryCalendar.CalendarDate(date, "STANDARD", "1019-CGT-24", 0.0, 0.0, 9.99, "STANDARD", null)

    @Test
    fun onlyAnOfferedDateCanBeChosen() {
        val viewModel = ModifyOrderDateViewModel(SavedStateHandle(mapOf("calendarDates" to arrayListOf(offered("2031-03-18"), offered("2031-03-17")))))
        assertEquals(LocalDate.of(2031, 3, 17) to LocalDate.of(2031, 3, 18), viewModel.minDate to viewModel.maxDate)
        assertFalse(viewModel.ctaEnabled.value)

        viewModel.pick(2031, 2, 18)
        assertEquals(LocalDate.of(2031, 3, 18), viewModel.selectedDeliveryDate.value)
        assertTrue(viewModel.ctaEnabled.value)

        // Epoch milliseconds of local midnight on 19 March, a date the calendar does not offer.
        // The selection stays on the 18th.
        val notOffered = LocalDate.of(2031, 3, 19).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        viewModel.updateSelectedDeliveryDateFromCalendar(notOffered)
        assertEquals(LocalDate.of(2031, 3, 18), viewModel.selectedDeliveryDate.value)
        viewModel.pick(2031, 2, 19)
        assertFalse(viewModel.ctaEnabled.value)
    }
}
