/*
 * Requests Android runtime permissions through the Activity Result API and reports each outcome to
 * one callback as a PermissionResult. The constructor subscribes to the owner's lifecycle.
 * onCreate registers a multiple-permission launcher on an activity or fragment, and onDestroy
 * unregisters it. requestPermissions and requestPermissionStatus both go through
 * handlePermissionRequest, which reports at once or starts the launcher; the launcher's answer
 * then reaches handlePermissionResults. Per-permission "denied" flags are kept in Koin-injected
 * SharedPreferences, and isPermissionsRequestFromRationale carries the rationale flag from the
 * launch to the result.
 */
package app.support.permission

import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.permission.result.DeniedPermission
import app.permission.result.GrantedPermission
import app.permission.result.PermissionResult
import app.support.permission.result.shouldShowRationale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PermissionRequester(
    private val activity: () -> FragmentActivity,
    lifecycleOwner: LifecycleOwner,
    private val callback: (PermissionResult) -> Unit
) : PermissionManager, DefaultLifecycleObserver, KoinComponent {

    /**
     * Stays null until onCreate runs for an owner that is a ComponentActivity or Fragment; while
     * null, launching does nothing and no callback follows.
     */
    private var permissionRequestLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Set when a launch starts and read and reset to false by handlePermissionResults, so the flag
     * covers one round trip only.
     */
    private var isPermissionsRequestFromRationale = false

    private val sharedPreferences: SharedPreferences by inject()

    init {
        // Registering here lets onCreate register the launcher, so construct this before the owner
        // is started, since AndroidX forbids registerForActivityResult after that.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * True if any listed permission already has its stored denied flag, whatever its current grant
     * state.
     */
    private fun isUserDeniedAnyPermission(deniedPermissionList: List<String>): Boolean {
        deniedPermissionList.forEach { permission ->
            if (sharedPreferences.getBoolean(permission.getPermissionDeniedStatusPrefKeyName(), false)) {
                return true
            }
        }

        return false
    }

    /**
     * Counts only permissions denied in this result whose flag was stored earlier; e.g.
     * {CAMERA=false} with CAMERA flagged gives true, {CAMERA=true} gives false.
     */
    private fun isUserDeniedAnyPermission(permissionResults: Map<String, Boolean>): Boolean {
        permissionResults.forEach { (permission, isPermissionGranted) ->
            if (!isPermissionGranted &&
                sharedPreferences.getBoolean(permission.getPermissionDeniedStatusPrefKeyName(), false)) {
                return true
            }
        }

        return false
    }

    /**
     * Receives the launcher's map of permission to granted and sends exactly one callback per
     * call.
     */
    fun handlePermissionResults(result: Map<String, Boolean>) {
        val deniedPermissionList = result.mapDeniedPermissions()

        if (deniedPermissionList.isNotEmpty()) {
            // Sent before the flags below are written, so isUserDeniedAnyPermission reflects only
            // denials from earlier requests.
            callback(
                PermissionResult.PermissionDenied(
                    permissions = deniedPermissionList,
                    isCancelled = false,
                    isUserDeniedAnyPermission = isUserDeniedAnyPermission(result),
                    isUserDeniedPermissionAfterRationale = isPermissionsRequestFromRationale
                )
            )

            // Denied permissions are flagged only when the rationale check on the denied list
            // passes.
            if (deniedPermissionList.shouldShowRationale()) {
                sharedPreferences.edit {
                    deniedPermissionList.forEach { deniedPermission ->
                        putBoolean(deniedPermission.permission.getPermissionDeniedStatusPrefKeyName(), true)
                    }
                }
            }
        } else if (result.isEmpty()) {
            // An empty map, with nothing granted or denied, is reported as a cancellation.
            callback(
                PermissionResult.PermissionDenied(
                    permissions = emptyList(),
                    isCancelled = true,
                    isUserDeniedPermissionAfterRationale = isPermissionsRequestFromRationale
                )
            )
        } else {
            callback(
                PermissionResult.PermissionGranted(
                    permissions = result.mapGrantedPermissions()
                )
            )
        }

        // Reset on every path, so the next result is not marked as following a rationale.
        isPermissionsRequestFromRationale = false
    }

    /**
     * Without onLaunchPermissions this only reports state and never shows a system dialog.
     */
    private fun handlePermissionRequest(
        permissionNameList: Array<out String>,
        isPermissionRequestFromRationale: Boolean = false,
        onLaunchPermissions: (() -> Unit)? = null
    ) {
        // An empty request produces no callback at all.
        if (permissionNameList.isEmpty()) return

        val deniedPermissionList = permissionNameList.getDeniedPermissions()

        when {
            // Branch order matters: an all-granted check wins even when a rationale would apply.
            arePermissionsGranted(*permissionNameList) -> {
                callback.invoke(
                    PermissionResult.PermissionGranted(
                        permissions = permissionNameList.getGrantedPermissionInfoList()
                    )
                )
            }
            // Outside a rationale flow, a permission that needs a rationale is reported as denied
            // so the caller can explain first instead of launching.
            !isPermissionRequestFromRationale && shouldShowRequestPermissionRationale(*permissionNameList) -> {
                callback.invoke(
                    PermissionResult.PermissionDenied(
                        permissions = deniedPermissionList.getDeniedPermissionInfoList(),
                        isCancelled = false,
                        isUserDeniedAnyPermission = isUserDeniedAnyPermission(deniedPermissionList)
                    )
                )
            }
            else -> {
                if (onLaunchPermissions != null) {
                    // Reached in a rationale flow: the still-denied permissions are flagged before
                    // the dialog is launched.
                    if (shouldShowRequestPermissionRationale(*permissionNameList)) {
                        val deniedPermissionArr = permissionNameList.getDeniedPermissions()
                        if (deniedPermissionArr.isNotEmpty()) {
                            sharedPreferences.edit {
                                deniedPermissionArr.forEach {
                                    putBoolean(it.getPermissionDeniedStatusPrefKeyName(), true)
                                }
                            }
                        }
                    }

                    onLaunchPermissions()
                } else {
                    callback.invoke(
                        PermissionResult.PermissionDenied(
                            permissions = deniedPermissionList.getDeniedPermissionInfoList(),
                            isCancelled = false,
                            isUserDeniedAnyPermission = isUserDeniedAnyPermission(deniedPermissionList)
                        )
                    )
                }
            }
        }
    }

    /**
     * Keeps only the true entries; e.g. {A=true, B=false} yields [A].
     */
    private fun Map<String, Boolean>.mapGrantedPermissions(): List<GrantedPermission> {
        return filter { it.value }.map { (permission, _) -> GrantedPermission(permission) }
    }

    private fun Map<String, Boolean>.mapDeniedPermissions(): List<DeniedPermission> {
        return filter { !it.value }.map { (permission, _) ->
            DeniedPermission(
                permission = permission,
                shouldShowRationale = shouldShowRequestPermissionRationale(permission)
            )
        }
    }

    /**
     * Asks the activity at call time whether each permission needs a rationale.
     */
    private fun List<String>.getDeniedPermissionInfoList(): List<DeniedPermission> {
        return map { permissionName ->
            DeniedPermission(
                permission = permissionName,
                shouldShowRationale = shouldShowRequestPermissionRationale(permissionName)
            )
        }
    }

    private fun Array<out String>.getDeniedPermissions(): List<String> {
        // All granted short-circuits to an empty list; otherwise each permission is checked on its
        // own.
        return if (arePermissionsGranted(*this)) {
            emptyList()
        } else {
            this.filter { !arePermissionsGranted(it) }
        }
    }

    private fun Array<out String>.getGrantedPermissionInfoList(): List<GrantedPermission> {
        return filter { arePermissionsGranted(it) }
            .map { permissionName ->
                GrantedPermission(permissionName)
            }
    }

    /**
     * Builds the preference key, e.g. "android.permission.CAMERA" becomes
     * "android.permission.CAMERA_permission_denied_status".
     */
    private fun String.getPermissionDeniedStatusPrefKeyName(): String {
        return "${this}_permission_denied_status"
    }

    override fun isUserDeniedPermission(permission: String): Boolean {
        // Reads the stored flag, which defaults to false for a permission never flagged.
        return sharedPreferences.getBoolean(permission.getPermissionDeniedStatusPrefKeyName(),false)
    }

    override fun requestPermissionStatus(vararg permissions: String) {
        handlePermissionRequest(permissions)
    }

    override fun requestPermissions(
        permissions: Array<out String>,
        isPermissionRequestFromRationale: Boolean
    ) {
        if (permissions.isEmpty()) return

        // Copies the vararg array into an Array<String>, the type the launcher needs.
        val launchPermissions: (() -> Unit) = {
            permissionRequestLauncher?.launch(permissions.toList().toTypedArray())
        }

        handlePermissionRequest(
            permissions,
            isPermissionRequestFromRationale
        ) {
            // Runs only from handlePermissionRequest's launch branch, so the rationale flag is
            // recorded only when a dialog is actually requested.
            launchPermissions()
            isPermissionsRequestFromRationale = isPermissionRequestFromRationale
        }
    }

    override fun arePermissionsGranted(vararg permissions: String): Boolean {
        // Calls the activity lambda on each check, so the current activity instance is used.
        return activity().arePermissionsGranted(*permissions)
    }

    override fun shouldShowRequestPermissionRationale(vararg permissions: String): Boolean {
        return activity().shouldShowRequestPermissionRationale(*permissions)
    }

    override fun onCreate(owner: LifecycleOwner) {
        if (owner is ComponentActivity) {
            // The activity and fragment branches differ only in the receiver, since
            // registerForActivityResult is declared on each type.
            permissionRequestLauncher =
                owner.registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result -> handlePermissionResults(result) }
        } else if (owner is Fragment) {
            permissionRequestLauncher =
                owner.registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result -> handlePermissionResults(result) }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregisters the launcher and removes this observer so that no result or lifecycle events
        // reach this instance after the owner is destroyed.
        permissionRequestLauncher?.unregister()
        owner.lifecycle.removeObserver(this)
    }
}
