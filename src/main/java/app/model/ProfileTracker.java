/*
 * Contract for the tracker's persisted profile: getters for six queues and for the device,
 * identity, install, attribution, session, consent and id-state entities, each declared to throw
 * CoreRuntimeException, plus two privacy checks. fillPayload writes profile and config data into a
 * WritableSession, Payload and RateLimiter, while resetIdentity and clearStoredData wipe stored
 * state. As a FinishListener it also receives onFinish with a Finishable.
 */
package app.model;

import androidx.annotation.NonNull;

import app.payload.Payload;
import app.tracker.callback.FinishListener;
import app.tracker.impl.ConfigSource;
import app.throttle.RateLimiter;
import app.tracking.Queue;
import app.tracking2.WritableSession;
import core.exception.CoreRuntimeException;

public interface ProfileTracker extends FinishListener {

    @NonNull Queue getEventsQueue() throws CoreRuntimeException;

    @NonNull DeviceInfo getDeviceInfo() throws CoreRuntimeException;

    @NonNull Queue getSessionQueue() throws CoreRuntimeException;

    @NonNull Queue getClicksQueue() throws CoreRuntimeException;

    boolean isPrivacyDeclined();

    @NonNull Queue getTokenQueue() throws CoreRuntimeException;

    void fillPayload(@NonNull ConfigSource configSource,
                     @NonNull WritableSession writableSession,
                     @NonNull Payload payload,
                     @NonNull RateLimiter limiter);

    @NonNull Sampler getConsent() throws CoreRuntimeException;

    @NonNull Identity getIdentity() throws CoreRuntimeException;

    void clearStoredData();

    @NonNull Track getInstall() throws CoreRuntimeException;

    /**
     * Takes the same four arguments as fillPayload, which lets an implementation refill the
     * session after resetting.
     */
    void resetIdentity(@NonNull ConfigSource configSource,
                       @NonNull WritableSession writableSession,
                       @NonNull Payload payload,
                       @NonNull RateLimiter limiter);

    @NonNull Queue getMiscQueue() throws CoreRuntimeException;

    @NonNull Queue getUpdatesQueue() throws CoreRuntimeException;

    @NonNull IdStateHolder getIdState() throws CoreRuntimeException;

    @NonNull SessionState getSession() throws CoreRuntimeException;

    @NonNull Attribution getAttribution() throws CoreRuntimeException;

}
