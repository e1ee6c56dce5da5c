/*
 * Holds the tracker's persisted profile. initialize opens one preferences store and six named
 * queues, builds seven entity stores over that store, then publishes and loads them all under the
 * shared static LOCK. The getters, privacy checks, fillPayload, clearStoredData and resetIdentity
 * first call the inherited awaitReady(5000) and then work under LOCK, so they read the references
 * initialize set. fillPayload copies remote config, identity, install, device and consent data
 * into a WritableSession and Payload. clearStoredData and resetIdentity wipe queues and entity
 * fields, and resetIdentity ends by calling fillPayload so the session reflects the reset state.
 */
package app.model;

import android.content.Context;

import androidx.annotation.NonNull;

import app.config.RemoteConfigSource;
import app.consent.ConsentState;
import app.json.JsonDictionary;
import app.log.Logger;
import app.payload.Payload;
import app.prefs2.KeyValueStore;
import app.prefs2.SharedPreferencesStore;
import app.strings.StringLookup;
import app.time.Clock;
import app.tracker.callback.TrackerBase;
import app.tracker.impl.ConfigSource;
import app.throttle.RateLimiter;
import app.tracking.ConsentPolicy;
import app.tracking.ConsentRecord;
import app.tracking.Queue;
import app.tracking.QueueFactory;
import app.tracking2.WritableSession;
import core.exception.CoreRuntimeException;
import app.util2.AppInfoUtils;
import app.util2.ValueConverter;
import diagnostics.Diagnostics;
import filter.Filter;
import layout.Layout;
import referrer.ReferrerInfo;
import render.Renderer;
import thread.dispatch.TaskExecutor;
import tracking2.Timing;

import java.util.ArrayList;
import java.util.List;

public final class ProfileTrackerImpl extends TrackerBase implements ProfileTracker {

    /**
     * Logger under the Tracker and Profile tags, used by clearStoredData and resetIdentity.
     */
    public static final @NonNull Logger LOG = Diagnostics.getInstance().getLogger("Tracker", "Profile");

    // Thread locks
    public static final Object LOCK = new Object();

    /**
     * Start time handed to the identity, session and consent stores and to SessionView.initialize.
     */
    public final long startMillis;

    /**
     * Only stores its arguments; every entity and queue field stays unassigned until initialize
     * runs.
     */
    public ProfileTrackerImpl(@NonNull final Context context, @NonNull final TaskExecutor taskExecutor, long startMillis) {
        super(context, taskExecutor);
        this.startMillis = startMillis;
    }

    /**
     * Factory returning the implementation typed as the ProfileTracker interface.
     */
    public static @NonNull ProfileTracker create(@NonNull final Context context,
                                                 @NonNull final TaskExecutor taskExecutor,
                                                 long startMillis) {
        return new ProfileTrackerImpl(context, taskExecutor, startMillis);
    }

    /**
     * These entity fields are assigned only in initialize, inside LOCK, and are read back under
     * the same lock.
     */
    public @NonNull SessionState session;
    public @NonNull Identity identity;
    public @NonNull IdStateHolder idState;
    public @NonNull Sampler consent;
    public @NonNull Attribution attribution;
    public @NonNull Track install;
    public @NonNull DeviceInfo deviceInfo;
    /**
     * Single key-value store over which all seven entity stores are built.
     */
    public @NonNull KeyValueStore storage;

    /**
     * Each queue is created by QueueFactory under its own name, with the same argument 100.
     */
    public @NonNull Queue eventsQueue;
    public @NonNull Queue updatesQueue;
    public @NonNull Queue miscQueue;
    public @NonNull Queue tokenQueue;
    public @NonNull Queue sessionQueue;
    public @NonNull Queue clicksQueue;

    /**
     * True only when the privacy settings are both allowed and enabled and the consent sample is
     * DECLINED or NOT_ANSWERED. For example, allowed and enabled with NOT_ANSWERED gives true here
     * but false from isPrivacyDeclined.
     */
    public boolean isPrivacyRestricted() {
        awaitReady(5000);
        synchronized (LOCK) {
            boolean policyEnabled = session.getConfig().getPrivacy().getSettings().isAllowed();
            boolean enforce = session.getConfig().getPrivacy().getSettings().isEnabled();
            boolean declined = consent.getSample() == ConsentState.DECLINED;
            boolean notAnswered = consent.getSample() == ConsentState.NOT_ANSWERED;
            return policyEnabled && enforce && (declined || notAnswered);
        }
    }

    /**
     * Like the other getters, waits through awaitReady(5000) and then returns the field under
     * LOCK.
     */
    public @NonNull Queue getEventsQueue() throws CoreRuntimeException {
        awaitReady(5000);
        synchronized (LOCK) {
            return eventsQueue;
        }
    }

    public @NonNull DeviceInfo getDeviceInfo() throws CoreRuntimeException{
        awaitReady(5000);
        synchronized (LOCK) {
            return deviceInfo;
        }
    }

    public @NonNull Queue getSessionQueue() throws CoreRuntimeException {
        awaitReady(5000);
        synchronized (LOCK) {
            return sessionQueue;
        }
    }

    public @NonNull Queue getClicksQueue() throws CoreRuntimeException {
        awaitReady(5000);
        synchronized (LOCK) {
            return clicksQueue;
        }
    }

    /**
     * Narrower than isPrivacyRestricted: with both settings true, only a DECLINED sample returns
     * true, so an unanswered consent yields false.
     */
    @Override
    public boolean isPrivacyDeclined() {
        awaitReady(5000);
        synchronized (LOCK) {
            boolean policyEnabled = session.getConfig().getPrivacy().getSettings().isAllowed();
            boolean enforce = session.getConfig().getPrivacy().getSettings().isEnabled();
            boolean declined = consent.getSample() == ConsentState.DECLINED;
            return policyEnabled && enforce && declined;
        }
    }

    public @NonNull Queue getTokenQueue() throws CoreRuntimeException {
        awaitReady(5000);
        synchronized (LOCK) {
            return tokenQueue;
        }
    }

    /**
     * Copies the profile into the outgoing session in one pass under LOCK. Device identifiers and
     * install data go onto writableSession, networking settings go onto the limiter and
     * ConsentPolicy, and flags plus three underscore keys go into payload before its dictionary
     * and JSON become the session body and headers.
     */
    public void fillPayload(@NonNull ConfigSource configSource,
                            @NonNull WritableSession writableSession,
                            @NonNull Payload payload,
                            @NonNull RateLimiter limiter) {
        awaitReady(5000);
        synchronized (LOCK) {
            RemoteConfigSource cfg = session.getConfig();
            // The identity label is offered to ValueConverter.firstNonNull before the config
            // source's effective app id.
            String effectiveAppId = ValueConverter.firstNonNull(identity.getLabel(), configSource.getEffectiveAppId());

            writableSession.device().setAppId(effectiveAppId);
            writableSession.device().setAppName(identity.getSubtitle());
            // The configured install id goes through stringOrDefault with a null default before
            // reaching the device record.
            writableSession.device().setInstallId(ValueConverter.stringOrDefault(cfg.getConfig().getInstallId(), null));
            writableSession.device().setSchedule(install.getSchedule());
            writableSession.setSdkEnabled(cfg.getPrivacy().getSdkEnabled());
            writableSession.setTrackingAllowed(cfg.getPrivacy().getTrackingAllowed());
            // Feature list derived from which config sections are disabled; see
            // collectDisabledFeatures.
            writableSession.setDisabledFeatures(collectDisabledFeatures(cfg));
            writableSession.setConsentMode(cfg.getPrivacy().getConsentMode());
            writableSession.setRetry(cfg.getPrivacy().getRetryCount(), cfg.getPrivacy().getRetryDelay());
            writableSession.setDebug(cfg.getPrivacy().isDebug());

            writableSession.device().setHeight(identity.getHeight());
            writableSession.device().setUserAgent(deviceInfo.getUserAgent());
            writableSession.device().setStart(install.getStart());
            writableSession.device().setMetrics(install.getMetrics());
            writableSession.attributes().setFilter(install.getFilter());
            writableSession.attributes().setLayout(install.getLayout());
            writableSession.attributes().setRenderer(install.getRenderer());
            writableSession.attributes().setStyle(install.getStyle());
            writableSession.attributes().setEndTime(install.getEndTime());
            writableSession.device().setUpdatedAt(install.getUpdatedAt());
            writableSession.attributes().setEnabled(install.isEnabled());

            // ConsentPolicy.apply is called statically with the networking policy rather than on
            // writableSession.
            limiter.setWindow(cfg.getNetworking().getWindow());
            ConsentPolicy.apply(cfg.getNetworking().getPolicy());

            // Flags, _alat, _dlat and _gdpr are added before the body and headers are taken from
            // the payload.
            payload.add(cfg.getPrivacy().getFlags());
            // _alat mirrors install.isEnabled, the same value given to the session attributes
            // above, and _dlat is read back from those attributes after they were set.
            payload.put("_alat", install.isEnabled());
            payload.put("_dlat", writableSession.attributes().getLatency());
            // isPrivacyRestricted takes LOCK again; Java monitors are reentrant, so this nested
            // synchronized block does not block the current thread.
            payload.put("_gdpr", isPrivacyRestricted());

            writableSession.setBody(payload.getDictionary());
            writableSession.setHeaders(payload.getJson());
            writableSession.setAllowed(cfg.getPrivacy().getSettings().isAllowed());
            // Built from the same allowed and enabled settings that setAllowed and
            // isPrivacyRestricted use, plus the consent sample and total.
            writableSession.setConsent(ConsentRecord.create(cfg.getPrivacy().getSettings().isAllowed(),
                    cfg.getPrivacy().getSettings().isEnabled(),
                    consent.getSample(),
                    consent.getTotal()));

            // When tracking is off, the referrer is set to null rather than left at a previous
            // value, so no deeplink source is reported.
            if (session.isTrackingEnabled()) {
                writableSession.device().setReferrer(session.getConfig().getDeeplinks().getSource());
            } else {
                writableSession.device().setReferrer(null);
            }
            writableSession.setActive(session.isActive());
        }
    }

    public @NonNull Sampler getConsent() throws CoreRuntimeException {
        awaitReady(5000);
        synchronized (LOCK) {
            return consent;
        }
    }

    public @NonNull Identity getIdentity() throws CoreRuntimeException {
        awaitReady(5000);
        synchronized (LOCK) {
            return identity;
        }
    }

    /**
     * Wipes install progress and the updates and misc queues. It then drops each cached filter,
     * layout, renderer and style that is invalid or stamped before the app's first install time.
     */
    public void clearStoredData() {
        awaitReady(5000);
        synchronized (LOCK) {
            LOG.debug(StringLookup.lookupStringFlagged("5201"));

            // Read once and used as the cutoff for all four cached-object checks below.
            long firstInstallTime = AppInfoUtils.getFirstInstallTime(context);
            install.setOffset(0);
            install.setCursor(null);
            install.setLocked(false);
            install.setOwner(Clock.now());
            updatesQueue.clear();
            install.setEndTime(JsonDictionary.empty());
            install.setActive(false);
            miscQueue.clear();

            Filter tempFilter = install.getFilter();
            // A positive timestamp older than the first install is stale. With a first install of
            // 2000, a valid filter stamped 1000 is dropped, while one stamped 0 or 3000 is kept;
            // an invalid filter is dropped whatever its timestamp.
            if (tempFilter != null && (!tempFilter.isValid() || (tempFilter.getTimestamp() > 0 && tempFilter.getTimestamp() < firstInstallTime)))
                install.setFilter(null);

            Layout tempLayout = install.getLayout();
            if (tempLayout != null && (!tempLayout.isValid() || (tempLayout.getTimestamp() > 0 && tempLayout.getTimestamp() < firstInstallTime)))
                install.setLayout(null);

            Renderer tempRenderer = install.getRenderer();
            if (tempRenderer != null && (!tempRenderer.isValid() || (tempRenderer.getTimestamp() > 0 && tempRenderer.getTimestamp() < firstInstallTime)))
                install.setRenderer(null);

            ReferrerInfo tempStyle = install.getStyle();
            if (tempStyle != null && (!tempStyle.isValid() || (tempStyle.getTimestamp() > 0 && tempStyle.getTimestamp() < firstInstallTime)))
                install.setStyle(null);
        }
    }

    public @NonNull Track getInstall() throws CoreRuntimeException {
        awaitReady(5000);
        synchronized (LOCK) {
            return install;
        }
    }

    /**
     * Makes the profile look like a new device. It unlocks the identity and clears its subtitle,
     * zeroes the session times, resets the session's device data and runs clearStoredData. It then
     * resets install timing, empties every queue and the device id state, and refills the session.
     */
    public void resetIdentity(@NonNull ConfigSource configSource,
                              @NonNull WritableSession writableSession,
                              @NonNull Payload payload,
                              @NonNull RateLimiter limiter) {
        awaitReady(5000);
        synchronized (LOCK) {
            LOG.debug("Resetting the Kochava Device ID such that this will look like a new device");
            identity.setReadOnly(false);
            identity.setSubtitle(null);
            session.setStartTime(0);
            session.setLastSessionTime(0);
            session.setFirstLaunch(false);

            // Device data is reset before clearStoredData and before fillPayload repopulates it
            // from the reset entities.
            writableSession.device().reset();
            // Nested call: clearStoredData calls awaitReady and takes the reentrant LOCK itself.
            clearStoredData();
            install.setDuration(0);
            install.setSchedule(Timing.now());
            install.setCreatedAt(JsonDictionary.empty());
            install.setStartTime(JsonDictionary.empty());
            tokenQueue.clear();
            deviceInfo.setIdState(JsonDictionary.empty());
            deviceInfo.setFlagged(false);
            deviceInfo.setLastActive(0);
            eventsQueue.clear();
            sessionQueue.clear();
            clicksQueue.clear();

            // Runs last so the session and payload are rebuilt from the cleared identity, install
            // and device values rather than the old ones.
            fillPayload(configSource, writableSession, payload, limiter);
        }
    }

    public @NonNull Queue getMiscQueue() throws CoreRuntimeException {
        awaitReady(5000);
        synchronized (LOCK) {
            return miscQueue;
        }
    }

    public @NonNull Queue getUpdatesQueue() throws CoreRuntimeException {
        awaitReady(5000);
        synchronized (LOCK) {
            return updatesQueue;
        }
    }

    public @NonNull IdStateHolder getIdState() throws CoreRuntimeException {
        awaitReady(5000);
        synchronized (LOCK) {
            return idState;
        }
    }

    public @NonNull SessionState getSession() throws CoreRuntimeException {
        awaitReady(5000);
        synchronized (LOCK) {
            return session;
        }
    }

    public @NonNull Attribution getAttribution() throws CoreRuntimeException {
        awaitReady(5000);
        synchronized (LOCK) {
            return attribution;
        }
    }

    /**
     * Builds the store, six queues and seven entities outside the lock, then assigns them together
     * and loads them inside LOCK, so a reader holding LOCK sees either none or the full set.
     */
    @Override
    public void initialize() {
        KeyValueStore storageNew;
        Queue eventsQueueNew;
        Queue updatesQueueNew;
        Queue miscQueueNew;
        Queue tokenQueueNew;
        Queue sessionQueueNew;
        Queue clicksQueueNew;
        Identity identityNew;
        SessionState sessionNew;
        Track installNew;
        Attribution attributionNew;
        DeviceInfo deviceInfoNew;
        Sampler consentNew;
        IdStateHolder idStateNew;

        storageNew = SharedPreferencesStore.open(context, taskExecutor, "com.kochava.tracker.tracker.profile");

        eventsQueueNew = QueueFactory.create(context, taskExecutor, "com.kochava.tracker.tracker.profile.events_queue", 100);
        updatesQueueNew = QueueFactory.create(context, taskExecutor, "com.kochava.tracker.tracker.profile.updates_queue", 100);
        // Unlike the other queues, the misc queue's name comes from StringLookup rather than a
        // literal.
        miscQueueNew = QueueFactory.create(context, taskExecutor, StringLookup.lookupStringFlagged("5202"), 100);
        tokenQueueNew = QueueFactory.create(context, taskExecutor, "com.kochava.tracker.tracker.profile.token_queue", 100);
        sessionQueueNew = QueueFactory.create(context, taskExecutor, "com.kochava.tracker.tracker.profile.session_queue", 100);
        clicksQueueNew = QueueFactory.create(context, taskExecutor, "com.kochava.tracker.tracker.profile.clicks_queue", 100);

        // The identity, session and consent stores also take startMillis; the others only need the
        // shared store.
        identityNew = new IdentityStore(storageNew, startMillis);
        sessionNew = new SessionStore(storageNew, startMillis);
        installNew = new TrackStore(storageNew);
        attributionNew = new AttributionStore(storageNew);
        deviceInfoNew = new DeviceInfoStore(storageNew);
        consentNew = new SamplerStore(storageNew, startMillis);
        idStateNew = new IdStateStore(storageNew);

        synchronized (LOCK) {
            storage = storageNew;

            eventsQueue = eventsQueueNew;
            updatesQueue = updatesQueueNew;
            miscQueue = miscQueueNew;
            tokenQueue = tokenQueueNew;
            sessionQueue = sessionQueueNew;
            clicksQueue = clicksQueueNew;

            identity = identityNew;
            session = sessionNew;
            install = installNew;
            attribution = attributionNew;
            deviceInfo = deviceInfoNew;
            consent = consentNew;
            idState = idStateNew;

            // Loading runs after all fields are assigned and before LOCK is released, so no reader
            // holding LOCK sees a published but unloaded entity.
            identity.load();
            session.load();
            install.load();
            attribution.load();
            deviceInfo.load();
            consent.load();
            idState.load();

            // SessionView is set up only when the loaded identity is read-only; resetIdentity
            // clears that flag.
            if (identity.isReadOnly()) {
                SessionView.initialize(context, startMillis, identity, install, deviceInfo);
            }
        }
    }

    /**
     * Maps disabled config sections to ConsentPolicy values in a fixed order. For example,
     * sessions disabled and attribution disabled give [SessionBegin, SessionEnd, Attribution], and
     * with every section enabled the list is empty. A fresh list is returned on each call.
     */
    public final List<ConsentPolicy> collectDisabledFeatures(RemoteConfigSource cfg) {
        List<ConsentPolicy> list = new ArrayList<ConsentPolicy>();
        if (!cfg.getSessions().isEnabled()) {
            list.add(ConsentPolicy.SessionBegin);
            list.add(ConsentPolicy.SessionEnd);
        }
        if (!cfg.getPushNotifications().isEnabled()) {
            list.add(ConsentPolicy.PushTokenAdd);
            list.add(ConsentPolicy.PushTokenRemove);
        }
        if (!cfg.getInstall().isEnabled()) {
            list.add(ConsentPolicy.Update);
        }
        if (!cfg.getAttribution().isEnabled()) {
            list.add(ConsentPolicy.Attribution);
        }
        return list;
    }
}
