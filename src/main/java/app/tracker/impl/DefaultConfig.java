/*
 * Immutable ConfigSource built from thirteen constructor values. Each value is copied into a
 * public final field, and most getters return their field unchanged. The one derived value is the
 * effective app id, which picks the custom or the default id from whether a custom id is present
 * and from the enabled flag. Tracker.finish reads hasCustomAppId and isEnabled together, so when
 * this object is the tracker's config those two fields also decide whether stored identity data is
 * cleared.
 */
package app.tracker.impl;

import android.content.Context;

import app.payload2.PayloadSource;
import thread.dispatch.TaskExecutor;

public final class DefaultConfig implements ConfigSource {
    public final TaskExecutor emitter;
    public final String namespace;
    public final String ownerId;
    public final String appId;
    public final long firstLaunchTime;
    public final Context context;
    public final String customAppId;
    public final long lastLaunchTime;
    public final boolean enabled;
    public final PayloadSource subject;
    public final String versionName;
    public final String defaultAppId;
    public final String serverUrl;

    /**
     * Many parameters share the String type, so swapping two of them still compiles. Arguments
     * must follow the exact order that create uses.
     */
    public DefaultConfig(
            long firstLaunchTime,
            long lastLaunchTime,
            Context context,
            String defaultAppId,
            String customAppId,
            String appId,
            TaskExecutor emitter,
            String versionName,
            String ownerId,
            String serverUrl,
            boolean enabled,
            String namespace,
            PayloadSource subject) {
        this.firstLaunchTime = firstLaunchTime;
        this.lastLaunchTime = lastLaunchTime;
        this.context = context;
        this.defaultAppId = defaultAppId;
        this.customAppId = customAppId;
        this.appId = appId;
        this.emitter = emitter;
        this.versionName = versionName;
        this.ownerId = ownerId;
        this.serverUrl = serverUrl;
        this.enabled = enabled;
        this.namespace = namespace;
        this.subject = subject;
    }

    @Override
    public long getFirstLaunchTime() {

        return firstLaunchTime;
    }

    @Override
    public PayloadSource getSubject() {

        return subject;
    }

    @Override
    public boolean isEnabled() {

        return enabled;
    }

    @Override
    public String getVersionName() {

        return versionName;
    }

    @Override
    public String getEffectiveAppId() {

        // Example: a custom id "x" with enabled true gives "x". The same id with enabled false, or
        // a null custom id, gives defaultAppId, which may itself be null.
        if (hasCustomAppId() && enabled) {
            return customAppId;
        }
        return defaultAppId;
    }

    @Override
    public String getNamespace() {

        return namespace;
    }

    @Override
    public String getAppId() {

        return appId;
    }

    @Override
    public Context getContext() {

        return context;
    }

    @Override
    public TaskExecutor getEmitter() {

        return emitter;
    }

    @Override
    public String getServerUrl() {

        return serverUrl;
    }

    @Override
    public boolean hasCustomAppId() {

        // Only null counts as absent; any non-null string counts as a custom id, whatever its
        // content.
        return customAppId != null;
    }

    /**
     * Returns the instance typed as ConfigSource, so callers depend only on the interface; the
     * arguments pass straight through in order.
     */
    public static ConfigSource create(
            long firstLaunchTime,
            long lastLaunchTime,
            Context context,
            String defaultAppId,
            String customAppId,
            String appId,
            TaskExecutor emitter,
            String versionName,
            String ownerId,
            String serverUrl,
            boolean enabled,
            String namespace,
            PayloadSource subject) {

        return new DefaultConfig(firstLaunchTime, lastLaunchTime, context, defaultAppId, customAppId, appId, emitter, versionName, ownerId, serverUrl, enabled, namespace, subject);
    }
}
