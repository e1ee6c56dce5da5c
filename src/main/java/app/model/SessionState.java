/*
 * Persisted session entity holding launch and session counts, start and last-session times,
 * first-launch and session-started flags, and the RemoteConfigSource from which ProfileTrackerImpl
 * reads privacy, networking and deeplink settings. isTrackingEnabled decides whether fillPayload
 * reports a referrer.
 */
package app.model;

import androidx.annotation.NonNull;

import app.config.RemoteConfigSource;

public interface SessionState extends Entity {

    void setLaunchCount(int launchCount);

    void setFirstLaunch(boolean firstLaunch);

    void setSessionStarted(boolean sessionStarted);

    void setLastSessionTime(long lastSessionTime);

    void setConfig(@NonNull RemoteConfigSource config);
    @NonNull RemoteConfigSource getConfig();

    boolean isTrackingEnabled();

    boolean isReady();
    int getLaunchCount();

    boolean isActive();

    void setStartTime(long startTime);

    int getSessionCount();

    void setSessionCount(int sessionCount);

    long  getSessionTime();
}
