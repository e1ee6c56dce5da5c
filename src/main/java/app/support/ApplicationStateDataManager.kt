/*
 * Holds one shared recipient and one user-type flag for the whole app and carries them across
 * activity recreation by acting as activity lifecycle callbacks. Whenever an activity saves its
 * instance state, both values are written into that activity's bundle. When an activity is created
 * from a saved bundle, both fields are overwritten from it. The other lifecycle callbacks do
 * nothing.
 */
package app.support

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.cart.model.AddToCartRequest

/**
 * Keeps app-wide UI state and restores it when an activity is recreated.
 */
class ApplicationStateDataManager : Application.ActivityLifecycleCallbacks {

    companion object {
        private const val SELECTED_RECIPIENT_ADDRESS = "selected_recipient_address"
        private const val IS_USER_TYPE_EVENT_SENT = "is_user_type_event_sent"
        /**
         * Created on the first getInstance call and returned on every later call.
         */
        private var applicationStateDataManager: ApplicationStateDataManager? = null

        fun getInstance(): ApplicationStateDataManager {
            if (applicationStateDataManager == null) {
                applicationStateDataManager = ApplicationStateDataManager()
            }

            return applicationStateDataManager as ApplicationStateDataManager
        }
    }

    var recipient: AddToCartRequest.Recipient? = null

    var isUserTypeEventSent: Boolean = false

    /**
     * A null bundle means a fresh start, so the fields keep their values; a non-null bundle
     * replaces both fields, with null or false where a key is absent.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        /**
         * Activity was destroyed and is being recreated
         */
        if (savedInstanceState != null) {

            /**
             * Android 13 added a type-safe getParcelable
             */
            recipient = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(
                    SELECTED_RECIPIENT_ADDRESS,
                    AddToCartRequest.Recipient::class.java
                )
            } else {
                // The untyped call is checked, so a stored value that is not a Recipient becomes
                // null.
                @Suppress("DEPRECATION")
                when (val temp = savedInstanceState.getParcelable<Parcelable>(SELECTED_RECIPIENT_ADDRESS)) {
                    is AddToCartRequest.Recipient -> temp
                    else -> null
                }
            }
            // Bundle.getBoolean returns false when the key is missing.
            isUserTypeEventSent =
                savedInstanceState.getBoolean(IS_USER_TYPE_EVENT_SENT)
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    /**
     * Runs for every activity, so each bundle gets the values current at save time; a null
     * recipient is stored as null.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        outState.putParcelable(SELECTED_RECIPIENT_ADDRESS, recipient)
        outState.putBoolean(IS_USER_TYPE_EVENT_SENT, isUserTypeEventSent)
    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
