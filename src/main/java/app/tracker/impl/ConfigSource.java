/*
 * Read-only view of the tracker's startup settings: launch time, app and namespace identifiers,
 * server address, context, task executor and an optional payload subject. Tracker reads these when
 * it wires up its parts.
 */
package app.tracker.impl;

import android.content.Context;

import app.payload2.PayloadSource;
import thread.dispatch.TaskExecutor;

public interface ConfigSource {
    long getFirstLaunchTime();

    PayloadSource getSubject();

    boolean isEnabled();

    String getVersionName();

    String getEffectiveAppId();

    String getNamespace();

    String getAppId();

    Context getContext();

    TaskExecutor getEmitter();

    String getServerUrl();

    boolean hasCustomAppId();
}
