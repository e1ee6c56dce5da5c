/*
 * Read-only view of referrer-source settings that ReferrerSourcesConfig implements, including
 * serialization to a Dictionary.
 */
package app.config;

import androidx.annotation.NonNull;

import app.json.Dictionary;

public interface ReferrerSourcesConfigSource {

    @NonNull String[] getSources();

    @NonNull String getAppId();

    boolean isEnabled();

    @NonNull Dictionary toSettings();
}
