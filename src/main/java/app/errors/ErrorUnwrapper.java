/*
 * Returns the Throwable stored in an ErrorHolder by calling its getError method.
 */
package app.errors;

import androidx.annotation.NonNull;

public final class ErrorUnwrapper {
    @NonNull
    public static Throwable unwrapError(@NonNull final ErrorHolder errorHolder) {
        return errorHolder.getError();
    }
}
