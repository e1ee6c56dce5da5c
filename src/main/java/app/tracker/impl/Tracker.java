/*
 * Central controller that builds the tracker's collaborators from a ConfigSource and starts them
 * when finish is called. The constructor registers with the config's task executor and creates the
 * rate limiter, tracking session, profile tracker, trackable and sender. It bundles these into
 * JobArgs for the job scheduler, loads module configs, and copies module and config values into
 * the session's payload sink. finish applies the enabled state, fills the payload, attaches
 * listeners and starts the trackable and scheduler; start separately subscribes to the profile
 * tracker. Locked methods share the instance monitor, including callbacks such as onStateChanged.
 */
package app.tracker.impl;

import android.content.Context;

import app.install.InstallAttribution;
import app.log.Logger;
import app.model.ProfileTracker;
import app.model.ProfileTrackerImpl;
import app.module.ModuleLoader;
import app.module.ModuleRegistry;
import app.sender.Sender;
import app.sender.SenderFactory;
import app.sender.SenderListener;
import app.strings.StringLookup;
import app.throttle.RateLimiter;
import app.throttle.RateLimiterImpl;
import tracker.StateListener;
import tracker.Trackable;
import app.trackable.TrackableFactory;
import app.tracker.callback.Finishable;
import app.tracking2.TrackingSession;
import app.tracking2.WritableSession;
import app.util2.ValueConverter;
import diagnostics.Diagnostics;
import job.scheduler.JobScheduler;
import job.scheduler.Scheduler;
import jobs.JobArgs;
import jobs.JobContract;
import jobs.JobHost;
import thread.dispatch.UncaughtErrorListener;

public final class Tracker implements TrackerListener, Finishable, UncaughtErrorListener, StateListener, SenderListener {
    public static final Logger LOG = Diagnostics.getInstance().getLogger("Tracker", "Controller");

    @Override
    public void onStateChanged(boolean newState) {

        synchronized (this) {
            // Any state change triggers a reschedule; newState itself is not read.
            coreController.reschedule();
        }
    }

    public static TrackerListener create(ConfigSource config) {

        return new Tracker(config);
    }

    public final WritableSession trackerSettings;

    public final Sender sender;

    public final Scheduler coreController;

    public final RateLimiter session;

    public final Trackable scheduler;

    public final ModuleLoader moduleManager;

    @Override
    public InstallAttribution getSettings() {

        synchronized (this) {
            // The chain from profile tracker to install to attribution holder is read under the
            // lock, so it does not overlap finish or other locked calls.
            return dispatcher.getInstall().getAttributionHolder().getAttribution();
        }
    }

    public final ProfileTracker dispatcher;

    public final ConfigSource config;

    public Tracker(final ConfigSource config) {
        this.config = config;
        this.config.getEmitter().addListener(this);
        this.session = RateLimiterImpl.create();
        this.trackerSettings = TrackingSession.create();
        // The profile tracker is built before the trackable and JobArgs because both take it as an
        // argument. Reordering these assignments would pass null fields.
        this.dispatcher = ProfileTrackerImpl.create(config.getContext(), config.getEmitter(), config.getFirstLaunchTime());
        this.scheduler = TrackableFactory.create(dispatcher, config, trackerSettings);
        this.sender = SenderFactory.create(config.getEmitter());
        // JobArgs bundles the profile tracker, config, session, trackable, sender and rate limiter
        // for the job scheduler created next.
        final JobArgs args = JobArgs.create(dispatcher, config, trackerSettings, scheduler, sender, session);
        this.coreController = JobScheduler.create(config.getEmitter(), args);
        this.moduleManager = ModuleRegistry.create(config.getContext());
        // The subject is optional; a null subject leaves the module registry's base config
        // untouched.
        if (config.getSubject() != null) {
            moduleManager.setBaseConfig(config.getSubject());
        }
        moduleManager.loadAttributionConfig();
        moduleManager.loadCoreConfig();
        moduleManager.loadDatapointConfig();
        moduleManager.loadLegacyReferrerConfig();
        // The tracker registers itself as the log and engagement host, roles that TrackerListener
        // inherits from LogHost and EngagementHost.
        moduleManager.registerLogService(this);
        moduleManager.registerEngagement(this);
        moduleManager.loadR8Config();
        LOG.trace("Registered Modules");
        LOG.trace(moduleManager.buildSettings());
        // Module settings and config ids are copied only after every load call above, so the sink
        // sees the full set. A load moved below these lines would be missing from the payload.
        trackerSettings.getPayloadSink().setModuleConfigs(moduleManager.buildSettings());
        trackerSettings.getPayloadSink().setConfigIds(moduleManager.getConfigIds());
        trackerSettings.getPayloadSink().setAppId(config.getAppId());
        trackerSettings.getPayloadSink().setNamespace(config.getNamespace());
        trackerSettings.getPayloadSink().setVersionName(config.getVersionName());
        // The SDK version is a fixed literal, not a value read from config.
        trackerSettings.getPayloadSink().setSdkVersion("20");
        trackerSettings.getPayloadSink().setServerUrl(config.getServerUrl());
    }

    @Override
    public void onUncaughtError(Thread thread, Throwable error) {

        // Logs a looked-up message with the thread name, then the throwable itself. This method
        // does not rethrow.
        LOG.error(StringLookup.lookupStringFlagged("5026") + thread.getName());
        LOG.error(error);
    }

    @Override
    public void refreshSettings() {

        synchronized (this) {
            // Suppressed ids and hidden types are pulled from the sender and pushed into the
            // session together under the lock.
            trackerSettings.setSuppressedIds(sender.getSuppressedIds());
            trackerSettings.setHiddenTypes(sender.getHiddenTypes());
        }
    }

    @Override
    public void setConfig(JobHost config) {

        synchronized (this) {
            coreController.setConfig(config);
        }
    }

    @Override
    public void finish() {

        synchronized (this) {
            // The enabled flag reaches the identity only when a custom app id exists. Example: a
            // disabled identity with isEnabled false is cleared, then setEnabled(false). A
            // disabled identity with isEnabled true is not cleared, then setEnabled(true).
            if (config.hasCustomAppId()) {
                if (dispatcher.getIdentity().isDisabled() && !config.isEnabled()) {
                    dispatcher.clearStoredData();
                }
                dispatcher.getIdentity().setEnabled(config.isEnabled());
            }
            // The payload is filled first, then the listeners are attached, and only then are the
            // trackable and scheduler started.
            dispatcher.fillPayload(config, trackerSettings, sender, session);
            sender.setListener(this);
            scheduler.addListener(this);
            scheduler.start();
            coreController.start();
            Diagnostics.logInfo(LOG, "This " + (dispatcher.getIdentity().isFirstLaunch() ? "is" : "is not") + " the first tracker SDK launch");
            // Logs the user id when it is non-null, otherwise the device id.
            Diagnostics.logDebug(LOG, StringLookup.lookupStringFlagged("5027") + ValueConverter.firstNonNull(dispatcher.getIdentity().getUserId(), dispatcher.getIdentity().getDeviceId()));
        }
    }

    @Override
    public void setCallback(JobContract callback) {

        synchronized (this) {
            coreController.setCallback(callback);
        }
    }

    @Override
    public Context getContext() {

        return config.getContext();
    }

    @Override
    public void flush() {

        synchronized (this) {

        }
    }

    @Override
    public void start() {

        synchronized (this) {
            // Subscribes to the profile tracker only; the trackable and scheduler are started by
            // finish.
            dispatcher.addListener(this);
        }
    }
}
