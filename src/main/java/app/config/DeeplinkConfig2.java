/*
 * Holds two deeplink settings, a wait value and a clicks-kill flag, as immutable fields and
 * exposes them through DeeplinkConfigSource. Instances come from the no-arg constructor or
 * createDefault, which give a wait of 10 and a flag of true. They can also come from fromSettings,
 * which reads both values from a Dictionary and falls back to those same defaults; toSettings
 * writes the values back out.
 */
package app.config;

import app.json.Dictionary;
import app.json.JsonDictionary;
import app.strings.StringLookup;
import app.util2.TimeUtils;

public final class DeeplinkConfig2 implements DeeplinkConfigSource {
    public final double installDeeplinkWait;
    public final boolean deeplinkClicksKill;

    public DeeplinkConfig2() {
        this.installDeeplinkWait = 10;
        this.deeplinkClicksKill = true;
    }

    public DeeplinkConfig2(double installDeeplinkWait, boolean deeplinkClicksKill) {
        this.installDeeplinkWait = installDeeplinkWait;
        this.deeplinkClicksKill = deeplinkClicksKill;
    }

    @Override
    public boolean isClicksKillEnabled() {
        return deeplinkClicksKill;
    }

    @Override
    public long getDeeplinkWaitMillis() {
        // The wait is stored as a double and converted through TimeUtils.toMillis on every call,
        // not once at construction.
        return TimeUtils.toMillis(installDeeplinkWait);
    }

    @Override
    public Dictionary toSettings() {
        Dictionary settings = JsonDictionary.empty();
        settings.putDouble("install_deeplink_wait", installDeeplinkWait);
        settings.putBoolean("install_deeplink_clicks_kill", deeplinkClicksKill);
        return settings;
    }

    public static DeeplinkConfigSource createDefault() {
        return new DeeplinkConfig2();
    }

    public static DeeplinkConfigSource fromSettings(Dictionary settings) {
        double installDeeplinkWait = settings.getDouble("install_deeplink_wait", 10.0);
        // The flag's key is resolved through StringLookup on each call, and the default true
        // matches the no-arg constructor.
        boolean deeplinkClicksKill = settings.getBoolean(StringLookup.lookupStringFlagged("4032"), true);
        return new DeeplinkConfig2(installDeeplinkWait, deeplinkClicksKill);
    }
}
