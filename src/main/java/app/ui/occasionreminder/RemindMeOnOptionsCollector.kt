/*
 * Reacts to the remind-me switch value. On true, the view model selects its default reminder
 * option and only the first row redraws; on false, the options are unchecked and every row
 * redraws.
 */
package app.ui.occasionreminder

import app.support.orFalse
import kotlinx.coroutines.flow.FlowCollector

internal class RemindMeOnOptionsCollector(
	val fragment: OccasionReminderContentFragment,
) : FlowCollector<Boolean> {

	override suspend fun emit(value: Boolean) {
		if (value.orFalse()) {
			fragment.viewModel.defaultSelectReminderOption()
			fragment.reminderAdapter.notifyFirstItem()
		} else {
			fragment.viewModel.uncheckReminderOption()
			fragment.reminderAdapter.notifyAllItem()
		}
	}

}
