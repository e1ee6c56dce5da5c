/*
 * Abstracts permission requests and tracks whether notification permission was already asked.
 */
package app.ui.filechooser

import androidx.lifecycle.LifecycleOwner

interface NotificationPermission {
    fun requestPermissions(vararg permissions: String)

    val isNotificationPermissionAsked: Boolean
}

/**
 * Returns a NotificationPermissionHelper built with lifecycleOwner.
 */
fun createNotificationPermission(lifecycleOwner: LifecycleOwner): NotificationPermission {
    return NotificationPermissionHelper(lifecycleOwner)
}
