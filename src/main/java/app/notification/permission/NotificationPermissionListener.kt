package app.notification.permission

/**
 *  Takes the notification permission state that a screen holds.
 */
interface NotificationPermissionListener {
    fun onPermissionResult(isPermissionGranted: Boolean, isPermissionDeniedPermanently: Boolean)
}
