/*
 * Shows a calendar for picking a delivery date and returns the pick to the previous screen. The
 * binding and the calendar's date-change listener both use the same ModifyOrderDateViewModel. When
 * the view is created, the calendar is limited to the view model's optional min and max dates, and
 * the two sides' selections are synced. Saving reads the view model's current date, stores it in
 * the previous back-stack entry's saved state, and pops this screen.
 */
package app.shell.browser.view.ui.controls.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.ModifyOrderDateBinding
import app.support.toStartOfDayEpochMillis
import app.base.ui.BindingFragment
import app.strings.StringLookup

class DeliveryCalendarFragment : BindingFragment<ModifyOrderDateBinding>() {
    private val viewModel: ModifyOrderDateViewModel by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ModifyOrderDateBinding {
        return ModifyOrderDateBinding.inflate(inflater, container, false)
            .apply {
                viewModel = this@DeliveryCalendarFragment.viewModel
                onSaveClicked = View.OnClickListener { saveSelectedDate() }
            }
    }

    private fun bindSelectedDate(viewCalendar: CalendarView) {
        // If the view model already holds a date, the calendar moves to it. Otherwise the
        // calendar's own current date is pushed into the view model so both start in agreement.
        viewModel.selectedDeliveryDate.value?.let { selected ->
            viewCalendar.setDate(selected.toStartOfDayEpochMillis())
        } ?: viewModel.updateSelectedDeliveryDateFromCalendar(viewCalendar.date)
    }

    // Hands the chosen date back to the previous screen and closes this one.
    fun saveSelectedDate() {
        val selection = viewModel.getCurrentCalendarDate()
        val navController = findNavController()

        navController
            .previousBackStackEntry
            ?.savedStateHandle
            ?.let { savedStateHandle ->
                savedStateHandle.set(KEY_SELECTED_CALENDAR_DATE, selection)
                // This runs only when a previous entry exists. Without one, the date is not stored
                // and this screen stays open.
                navController.popBackStack()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewCalendar.apply {
            setOnDateChangeListener(viewModel)
            // Each bound is optional, and a null one leaves that side of the calendar unchanged.
            viewModel.minDate?.let { minDate = it.toStartOfDayEpochMillis() }
            viewModel.maxDate?.let { maxDate = it.toStartOfDayEpochMillis() }
            bindSelectedDate(this)
        }
    }

    companion object {
        @JvmField
        val ARG_CALENDAR_DATES = StringLookup.lookup("11466")
        const val KEY_SELECTED_CALENDAR_DATE = "selectedCalendarDate"
        const val ARG_CURRENT_SELECTED_DATE = "currentlySelectedDate"
    }
}
