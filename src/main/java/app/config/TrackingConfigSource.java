/*
 * Read-only view of tracking settings, with getters that return milliseconds, the nested endpoint
 * configuration and serialization to a Dictionary, implemented by TrackingConfig.
 */
package app.config;

import androidx.annotation.NonNull;

import app.json.Dictionary;

public interface TrackingConfigSource {

    @NonNull
    EndpointConfigSource getUrls();

    long getSecondsPerRequestMillis();

    @NonNull
    long[] getRetryWaterfallMillis();

    long getTrackingWaitMillis();

    @NonNull
    Dictionary toSettings();
}
