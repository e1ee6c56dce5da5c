/*
 * Reports whether two Samsung SDK classes can be found, using a reflective lookup by fully
 * qualified class name, and writes trace messages when a feature cannot be used. All methods share
 * one logger, which the static initializer creates once when the class loads.
 */
package app.samsung;

import app.log.Logger;
import app.strings.StringLookup;
import app.util2.ReflectionUtils;

import diagnostics.Diagnostics;

public final class SamsungSdkUtil {
    public static final Logger log;

    static {
        log = Diagnostics.getInstance().createLogger(StringLookup.lookupStringFlagged("1725"), "SamsungUtil");
    }

    public static boolean isCloudDevSdkAvailable() {
        // Only the result of the class lookup is returned; no SDK method is called here.
        return ReflectionUtils.isClassAvailable("com.samsung.android.game.cloudgame.dev.sdk.CloudDevSdk");
    }

    public static boolean isInstallReferrerAvailable() {
        return ReflectionUtils.isClassAvailable("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient");
    }

    public static void logCloudDevMissing() {
        log.trace("Samsung CloudDev library is missing from the app or running on Android API less than 23, will not attempt to collect cloud advertising identifier");
    }

    public static void logUnavailable() {
        log.trace(StringLookup.lookupStringFlagged("1726"));
    }
}
