/*
 * Mutable holder for an app name, an app version and extra info. All three stay null until
 * assigned through the public fields, and reset clears them together. describe, buildSubject and
 * getVersion read them under the instance lock. The subject and the version suffix need both name
 * and version, while describe uses only the extra info.
 */
package app.tracker.impl;

import java.util.Collections;
import java.util.Date;

import app.payload2.PayloadSource;
import app.payload2.PayloadSources;
import app.strings.StringLookup;
import app.util2.TimeUtils;

public final class TrackerMetadata implements MetadataSource {
    public String extraInfo = null;
    public String appVersion = null;
    public String appName = null;

    @Override
    public String describe() {

        synchronized (this) {
            // The timestamp is built from a fixed millisecond constant, so describe returns the
            // same prefix on every call.
            final String timestamp = TimeUtils.formatIsoTimestamp(new Date(1720628227279L));
            if (extraInfo != null) {
                // The text after extraInfo comes from a looked-up string rather than a literal.
                return timestamp + " (" + extraInfo + StringLookup.lookupStringFlagged("5065");
            }
            return timestamp;
        }
    }

    @Override
    public PayloadSource buildSubject() {

        synchronized (this) {
            // Both name and version are required; if either is null the result is the empty
            // payload, even when extraInfo is set. A null extraInfo is passed as an empty string,
            // and the three lists are empty.
            if (appName == null || appVersion == null) {
                return PayloadSources.empty();
            }
            return PayloadSources.create(appName, appVersion, extraInfo == null ? "" : extraInfo, Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        }
    }

    @Override
    public String getVersion() {

        synchronized (this) {
            if (appName == null || appVersion == null) {
                // Example: name "Demo" and version "2" give the base string followed by " (Demo
                // 2)". If either is null, the base string is returned alone.
                return "AndroidTracker 5.6.0";
            } else {
                return "AndroidTracker 5.6.0 (" + appName + " " + appVersion + ")";
            }
        }
    }

    public static MetadataSource create() {

        return new TrackerMetadata();
    }

    @Override
    public void reset() {

        synchronized (this) {
            appName = null;
            appVersion = null;
            extraInfo = null;
        }
    }
}
