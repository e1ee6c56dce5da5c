/*
 * On first launch only, navigates to the live-notification dialog with the store's top
 * notification as its argument; invokeAsync runs the same flow in a caller-supplied scope.
 */
package app.firstlaunch

import androidx.core.os.bundleOf
import app.resources.R
import app.notice.NoticeStore
import app.support.EventStream
import app.support.events.navigate
import app.strings.StringLookup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShowFirstLaunchLiveNotificationUseCase(
    private val eventBus: EventStream,
    private val repo: NoticeStore
) {
    suspend operator fun invoke() {
        if (!repo.isFirstLaunch) return

        // No stored notification means no dialog, even on first launch.
        val notification = repo.getTopNotification() ?: return
        val args = bundleOf(StringLookup.toStringFlagged("9489") to notification)
        eventBus.navigate(R.id.dialog_live_notification, args)
    }

    fun invokeAsync(scope: CoroutineScope): Job =
        scope.launch { invoke() }
}
