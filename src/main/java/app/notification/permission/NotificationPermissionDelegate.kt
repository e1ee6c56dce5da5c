package app.notification.permission

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.example.app.core.data.repository.braze.BrazeRepository
import app.cart.model.BrazeEvent
import app.support.AnalyticsTracker
import app.cart.model.AnalyticsEvent as PushAnalyticsEvent
import com.braze.enums.NotificationSubscriptionType
import app.support.permission.PermissionManager
import app.support.permission.areNotificationsEnabled
import app.support.permission.contract.NotificationSettingsContract
import app.permission.result.PermissionResult
import app.support.permission.registerForPermissionsResult
import app.support.orFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import runtime.strings.ResourceStrings

/**
 * A delegate class for managing notification permissions within a [LifecycleOwner].
 *
 * This class handles requesting, checking, and managing notification permissions,
 * and provides callbacks for different permission outcomes.  It automatically
 * registers and unregisters itself with the lifecycle owner.  It also facilitates
 * opening the app's notification settings if permissions have been permanently denied.
 *
 * @param lifecycleOwner The [LifecycleOwner] (Activity or Fragment) to link with.
 * @param onPermissionGranted A lambda function to be executed when notification permissions are granted.
 * @param onPermissionDenied A lambda function to be executed when notification permissions are denied.
 * @param onPermissionDeniedPermanently A lambda function to be executed when notification permissions are permanently denied.
 */
class NotificationPermissionDelegate(
    private val lifecycleOwner: LifecycleOwner,
    private val onPermissionGranted: () -> Unit,
    private val onPermissionDenied: () -> Unit,
    private val onPermissionDeniedPermanently: () -> Unit,
) : NotificationPermissionListener, DefaultLifecycleObserver, KoinComponent {

    // Repositories and trackers injected via Koin.
    private val brazeRepository: BrazeRepository by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val coroutineScope: CoroutineScope by inject()

    // ActivityResultLauncher to navigate to the notification settings page.
    private var navigateToNotificationSettingLauncher: ActivityResultLauncher<String?>? = null

    // PermissionManager to handle permission requests.
    private var permissionManager: PermissionManager? = null

    /**
     * If the owner is already past CREATED, addObserver replays the missed events at once, so
     * onCreate runs inside this constructor. If the owner is STARTED or later, the check in
     * register throws from this constructor.
     */
    init {
        // Register itself with the provided LifecycleOwner to receive lifecycle events.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Checks the notification permission status.
     * This method is called during the [Lifecycle.Event.ON_START] event.
     * For Android 13+ (API level 33+), it requests the `POST_NOTIFICATIONS` permission status using [PermissionManager].
     * For older versions, it directly checks if notifications are enabled using [areNotificationsEnabled].
     */
    private fun requestPermissionIfNeeded() {
        // On API 33+ the status comes back through the callback registered in
        // registerPermissionManager. Without a fragment owner, permissionManager is null and
        // nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionManager?.requestPermissionStatus(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // For older Android versions, there's no runtime permission to request.
            // We can directly check if notifications are enabled in the system settings.
            checkNotificationsEnabled()
        }
    }

    /**
     * Registers the [PermissionManager] with the given [Fragment].
     * This method is called from [register] during [onCreate].
     *
     * @param fragment The [Fragment] to register the [PermissionManager] with.
     */
    private fun registerPermissionManager(fragment: Fragment) {
        // This must run before STARTED, which the check in register guarantees.
        permissionManager = fragment.registerForPermissionsResult {
            // Handle the result of the permission request.  This is a central point for
            // handling permission grants and denials.
            when (this) {
                is PermissionResult.PermissionGranted -> {
                    // Permission granted: continue depending on whether notifications are enabled
                    val permissionsList =
                        permissions // List of permissions that were granted
                    // The runtime permission can be granted while notifications stay switched off
                    // in system settings. That case is treated as a permanent denial and tracked
                    // as a decline.
                    fragment.context.delegateNotificationCallbacks(
                        onNotificationsEnabled = {
                            onPermissionGranted() // Execute the provided success callback
                            onPermissionAccepted() // Track the successful acceptance of push notifications.
                        },
                        onNotificationsDisabled = {
                            // Notifications are still disabled in the system settings.
                            onPermissionDeniedPermanently()
                            finishPermissionFlow() // Track the declined push notifications.
                        }
                    )
                }

                is PermissionResult.PermissionDenied -> {
                    // Permission denied: execute the failure callback
                    if (shouldShowRationale) {
                        val permissionsList =
                            permissions // List of permissions that were denied
                        val deniedAfterRationale = isUserDeniedPermissionAfterRationale
                        // User can be asked for permission again
                        onPermissionDenied() // Execute the provided failure callback
                        // A denial that can still be asked again is tracked as a decline, the same
                        // as a permanent one.
                        finishPermissionFlow() // Track the denied permission request.
                    }
                }
            }
            // A denial with no rationale that was not cancelled counts as permanent. Denials with
            // a rationale are handled in the branch above, so each denial runs one callback, and a
            // cancelled denial without a rationale runs none.
            if (this is PermissionResult.PermissionDenied && !isCancelled && !shouldShowRationale) {
                // Shouldn't show rationale, notification permission
                // was permanently denied
                val permissionsList = permissions
                onPermissionDeniedPermanently() // Execute the provided permanent failure callback
                finishPermissionFlow() // Track the declined push notifications.
            }
        }
    }

    /**
     * Registers the given [LifecycleOwner] with the [NotificationPermissionDelegate].
     * This method is called during [onCreate].  It registers a [PermissionManager]
     * if the [LifecycleOwner] is a Fragment.
     *
     * @param owner The [LifecycleOwner] (Activity or Fragment) to register.
     */
    private fun register(owner: LifecycleOwner) {
        // Check if the LifecycleOwner is in the valid state to register.
        check(!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "LifecycleOwner $owner" + ResourceStrings.resolve("12107") + "${owner.lifecycle.currentState}. LifecycleOwners must call register before they are STARTED."
        }
        // Only fragments register a permission result handler. Any other owner type is accepted
        // and ignored.
        when (owner) {
            is Fragment -> registerPermissionManager(owner)
        }
    }

    /**
     * Tracks the event when the user declines push notification permissions.
     */
    private fun finishPermissionFlow() {
        // Every decline path ends here, whether the user denied the dialog or notifications are
        // off in settings.
        analyticsTracker.trackEvent(PushAnalyticsEvent.DECLINE_PUSH.value)
    }

    /**
     * Tracks the event when the user accepts push notification permissions.
     * Also, sets the event in Braze and updates the push notification subscription type.
     */
    private fun onPermissionAccepted() {
        // Braze and analytics calls run on the injected scope, so they are not cancelled when this
        // owner is destroyed. onPermissionGranted has already run synchronously before this.
        coroutineScope.launch(Dispatchers.IO) {
            // Set the event in Braze.
            brazeRepository.setEvent(BrazeEvent.PUSH_ACCEPT)
            // Update the push notification subscription type in Braze.
            brazeRepository.setPushNotificationSubscriptionType(
                NotificationSubscriptionType.OPTED_IN
            )
            // Track the event.
            analyticsTracker.trackEvent(PushAnalyticsEvent.ACCEPT_PUSH.value)
        }
    }

    /**
     * An extension function for Context to handle the result of permission requests. This encapsulates
     * the common logic for checking if notifications are enabled and invoking the appropriate callbacks.
     * Nothing happens when the context is null.
     *
     * @param onNotificationsEnabled A lambda function to be executed when notifications are enabled.
     * @param onNotificationsDisabled A lambda function to be executed when notifications are disabled.
     */
    private fun Context?.delegateNotificationCallbacks(
        onNotificationsEnabled: () -> Unit,
        onNotificationsDisabled: () -> Unit
    ) {
        // When the fragment has no context, for example after it is detached, neither callback
        // runs and nothing is tracked.
        val availableContext = this ?: return
        val notificationsEnabled =
            areNotificationsEnabled(availableContext).orFalse()
        if (notificationsEnabled) {
            onNotificationsEnabled()
        } else {
            onNotificationsDisabled()
        }
    }

    /**
     * Checks if notifications are enabled in the system settings. This is used on Android versions
     * prior to 13 (TIRAMISU), where there's no runtime permission for notifications.
     */
    private fun checkNotificationsEnabled() {
        // No permission for android 12 API Level 32, hence we check if notifications have been enabled
        (lifecycleOwner as? Fragment)?.context?.delegateNotificationCallbacks(
            onNotificationsEnabled = {
                onPermissionGranted()
            },
            onNotificationsDisabled = {
                onPermissionDeniedPermanently()
            }
        )
    }

    /**
     * Handles the reported permission status.  If the permission is not granted, opens the
     * notification settings when it was denied permanently, or else requests the
     * `POST_NOTIFICATIONS` permission again on Android 13+.
     */
    override fun onPermissionResult(
        isPermissionGranted: Boolean,
        isPermissionDeniedPermanently: Boolean
    ) {
        if (isPermissionGranted.not()) {
            if (isPermissionDeniedPermanently.orFalse()) {
                // Once the permission is permanently denied, the system will not show the dialog
                // again, so the user is sent to the settings page instead. The input is null
                // because the contract gets no argument from here.
                navigateToNotificationSettingLauncher?.launch(null)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Below API 33 there is no runtime permission to request, so a denial that is not
                // permanent does nothing there.
                permissionManager?.requestPermissions(
                    *arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    isPermissionRequestFromRationale = true
                )
            }
        }
    }

    /**
     * Called when the lifecycle owner is created.  Registers the [ActivityResultLauncher] for
     * navigating to notification settings, and registers the [PermissionManager] (if the
     * lifecycle owner is a Fragment).
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (owner is Fragment) {
            // Activity result launchers have to be registered before the fragment reaches STARTED,
            // which is why this happens in onCreate and not later.
            navigateToNotificationSettingLauncher = owner.registerForActivityResult(
                NotificationSettingsContract()
            ) {
                // The result of the settings page is not used.
            }
            // Non-fragment owners get no launcher and no permission manager, so every later call
            // on them is skipped through the null-safe accesses.
            register(owner)
        }
    }

    /**
     * Called when the lifecycle owner is destroyed.  Unregisters the [ActivityResultLauncher]
     * and removes the lifecycle observer.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // The launcher field is not cleared after unregistering, so it must not be launched again
        // after this point.
        navigateToNotificationSettingLauncher?.unregister()
        // Removing the observer lets the lifecycle drop its reference to this delegate after the
        // owner is destroyed.
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Called when the lifecycle owner is paused.  This delegate does not perform any specific
     * action on pause.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    /**
     * Called when the lifecycle owner is resumed.  This delegate does not perform any specific
     * action on resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    /**
     * Called when the lifecycle owner starts. This is when we request the permission if needed.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // This runs on every ON_START, not only the first. Coming back from the notification
        // settings page restarts the owner, so the status is checked again and the callbacks run
        // again.
        requestPermissionIfNeeded()
    }

    /**
     * Called when the lifecycle owner stops.  This delegate does not perform any specific
     * action on stop.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
