/*
 * Holds two immutable consent flags, gdprEnabled and gdprApplies, and converts them to and from a
 * Dictionary. fromJson reads both flags with Boolean.FALSE as the fallback value. create and the
 * no-argument constructor give the all-false state that PrivacyConfig uses as its default consent
 * section.
 */
package app.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.Dictionary;
import app.json.JsonDictionary;
import app.strings.StringLookup;

public final class GdprSettings implements GdprConfig {
    public final boolean gdprEnabled;
    public final boolean gdprApplies;

    @NonNull
    public static GdprConfig create() {
        return new GdprSettings();
    }

    @NonNull
    public static GdprConfig fromJson(@NonNull final Dictionary object) {
        final boolean gdprEnabled = object.getBoolean("gdpr_enabled", Boolean.FALSE);
        final boolean gdprApplies = object.getBoolean("gdpr_applies", Boolean.FALSE);
        return new GdprSettings(gdprEnabled, gdprApplies);
    }

    @Override
    @AnyThread
    @NonNull
    public Dictionary toJson() {
        final Dictionary object = JsonDictionary.empty();
        object.putBoolean("gdpr_enabled", this.gdprEnabled);
        final boolean applies = this.gdprApplies;
        // The second flag is written under a key resolved through StringLookup rather than a
        // literal key.
        object.putBoolean(StringLookup.lookupStringFlagged("3868"), applies);
        return object;
    }

    @Override
    @AnyThread
    public boolean isGdprApplies() {
        return this.gdprApplies;
    }

    @Override
    @AnyThread
    public boolean isGdprEnabled() {
        return this.gdprEnabled;
    }

    public GdprSettings(boolean gdprEnabled, boolean gdprApplies) {
        super();
        this.gdprEnabled = gdprEnabled;
        this.gdprApplies = gdprApplies;
    }

    /**
     * Both flags are false here, and this is the instance create returns.
     */
    public GdprSettings() {
        super();
        this.gdprEnabled = false;
        this.gdprApplies = false;
    }
}
