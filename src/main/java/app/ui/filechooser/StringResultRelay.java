/*
 * Hands each string result to StringResultHandler.logMessage; it binds no owner and keeps no
 * state.
 */
package app.ui.filechooser;

import androidx.activity.result.ActivityResultCallback;

public final class StringResultRelay implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object result) {
        StringResultHandler.logMessage((String) result);
    }
}
