/*
 * Describes consent configuration (enablement, version, policy, region and its times) that can be
 * written to a dictionary.
 */
package app.tracking;

import app.json.Dictionary;

public interface ConsentSettings {
    Dictionary toJson();
    boolean isEnabled();
    long getStartTime();
    int getVersion();
    ConsentPolicy getPolicy();
    ConsentRegion getRegion();
    long getLastUpdateTime();
    long getExpiryTime();
}
