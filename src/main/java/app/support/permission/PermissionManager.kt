package app.support.permission

/**
 *  Requests runtime permissions and reports each outcome as a
 *  [app.permission.result.PermissionResult] to the callback it was registered with.
 */
interface PermissionManager {

    fun isUserDeniedPermission(permission: String): Boolean

    /**
     *  Reports the current state of the permissions without asking the user.
     */
    fun requestPermissionStatus(vararg permissions: String)

    /**
     *  Asks the user for the permissions; [isPermissionRequestFromRationale] is true when the user
     *  has just accepted the app's rationale for them.
     */
    fun requestPermissions(vararg permissions: String, isPermissionRequestFromRationale: Boolean = false)

    fun arePermissionsGranted(vararg permissions: String): Boolean

    fun shouldShowRequestPermissionRationale(vararg permissions: String): Boolean
}
