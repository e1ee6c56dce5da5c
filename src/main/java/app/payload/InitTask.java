/*
 * Builds and wires the whole runtime on the core task runner rather than on the calling thread.
 * The posted task opens permanent and temporary stores and migrates stored data when the saved app
 * key differs from the current one. It then creates the queues, senders, loader and filter and
 * feeds them all into one ExperimentManager. That manager is shared with the syncer, the optional
 * cloud sync connection, the error reporter and several registered components, and observers are
 * passed along when one exists. Readiness is signalled through two flags, one set by a processed
 * listener and one by an end task, and each of them calls notifyIfReady.
 */
package app.payload;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import app.strings.StringLookup;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Holds the setup inputs captured at construction. Because run() only posts work, these fields are
 * read later on the task runner's thread.
 */
class InitTask extends BaseTask {

    final String appKey;
    final Context context;
    final Properties properties;
    final SetupOptions options;
    final ExperimentSource source;
    final MetadataFetcher fetcher;
    final String environment;
    final SetupListener listener;
    final SetupCallback callback;

    public InitTask(String appKey, Context context, Properties properties, SetupOptions options, ExperimentSource source,
                    MetadataFetcher fetcher, String environment, SetupListener listener, SetupCallback callback) {
        this.appKey = appKey;
        this.context = context;
        this.properties = properties;
        this.options = options;
        this.source = source;
        this.fetcher = fetcher;
        this.environment = environment;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Posting defers all of setup, so the caller returns at once and the work runs later in
        // the task runner's order.
        Analytics.getCore().getTaskRunner().post(new BaseTask() {
            @Override
            public void run() {
                try {
                    Logger.info(Analytics.getTag(), "Initializing Apptimize with appKey " + appKey + StringLookup.lookupStringFlagged("1796"));

                    // The timer is stopped only after sync.connect(). Its span therefore covers
                    // building the modules and connecting, but not the later refresh and
                    // registration steps.
                    FlagsFetcher setupTimer = SetupTimers.start();

                    final String deviceId = ExperimentPhase.getDeviceId(context);
                    final String sdkVersion = SdkVersion.get();
                    // Version precedence is a properties override, then a build override, then the
                    // SDK version. For example, with no properties override and a build override
                    // set, the build value is used. The result is passed only to CloudSync.
                    String versionString = BuildFlags.versionOverride != null ? BuildFlags.versionOverride : sdkVersion;
                    String propertiesVersion = MetricTracker.getVersionOverride(properties);
                    versionString = propertiesVersion != null ? propertiesVersion : versionString;

                    /**
                     * Create the storage objects we need
                     */
                    StorageLocation.Store permanentStorage = StorageFactory.create(context, StorageLocation.StorageType.OnFlash, ExecutorPools.backgroundExecutor);
                    // Both stores share the background executor. The temporary store backs a
                    // separate started event queue and is also handed to migration and to
                    // MetricTracker.
                    StorageLocation.Store temporaryStorage = StorageFactory.create(context, StorageLocation.StorageType.Temporary, ExecutorPools.backgroundExecutor);

                    ConfigStore config = new ConfigStore(permanentStorage, Analytics.getCore());

                    // Reads the APP section of the stored config so the app key saved by an
                    // earlier main-process run can be compared with the current one.
                    Map<String, Object> configStoreMap = ExperimentManager.loadConfig(config, ConfigStorage.ConfigKey.APP);

                    Object appKeyInStorage = configStoreMap.get("app_key");
                    // An absent or non-string saved key skips migration, so a first run leaves its
                    // storage untouched.
                    if (appKeyInStorage != null && appKeyInStorage instanceof String) {
                        String configStorageAppKey = (String)appKeyInStorage;
                        if (!configStorageAppKey.equals(appKey)) {
                            // A saved key that differs from appKey triggers migration of the
                            // stored data. The ConfigStore is then rebuilt over the same permanent
                            // store so it reads the state after migration.
                            MetricTracker.migrate(permanentStorage, temporaryStorage, context, Analytics.getCore());
                            config = new ConfigStore(permanentStorage, Analytics.getCore());
                        }
                    }

                    /**
                     * Handle multiprocess settings
                     */
                    if (options.isMultiprocessModeEnabled()) {
                        Logger.info(Analytics.getTag(), "Enabling multiprocess support");

                        // With multiprocess mode on but only one process detected, the code only
                        // logs an alert and setup carries on.
                        if (!ExperimentPhase.hasMultipleProcesses(context)) {
                            Logger.alert(Analytics.getTag(),
                                    "You enabled multiprocess support, but Apptimize only detected one process in this app. This will cause unnecessary performance penalties.");
                        }
                    } else if (ExperimentPhase.hasActivitiesInMultipleProcesses(context)) {
                        // With multiprocess mode off, activities running in several processes are
                        // only logged and reported as an error type, and setup still continues.
                        Logger.error(Analytics.getTag(),
                                "Apptimize has detected that your app has activities that run in multiple processes. Apptimize will not run in activities that run outside the main process. Contact Apptimize support for help.");
                        Analytics.getCore().getErrorReporter().report(ErrorType.NullValueCode.ActivitiesInMultipleProcesses);
                    }

                    /**
                     * instantiate the modules
                     */
                    EventRecorder events = new EventRecorder(permanentStorage, Analytics.getCore());
                    // The metadata updater gets its own queue and sender on separate executors and
                    // is started at once, before the other modules exist. Its sync() is called
                    // only near the end of setup.
                    MetadataUpdater metadata = new MetadataUpdater(context, permanentStorage, config, source, Analytics.getCore(), EventQueue2.create(permanentStorage, Analytics.getCore(), ExecutorPools.queueExecutor), new EventSender2(ExecutorPools.senderExecutor));
                    // The device id is set before start() so the updater already has it when it
                    // starts.
                    metadata.setDeviceId(deviceId);
                    metadata.start();
                    EnrollmentTracker enrollment = new EnrollmentTracker(permanentStorage, Analytics.getCore());
                    EventQueue queue = new EventQueue(permanentStorage, Analytics.getCore(), "permanent");

                    EventQueue temporaryQueue = new EventQueue(temporaryStorage, Analytics.getCore(), "temp");
                    // Only the temporary queue is started here; the permanent queue goes to
                    // ExperimentManager unstarted.
                    temporaryQueue.start();

                    UserStore users = new UserStore(permanentStorage, Analytics.getCore());
                    EventSender sender = new EventSender(permanentStorage, Analytics.getCore(), "permanent");

                    ExperimentCallbacks callbacksGlobal = new ExperimentCallbacks();
                    CodeBlockRunner codeBlockRunner = new CodeBlockRunner(context, ExecutorPools.backgroundExecutor, Analytics.getPlatform(), Analytics.getCore());
                    ExperimentLoader experimentLoader = new ExperimentLoader(permanentStorage, Analytics.getCore(), fetcher, callbacksGlobal, ExecutorPools.backgroundExecutor);

                    // When analytics is disabled, a no-op tracker replaces the code block runner
                    // for session tracking. The runner itself is still passed to ReceiverRegistrar
                    // later.
                    SessionTracker session = Analytics.isEnabled() ? codeBlockRunner : new NoOpSessionTracker();
                    ExperimentFilter filter = new ExperimentFilter(appKey, environment, fetcher, source, properties, Analytics.getCore());

                    // This listener is added to the same list that is later given to
                    // ExperimentManager, which lets it set the processed flag when experiments are
                    // processed.
                    Analytics.getListeners().add(new Analytics.ExperimentsProcessedListener() {
                        @Override
                        public void onExperimentsProcessed() {
                            Logger.verbose(Analytics.getTag(), "onExperimentsProcessedListeners");
                            Analytics.getProcessedFlag().set(true);
                            Analytics.notifyIfReady();
                        }
                    });

                    // The end task sets the setup flag. It and the processed listener both call
                    // notifyIfReady, so the readiness check runs after each of the two events.
                    Analytics.getCore().addEndTask(new BaseTask() {
                        @Override
                        public void run() {
                            Logger.verbose(Analytics.getTag(), "notifyOnSetupEnd");

                            Analytics.getSetupFlag().set(true);
                            Analytics.notifyIfReady();
                        }
                    });

                    /**
                     * Instantiate the central object
                     */
                    ExperimentManager experimentManager = new ExperimentManager(
                            queue,
                            sender,
                            metadata,
                            events,
                            config,
                            users,
                            experimentLoader,
                            enrollment,



                            Analytics.getUpdateListeners(),
                            Analytics.getEnrollmentListeners(),
                            Analytics.getRunListeners(),

                            Analytics.getListeners(),
                            Analytics.getOtherListeners(),
                            ClientIdProvider.create(context, Analytics.getCore()),
                            appKey,
                            environment,
                            deviceId,
                            Analytics.getServerOverrides().first(),
                            Analytics.getServerOverrides().second(),
                            Analytics.getClientOverrides().first(),
                            Analytics.getClientOverrides().second(),
                            session,
                            filter,
                            Analytics.getCore(),
                            source,
                            options.isExplicitEnablingRequired(),
                            options.isThirdPartyEventExportingEnabled(),
                            options.doesForceVariantsShowWinnersAndInstantUpdates(),
                            options.isRefreshingMetadataOnSetup()
                    );
                    // Passes a null PendingSetup. The cast selects the register overload for that
                    // type, since register is also called with several other argument types.
                    Analytics.register((Analytics.PendingSetup) null);

                    // The error reporter can only be attached now that the manager exists.
                    Analytics.getCore().getErrorReporter().attach(experimentManager);

                    // These two flags decide whether the syncer runs in live update mode, whether
                    // Bootstrap.apply runs, and whether a CloudSync is created.
                    boolean liveUpdateMode = listener.isLiveUpdateEnabled();
                    boolean isCloudSyncMode = listener.isCloudSyncEnabled();

                    // The syncer may be absent. When present, it is configured with the manager's
                    // metadata, variant and enrollment stores.
                    if (Analytics.getCore().getSyncer() != null) {
                        Analytics.getCore().getSyncer().configure(fetcher, experimentManager.getMetadataSource(), experimentManager.getVariantStore(), experimentManager.getEnrollmentStore(), properties, Analytics.getSettings(), Analytics.getUserAttributes(), source, Analytics.getCore(), liveUpdateMode, options.isRefreshingMetadataOnSetup());

                    }

                    CloudSync sync;

                    if (isCloudSyncMode) {
                        // Cloud sync needs a device name, which is also stored in config, and a
                        // factory that builds an HttpRequestImpl for each URI, listener and header
                        // list.
                        String deviceName = ExperimentPhase.getDeviceName(options, environment);
                        Analytics.getConfig().setDeviceName(deviceName);

                        WebSocketClient.Factory factory = new WebSocketClient.Factory() {
                            @Override
                            public WebSocketClient create(URI uri, WebSocketClient.Listener passConstructor, List<Pair<String, String>> headers) {
                                return new HttpRequestImpl(uri, passConstructor, headers);
                            }
                        };
                        // Anonymous mode applies when activities run in several processes while
                        // multiprocess mode is off, the same case reported as an error above.
                        boolean anonymousMode = ExperimentPhase.hasActivitiesInMultipleProcesses(context) && !options.isMultiprocessModeEnabled();
                        sync = new CloudSync(appKey, environment, deviceName, versionString, factory, experimentManager, Analytics.getCore(), Analytics.getPlatform().getMainHandler(), liveUpdateMode, anonymousMode);
                    } else {
                        Logger.info(Analytics.getTag(), StringLookup.lookupStringFlagged("1797"));
                        // Without cloud sync, sync stays null. Later direct calls on it check for
                        // null, while MetricTracker and ReceiverRegistrar receive it as it is.
                        sync = null;
                    }

                    Analytics.register(new MetricTracker(experimentManager, sync, Analytics.getCore(), context, appKey, permanentStorage, temporaryStorage, options, properties, liveUpdateMode, isCloudSyncMode));

                    if (listener != null && sync != null) {
                        listener.attach(sync);
                    }

                    // The observer is propagated only if one exists. Sync and listener get it only
                    // when they are non-null; the manager and callback always get it in this
                    // branch.
                    if (Analytics.getObserver() != null) {
                        if (sync != null) {
                            sync.setObserver(Analytics.getObserver());
                        }
                        if (listener != null) {
                            listener.setObserver(Analytics.getObserver());
                        }
                        experimentManager.setObserver(Analytics.getObserver());
                        callback.setObserver(Analytics.getObserver());
                    }

                    Analytics.register(new ReceiverRegistrar(context.getClassLoader(), Analytics.getAppContext(), sync, Analytics.getCore(),
                            experimentManager, callbacksGlobal, codeBlockRunner, options.isExplicitEnablingRequired(), options));

                    // Bootstrap data is applied only in live update mode, and before the cloud
                    // sync connects.
                    if (liveUpdateMode) {
                        Bootstrap.apply(Analytics.getCore(), context, experimentManager, Analytics.getBootstrapData());
                    }

                    if (sync != null) {
                        sync.connect();
                    }

                    setupTimer.stop();

                    /**
                     * If we have recorded a disable, then let's resume from that
                     */
                    if (Analytics.getSettings().isDisabled()) {
                        // A disable recorded in settings before this run is re-applied by
                        // refreshing, now that the manager and its components are registered.
                        Analytics.refresh();
                    }

                    Analytics.register(ExperimentRefresher.create(context, Analytics.getFetcher(), Analytics.getCore()));

                    /**
                     * Importing third party events
                     */
                    if (options.isThirdPartyEventImportingEnabled()) {
                        Analytics.getThirdPartyEventImporter().start(Analytics.getSettings(), Analytics.getCore());
                    }

                    /**
                     * Sync data
                     */
                    metadata.sync();

                    /**
                     * Write the app key into storage if in main process
                     */
                    boolean isMainProcess = Analytics.getCore().getProcessInfo().isMainProcess();
                    // Only the main process writes the app key, so the comparison at the start of
                    // the next run sees the key written by the main process.
                    if (isMainProcess) {
                        experimentManager.put(ConfigStorage.ConfigKey.APP, "app_key", appKey);
                    }

                    /**
                     * Register the user registrar if there is none yet
                     */
                    if (Analytics.getUserRegistrar() == null) {
                        // An existing user registrar is kept; a new one is registered only when
                        // none exists.
                        Analytics.register(new UserRegistrar(Analytics.getCore(), Analytics.getUserAttributes()));
                    }

                    Analytics.register(new ExposureTracker(permanentStorage, Analytics.getCore()));
                } catch (MetricTracker.SetupException ex) {
                    // A SetupException skips every step after the call that threw it, and only an
                    // error log line is written.
                    Log.e(Analytics.getTag(), "Error in apptimize.properties", ex);
                }
            }
        });
    }
}
