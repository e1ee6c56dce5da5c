package app.support.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.permission.result.PermissionResult

/**
 *  Registers a permission request on this fragment; it must be called before the fragment is
 *  STARTED. Each result is handed to [callback] with the result as its receiver.
 */
fun Fragment.registerForPermissionsResult(callback: PermissionResult.() -> Unit): PermissionManager =
    PermissionRequester(::requireActivity, this, callback)

fun Context.arePermissionsGranted(vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/**
 *  True when the system asks for a rationale for any of the permissions.
 */
fun Activity.shouldShowRequestPermissionRationale(vararg permissions: String): Boolean =
    permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }

/**
 *  Whether the user lets this app post notifications, as the system settings say.
 */
fun areNotificationsEnabled(context: Context): Boolean =
    NotificationManagerCompat.from(context).areNotificationsEnabled()
