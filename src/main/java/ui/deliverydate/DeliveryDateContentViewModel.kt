/*
 * Holds a calendar date and derives its flex options as a list, while tracking one selected
 * option; onSelect updates the selection, and ctaEnabled follows whether an option is selected.
 */
package ui.deliverydate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.model.GetCalendarResponse.CalendarDate
import app.cart.model.GetCalendarResponse.FlexDetailsOption as FlexOption
import app.support.mapState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent

class DeliveryDateContentViewModel : ViewModel(), KoinComponent {

    val calendarDate = MutableStateFlow<CalendarDate?>(null)

    /**
     * Started eagerly, so the list follows calendarDate even with no collectors, and it holds an
     * empty list until the first mapping runs.
     */
    val optionItems: StateFlow<List<FlexOption>> =
        calendarDate.map { extractOptions(it) }.stateIn(
            scope = viewModelScope,
            started = kotlinx.coroutines.flow.SharingStarted.Eagerly,
            initialValue = emptyList(),
        )

    val selected = MutableStateFlow<FlexOption?>(null)

    val ctaEnabled: StateFlow<Boolean> =
        selected.mapState { it != null }

    fun onSelect(
        item: FlexOption,
        isChecked: Boolean,
    ) {
        // Checking an item replaces any earlier choice; unchecking clears the selection only when
        // that item is the current one.
        if (isChecked) selected.value = item
        else if (selected.value == item) selected.value = null
    }

    /**
     * A null date, or one lacking flex details or options, yields an empty list.
     */
    private fun extractOptions(date: CalendarDate?)
        = date?.flexDetails?.option.orEmpty()
}
