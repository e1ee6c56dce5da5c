/*
 * Contract for describing the tracker, building its payload subject, reporting a version string
 * and clearing that state.
 */
package app.tracker.impl;

import app.payload2.PayloadSource;

public interface MetadataSource {
    String describe();

    PayloadSource buildSubject();

    String getVersion();

    void reset();
}
