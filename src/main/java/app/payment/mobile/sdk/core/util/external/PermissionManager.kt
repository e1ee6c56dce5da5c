/*
 * Keeps one callback per runtime permission request, keyed by an increasing request code in a
 * SparseArray, until the result for that code is delivered. Either requestPermissions overload
 * allocates a code and registers the callback. If every permission is already held, it answers at
 * once with an all-granted result; otherwise it asks the fragment to request them. The fragment's
 * result must then be passed to onRequestPermissionsResult with the same code. That method removes
 * the callback, splits the permissions into granted and denied, dispatches analytics events, logs,
 * and invokes the callback.
 */
package app.payment.mobile.sdk.core.util.external

import android.content.Context
import android.content.pm.PackageManager
import android.util.SparseArray

import androidx.core.content.ContextCompat

import com.example.mobile.sdk.core.analytics.Analytics
import com.example.sdk.android.core.analytics.mapping.AnalyticsEvent
import app.analytics.payload.EventData
import app.sdk.core.di.ParentComponent
import app.sdk.core.di.dispatchEvent
import com.example.mobile.sdk.core.log.warn
import com.example.mobile.sdk.core.log.warnFailure

internal object PermissionManager {
    /**
     * Starts at 1000 and is only ever incremented, so the first code handed out is 1001.
     */
    private var requestCodeCounter = 1000

    /**
     * Increments before returning, so successive calls give 1001, 1002, 1003 and never repeat
     * while this object lives.
     */
    fun nextRequestCode(): Int {
        requestCodeCounter++
        return requestCodeCounter
    }

    /**
     * Callback arguments are: whether all permissions were granted, the request code, the granted
     * permissions and the denied permissions.
     */
    private val callbacks =
        SparseArray<(Boolean, Int, Collection<String>, Collection<String>) -> Unit>()

    fun onRequestPermissionsResult(
        sdkComponent: ParentComponent?,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray?
    ) {
        // Codes with no registered callback are ignored, so a second result for an already handled
        // code does nothing.
        callbacks[requestCode]?.let {
            // Removed before anything else runs, so each callback fires at most once.
            callbacks.remove(requestCode)

            val grantedPermissions = arrayListOf<String>()
            val deniedPermissions = arrayListOf<String>()

            // If grantResults is null or its length differs from permissions, both lists stay
            // empty and neither analytics event is sent.
            splitResults(permissions, grantResults, grantedPermissions, deniedPermissions)

            if (grantedPermissions.isNotEmpty()) {
                // Both events carry the full requested list plus both splits, so a mixed result
                // dispatches two events with identical data.
                sdkComponent?.dispatchEvent(
                    AnalyticsEvent.create(eventName = Analytics.EventName.PERMISSIONS_GRANTED)
                        .withData(
                            EventData(
                                permissions.toList(),
                                grantedPermissions,
                                deniedPermissions
                            )
                        )
                )
                warn("Permissions granted: $grantedPermissions")
            }
            if (deniedPermissions.isNotEmpty()) {
                sdkComponent?.dispatchEvent(
                    AnalyticsEvent.create(eventName = Analytics.EventName.PERMISSIONS_DENIED)
                        .withData(
                            EventData(
                                permissions.toList(),
                                grantedPermissions,
                                deniedPermissions
                            )
                        )
                )
                warn("Permissions denied: $deniedPermissions")
            }

            // True only if every entry is PERMISSION_GRANTED. An empty array gives true, since all
            // on an empty array is true, while a null array gives false.
            it.invoke(
                grantResults?.all {
                    it == PackageManager.PERMISSION_GRANTED
                } ?: false,
                requestCode,
                grantedPermissions,
                deniedPermissions
            )
        }
    }

    fun requestPermissions(
        sdkComponent: ParentComponent?,
        fragment: android.app.Fragment,
        permissions: Array<out String>,
        onPermissionResult: (Boolean, Int, Collection<String>, Collection<String>) -> Unit
    ) {
        // Registered before the possible synchronous call below, so the lookup in
        // onRequestPermissionsResult finds it.
        val requestCode = nextRequestCode()
        callbacks.put(requestCode, onPermissionResult)

        val context = fragment.context
        if (context != null) {
            if (getDeniedPermissions(context, permissions).isEmpty()) {
                // Builds a result in which every permission is granted, e.g. two permissions give
                // [GRANTED, GRANTED], so the callback runs synchronously with true.
                val grantResults = IntArray(permissions.size).apply { fill(PackageManager.PERMISSION_GRANTED) }
                onRequestPermissionsResult(sdkComponent, requestCode, permissions, grantResults)
            } else {
                fragment.requestPermissions(permissions, requestCode)
            }
        } else {
            // Without a context the current grants cannot be checked, so the system is always
            // asked.
            fragment.requestPermissions(permissions, requestCode)
        }
    }

    /**
     * Same flow as the overload above, for androidx fragments.
     */
    fun requestPermissions(
        sdkComponent: ParentComponent?,
        fragment: androidx.fragment.app.Fragment,
        permissions: Array<out String>,
        onPermissionResult: (Boolean, Int, Collection<String>, Collection<String>) -> Unit
    ) {
        val requestCode = nextRequestCode()
        callbacks.put(requestCode, onPermissionResult)

        val context = fragment.context
        if (context != null) {
            if (getDeniedPermissions(context, permissions).isEmpty()) {
                val grantResults = IntArray(permissions.size).apply { fill(PackageManager.PERMISSION_GRANTED) }
                onRequestPermissionsResult(sdkComponent, requestCode, permissions, grantResults)
            } else {
                fragment.requestPermissions(permissions, requestCode)
            }
        } else {
            fragment.requestPermissions(permissions, requestCode)
        }
    }

    fun splitResults(
        permissions: Array<out String>?,
        grantResults: IntArray?,
        grantedPermissions: ArrayList<String>,
        deniedPermissions: ArrayList<String>
    ) {
        // Mismatched or missing input adds nothing to either list rather than failing.
        if (permissions == null || grantResults == null || permissions.size != grantResults.size) {
            return
        }

        for (i in permissions.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permissions[i])
            } else {
                deniedPermissions.add(permissions[i])
            }
        }
    }

    /**
     * Checks what the manifest declares, not what is granted. An empty input returns true, while a
     * null manifest list makes any non-empty input return false.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        val allPermissions = getManifestPermissions(context)

        for (permission in permissions) {
            if (allPermissions == null || !allPermissions.contains(permission)) {
                return false
            }
        }

        return true
    }

    /**
     * requestedPermissions is null when the app declares none. A missing package is logged and
     * also yields null.
     */
    fun getManifestPermissions(context: Context): Array<String>? = try {
        context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_PERMISSIONS
        ).requestedPermissions
    } catch (e: PackageManager.NameNotFoundException) {
        warnFailure("Failed to get manifest permissions: ${e.message}")
        null
    }

    /**
     * Denied permissions keep the order in which they were requested.
     */
    fun getDeniedPermissions(context: Context, requiredPermissions: Array<out String>): Array<String> {
        val deniedPermissions = mutableListOf<String>()

        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission)
            }
        }

        return deniedPermissions.toTypedArray()
    }
}
