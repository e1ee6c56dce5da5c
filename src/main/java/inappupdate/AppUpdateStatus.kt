package inappupdate

/** Where the check for a newer app version stands: not run yet, or its outcome. */
enum class AppUpdateStatus {
    NONE,
    UPDATE_AVAILABLE,
    UPDATE_NOT_AVAILABLE,
    UPDATE_CHECK_FAILED,
}
