/*
 * Read-only view of resend settings that ResendConfig implements, including serialization to a
 * Dictionary.
 */
package app.config;

import androidx.annotation.NonNull;

import app.json.Dictionary;

public interface ResendConfigSource {

    @NonNull String getResendId();

    boolean isUpdatesEnabled();

    @NonNull Dictionary toSettings();
}
