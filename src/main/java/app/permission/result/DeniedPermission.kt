package app.permission.result

/**
 *  A requested permission that is denied, and whether the system asks the app to explain it
 *  before asking again.
 */
data class DeniedPermission(
    val permission: String,
    val shouldShowRationale: Boolean
)
