/*
 * Holds referrer-source settings: an enabled flag, a list of source names and an app id. The
 * no-arg constructor and createDefault give enabled true, the shared defaultSources array and an
 * empty app id. fromSettings reads each value from a Dictionary with fallbacks, and toSettings
 * writes them back, turning the string array into a JSON array.
 */
package app.config;

import androidx.annotation.NonNull;

import app.json.CounterBag;
import app.json.Dictionary;
import app.json.JsonDictionary;
import app.strings.StringLookup;
import app.util2.ValueConverter;

public final class ReferrerSourcesConfig implements ReferrerSourcesConfigSource {
    @NonNull public final String[] sources;
    @NonNull public final String appId;
    public final boolean enabled;

    /**
     * The app id defaults to an empty string here, whereas fromSettings falls back to a
     * StringLookup value when app_id is absent.
     */
    public ReferrerSourcesConfig() {
        this.enabled = true;
        // Stores a reference to the shared static array, not a copy, so every default instance and
        // every fromSettings fallback hold the same array object.
        this.sources = defaultSources;
        this.appId = "";
    }

    public ReferrerSourcesConfig(boolean enabled, @NonNull String[] sources, @NonNull String appId) {
        this.enabled = enabled;
        this.sources = sources;
        this.appId = appId;
    }

    @Override
    public @NonNull String[] getSources() {
        return sources;
    }

    @Override
    public @NonNull String getAppId() {
        return appId;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public @NonNull Dictionary toSettings() {
        Dictionary settings = JsonDictionary.empty();
        settings.putBoolean("enabled", enabled);
        settings.putArray("sources", ValueConverter.toJsonArrayFromStrings(sources));
        settings.putString("app_id", appId);
        return settings;
    }

    public static @NonNull ReferrerSourcesConfigSource createDefault() {
        return new ReferrerSourcesConfig();
    }

    public static @NonNull ReferrerSourcesConfigSource fromSettings(@NonNull Dictionary settings) {
        boolean enabled = settings.getBoolean("enabled", true);
        // getArray can yield null here; the next line treats null as absent and uses
        // defaultSources.
        CounterBag sourcesArray = settings.getArray("sources", false);
        String[] sources = sourcesArray != null ? ValueConverter.toStringArray(sourcesArray) : defaultSources;
        String appId = settings.getString("app_id", StringLookup.lookupStringFlagged("4039"));
        return new ReferrerSourcesConfig(enabled, sources, appId);
    }

    /**
     * Assigned in the static block below, which runs at class initialization, before any
     * constructor can read it.
     */
    public static final String[] defaultSources;
    static {
        defaultSources = new String[] { StringLookup.lookupStringFlagged("4038"), "instagram", "facebooklite"};
    }
}
