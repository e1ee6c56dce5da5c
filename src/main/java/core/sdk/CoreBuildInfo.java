/*
 * Holds fixed build metadata for the core module as constants, with the dependency list and
 * version declaration resolved through StringLookup when the class first loads.
 */
package core.sdk;

import app.strings.StringLookup;

@SuppressWarnings({"NoWhitespaceBefore", "SpellCheckingInspection", "unused"})
public final class CoreBuildInfo
{
    public static final String LIBRARY_PACKAGE_NAME = "com.kochava.core";

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final long SDK_BUILD_TIME_MILLIS = 1718036296666L;
    public static final String SDK_COMPANY = "KVA";
    public static final String SDK_NAME = "Android.Core";
    public static final String SDK_MODULE_NAME = "Core";
    public static final String SDK_VERSION = "3.1.1";

    // Default network timeout of 20000 milliseconds, that is 20 seconds.
    public static final int SDK_DEFAULT_NETWORK_TIMEOUT_MILLIS = 20000;

    public static final String SDK_CAPABILITIES = "[]";
    public static final String SDK_DEPENDENCIES = StringLookup.lookupStringFlagged("15374");
    public static final String SDK_PERMISSIONS = "[]";
    public static final String SDK_VERSION_DECLARATION = StringLookup.lookupStringFlagged("15375");
}
