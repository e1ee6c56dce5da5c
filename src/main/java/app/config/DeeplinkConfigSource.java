/*
 * Read-only view of deeplink settings that DeeplinkConfig2 implements and can serialize back to a
 * Dictionary.
 */
package app.config;

import app.json.Dictionary;

public interface DeeplinkConfigSource {

    boolean isClicksKillEnabled();

    long getDeeplinkWaitMillis();

    Dictionary toSettings();
}
