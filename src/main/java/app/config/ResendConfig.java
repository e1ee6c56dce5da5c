/*
 * Holds a resend id and an updates-enabled flag as immutable fields. The no-arg constructor and
 * createDefault give an empty id and true. fromSettings reads both values from a Dictionary with
 * those same defaults, resolving the id's key through StringLookup, and toSettings writes them
 * back.
 */
package app.config;

import androidx.annotation.NonNull;

import app.json.Dictionary;
import app.json.JsonDictionary;
import app.strings.StringLookup;

public final class ResendConfig implements ResendConfigSource {
    public final String resendId;
    public final boolean updatesEnabled;

    public ResendConfig() {
        this.resendId = "";
        this.updatesEnabled = true;
    }

    public ResendConfig(@NonNull String resendId, boolean updatesEnabled) {
        this.resendId = resendId;
        this.updatesEnabled = updatesEnabled;
    }

    @Override
    public @NonNull String getResendId() {
        return resendId;
    }

    @Override
    public boolean isUpdatesEnabled() {
        return updatesEnabled;
    }

    @Override
    public @NonNull Dictionary toSettings() {
        Dictionary settings = JsonDictionary.empty();
        settings.putString("resend_id", resendId);
        settings.putBoolean("updates_enabled", updatesEnabled);
        return settings;
    }

    public static @NonNull ResendConfigSource createDefault() {
        return new ResendConfig();
    }

    public static @NonNull ResendConfigSource fromSettings(@NonNull Dictionary settings) {
        // A missing key yields an empty id, matching the no-arg constructor, so callers see an
        // empty string rather than null.
        String resendId = settings.getString(StringLookup.lookupStringFlagged("4015"), "");
        boolean updatesEnabled = settings.getBoolean("updates_enabled", true);

        return new ResendConfig(resendId, updatesEnabled);
    }
}
