/*
 * Starts one child coroutine per fragment observer in the receiver scope, so the collections run
 * concurrently and are cancelled together with that scope.
 */
package app.ui.occasionreminder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.ReminderObserversLauncher(fragment: OccasionReminderContentFragment) {
	launch { ErrorMessageCollector(fragment).collect() }
	launch { LoadingStateCoroutine(fragment).collect() }
	// These collect jobs are invoked with the launching child coroutine's scope as their argument.
	launch { ReminderTypeCollectJob(fragment)(this) }
	launch { OccasionNameCollectJob(fragment)(this) }
	launch { OccasionMonthCollectJob(fragment)(this) }
	launch { OccasionDayCollectJob(fragment)(this) }
	launch { OccasionYearCollectJob(fragment)(this) }
	launch { ReminderDataObserverJob(fragment) }
	launch { RemindMeOnObserverJob(fragment) }
	launch { TopFieldsValidityCoroutine(fragment).collect() }
}
