package app.ui.occasionreminder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each collector runs in its own child coroutine so one suspending collect does not block the
 * rest; all end with the scope.
 */
suspend fun CoroutineScope.ReminderObserversLauncher(fragment: OccasionReminderContentFragment) {
	launch { ErrorMessageCollector(fragment) }
	launch { LoadingStateCoroutine(fragment) }
	launch { ReminderTypeCollectJob(fragment) }
	launch { OccasionNameCollectJob(fragment) }
	launch { OccasionMonthCollectJob(fragment) }
	launch { OccasionDayCollectJob(fragment) }
	launch { OccasionYearCollectJob(fragment) }
	launch { ReminderDataObserverJob(fragment) }
	launch { RemindMeOnObserverJob(fragment) }
	launch { TopFieldsValidityCoroutine(fragment) }
}
