/*
 * Forwards each intent error reported through ErrorCallback, both the intent and the throwable,
 * unchanged to MainActivity.logError.
 */
package app.resources;

import android.content.Intent;

import errors.ErrorCallback;

public final class IntentErrorReporter implements ErrorCallback {
    @Override // errors.ErrorCallback
    public final void reportIntentError(Intent intent, Throwable error) {
        MainActivity.logError(intent, error);
    }
}
