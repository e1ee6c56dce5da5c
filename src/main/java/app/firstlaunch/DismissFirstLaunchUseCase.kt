/*
 * Clears the first-launch flag, then drops the top stored notification.
 */
package app.firstlaunch

import app.notice.NoticeStore

class DismissFirstLaunchUseCase(private val repo: NoticeStore) {
    operator fun invoke() {
        repo.isFirstLaunch = false
        repo.removeTopNotification()
    }
}
