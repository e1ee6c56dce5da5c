/*
 * Requests runtime permissions from a Fragment and reacts to the outcome: a granted notification
 * permission reports a push opt-in, and denials show a rationale dialog or a dialog that leads to
 * app settings. The helper observes its owner's lifecycle. In onCreate it registers both the
 * settings launcher and the permission manager, so requestPermissions must not run before that.
 * Results arrive through the manager's callback and are routed to the grant or denial handlers.
 * Two SharedPreferences flags record whether the user was ever asked and whether the first
 * rationale has already passed.
 */
package app.ui.filechooser

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.strings.StringLookup
import com.braze.enums.NotificationSubscriptionType
import app.resources.R
import com.example.app.core.data.repository.braze.BrazeRepository
import app.cart.model.BrazeEvent
import app.support.AnalyticsTracker
import app.cart.model.AnalyticsEvent as PushAnalyticsEvent
import app.support.permission.PermissionManager
import app.support.permission.contract.AppSettingsContract
import app.support.permission.dialog.ConfirmationDialog
import app.permission.result.DeniedPermission
import app.permission.result.GrantedPermission
import app.permission.result.PermissionResult
import app.support.permission.registerForPermissionsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationPermissionHelper(private val lifecycleOwner: LifecycleOwner) : DefaultLifecycleObserver, KoinComponent, NotificationPermission {
  private val resources: Resources by inject()
  private val sharedPreferences: SharedPreferences by inject()
  private val brazeRepository: BrazeRepository by inject()
  private val analyticsTracker: AnalyticsTracker by inject()

  /**
   * Assigned only in onCreate and only when the owner is a Fragment; reading it earlier, or with
   * any other owner, throws UninitializedPropertyAccessException.
   */
  private lateinit var permissionManager: PermissionManager

  private var navigateToSettingLauncher: ActivityResultLauncher<Int>? = null

  /**
   * Observing from construction lets onCreate register the launchers before the owner reaches
   * STARTED, which register() checks.
   */
  init {
    lifecycleOwner.lifecycle.addObserver(this)
  }

  /**
   * Reads false until requestPermissions or the settings dialog writes true.
   */
  override val isNotificationPermissionAsked: Boolean
    get() = sharedPreferences.getBoolean("is_notification_permission_asked", false)

  override fun requestPermissions(vararg permissions: String) {
    // Asked once: the home screen asks again only while this is unset.
    setNotificationPermissionAsked()
    permissionManager.requestPermissions(permissions = *permissions)
  }

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    if (owner is Fragment) {
      // The result callback is empty, so coming back from settings triggers nothing here.
      navigateToSettingLauncher = owner.registerForActivityResult(AppSettingsContract()) { }
      owner.register()
    }
  }

  override fun onDestroy(owner: LifecycleOwner) {
    navigateToSettingLauncher?.unregister()
    // Removing the observer stops the helper being held by the destroyed owner's lifecycle.
    owner.lifecycle.removeObserver(this)
  }

  private fun onPermissionsGranted(permissions: List<GrantedPermission>) {
    permissions.forEach { grantedPermission ->
      when (grantedPermission.permission) {
        Manifest.permission.POST_NOTIFICATIONS -> markPushAccepted()
      }
    }
  }

  private fun getContext(): Context? {
    // requireContext throws if the fragment is not attached, so callers' null checks only cover
    // owners that are not Fragments.
    return (lifecycleOwner as? Fragment)?.requireContext()
  }

  /**
   * To navigate to Permission for App setting
   */
  private fun showNotificationSettingDialog(context: Context) {
    setNotificationPermissionAsked()
    ConfirmationDialog(
      title = resources.getString(R.string.copy_notification_setting_title),
      message = resources.getString(R.string.copy_notification_setting_description),
      positiveButtonText = resources.getString(R.string.label_go_setting),
      negativeButtonText = resources.getString(R.string.label_close),
    ).show(context) { hasGoToSettingClick ->
      if (hasGoToSettingClick) {
        // If the launcher was never registered, the safe call skips the launch and the click does
        // nothing.
        navigateToSettingLauncher?.launch(1)
      }
    }
  }

  private fun processPermissionResult(permissions: List<DeniedPermission>, isUserDeniedAfterRationale: Boolean) {
    if (!isUserDeniedAfterRationale) {
      val permissionsString = permissions.map { it.permission }.toTypedArray()
      val context = getContext() ?: return
      // On the first denial, the rationale's deny button only closes the dialog. On later denials
      // it opens the settings dialog when the system still reports that a rationale should be
      // shown. For example, the first denial gives false; a second denial where the rationale is
      // reported true gives true.
      val isShowSettingDialogAfterDenyPermission = if (isFirstTimeNotificationPermissionAsking()) {
        false
      } else {
        permissionManager.shouldShowRequestPermissionRationale(*permissionsString)
      }
      showPermissionRationale(context, permissionsString, isShowSettingDialogAfterDenyPermission)
      trackPermissionDenial(permissions)
    }
    // Runs even when the user denied after a rationale, so any later denial no longer counts as
    // the first.
    setFirstTimeNotificationPermissionAsking()
  }

  private fun handlePermanentlyDenied(permissions: List<DeniedPermission>) {
    val context = getContext() ?: return
    showNotificationSettingDialog(context)
    trackPermissionDenial(permissions)
  }

  private fun setNotificationPermissionAsked() {
    sharedPreferences.edit {
      putBoolean("is_notification_permission_asked", true)
    }
  }

  private fun isFirstTimeNotificationPermissionAsking(): Boolean {
    // Defaults to true, so a fresh install counts as a first-time ask until the flag is written
    // false.
    return sharedPreferences.getBoolean(StringLookup.lookup("10682"), true)
  }

  private fun setFirstTimeNotificationPermissionAsking() {
    return sharedPreferences.edit {
      putBoolean(StringLookup.lookup("10683"), false)
    }
  }

  private fun showPermissionRationale(context: Context, permissions: Array<String>, isShowSettingDialogAfterDenyPermission: Boolean = false) {
    ConfirmationDialog(
      title = resources.getString(R.string.copy_notification_title),
      message = resources.getString(R.string.copy_notification_permission_message),
      positiveButtonText = resources.getString(R.string.label_allow_notifications),
      negativeButtonText = resources.getString(R.string.label_deny),
    ).show(context) { shouldAllow ->
      if (shouldAllow) {
        // Passes the rationale flag so the manager can tell that this request came from the dialog
        // rather than a direct call.
        permissionManager.requestPermissions(permissions = *permissions, isPermissionRequestFromRationale = true)
      } else {
        if (isShowSettingDialogAfterDenyPermission) {
          showNotificationSettingDialog(context)
        }
      }
    }
  }

  private fun trackDeclinePush() {
    analyticsTracker.trackEvent(PushAnalyticsEvent.DECLINE_PUSH.value)
  }

  private fun markPushAccepted() {
    (lifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
      brazeRepository.setEvent(BrazeEvent.PUSH_ACCEPT)
      brazeRepository.setPushNotificationSubscriptionType(NotificationSubscriptionType.OPTED_IN)
      analyticsTracker.trackEvent(PushAnalyticsEvent.ACCEPT_PUSH.value)
    }
  }

  private fun trackPermissionDenial(permissions: List<DeniedPermission>) {
    permissions.forEach { deniedPermission ->
      when (deniedPermission.permission) {
        Manifest.permission.POST_NOTIFICATIONS -> trackDeclinePush()
      }
    }
  }

  private fun LifecycleOwner.register() {
    // Lifecycle states are ordered, so this accepts only INITIALIZED or CREATED; activity result
    // registration has to happen before the owner starts.
    check(lifecycle.currentState < Lifecycle.State.STARTED) {
      "LifecycleOwner $this is attempting to register while current state is " +
        "${lifecycle.currentState}. LifecycleOwners must call register before they are STARTED."
    }
    if (this is Fragment) {
      initPermissionManager(this)
    }
  }

  private fun initPermissionManager(fragment: Fragment) {
    // A denial that shows a rationale goes to processPermissionResult. A denial that is neither
    // cancelled nor showing a rationale is treated as permanent and opens the settings dialog. A
    // cancelled denial without a rationale is ignored.
    permissionManager = fragment.registerForPermissionsResult {
      if (this is PermissionResult.PermissionGranted) {
        onPermissionsGranted(permissions)
      }
      if (this is PermissionResult.PermissionDenied) {
        if (shouldShowRationale) {
          processPermissionResult(permissions, isUserDeniedPermissionAfterRationale)
        }
      }
      if (this is PermissionResult.PermissionDenied) {
        if (!isCancelled && !shouldShowRationale) {
          handlePermanentlyDenied(permissions)
        }
      }
    }
  }
}
