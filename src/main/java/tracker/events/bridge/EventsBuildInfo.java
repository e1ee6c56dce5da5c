/*
 * Holds fixed build metadata for the events module as constants; the capabilities and version
 * declaration strings are resolved through StringLookup when the class loads.
 */
package tracker.events.bridge;

import app.strings.StringLookup;

@SuppressWarnings({"NoWhitespaceBefore", "SpellCheckingInspection", "unused"})
public final class EventsBuildInfo
{
    public static final String LIBRARY_PACKAGE_NAME = "com.kochava.tracker.events";

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final long SDK_BUILD_TIME_MILLIS = 1720628372918L;
    public static final String SDK_COMPANY = "KVA";
    public static final String SDK_NAME = "AndroidTracker";
    public static final String SDK_MODULE_NAME = "Events";
    public static final String SDK_VERSION = "5.6.0";

    // Event queue size limit, fixed at 100 entries.
    public static final int EVENTS_QUEUE_MAX_COUNT = 100;

    public static final String SDK_CAPABILITIES = StringLookup.lookupStringFlagged("3647");
    public static final String SDK_VERSION_DECLARATION = StringLookup.lookupStringFlagged("3648");
}
