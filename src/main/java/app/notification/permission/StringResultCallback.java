/*
 * Passes each activity result, cast to String, to NotificationPermissionDelegate.logMessage.
 */
package app.notification.permission;

import androidx.activity.result.ActivityResultCallback;

public final class StringResultCallback implements ActivityResultCallback {

    @Override public final void onActivityResult(Object result) {
        NotificationPermissionDelegate.logMessage((String) result);
    }
}
