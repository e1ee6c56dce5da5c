/*
 * Holds the values the notification dialog binds to as state flows, and forwards the shown event
 * to an injected use case. populate fills these values from a LiveNotification; null input leaves
 * the title and image null and the age at 0.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.notificationdialog

import androidx.lifecycle.ViewModel

import app.cart.model.LiveNotification

import app.firstlaunch.DismissFirstLaunchUseCase

import java.time.Duration
import java.time.LocalDateTime

import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class NotificationViewModel : ViewModel(), KoinComponent {

    private val notifyShown: DismissFirstLaunchUseCase by inject()

    val title: MutableStateFlow<CharSequence?> = MutableStateFlow(null)
    val imageUrl: MutableStateFlow<String?> = MutableStateFlow(null)
    val minutesAgo: MutableStateFlow<Int> = MutableStateFlow(0)

    fun onDialogShown() {
        notifyShown()
    }

    fun populate(notification: LiveNotification?) {
        title.value = notification?.title
        imageUrl.value = notification?.imageUrl
        minutesAgo.value = getMinutesAgo(notification?.startTime)
    }

    /**
     * Counts whole minutes from startTime to now, truncated. A start 2 h 5 min 40 s ago gives 125,
     * and a start in the future gives a negative value.
     */
    private fun getMinutesAgo(startTime: LocalDateTime?): Int {
        return if (startTime != null) {
            Duration.between(startTime, LocalDateTime.now()).toMinutes().toInt()
        } else 0
    }
}
