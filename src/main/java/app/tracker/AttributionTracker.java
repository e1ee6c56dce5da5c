/*
 * Provides the process-wide tracker entry point, a lazily created singleton that exposes the
 * TrackerApi calls, validates host input, and starts the SDK once by building a ConfigSource and
 * handing it to a controller made by Tracker.create. The public API methods shown, except reset,
 * serialize on apiLock from the base service. The attribution getter delegates to that controller
 * when one is set, while attribution requests are always queued as jobs. registerModules adds
 * fixed dependencies and jobs, plus optional jobs gated on runtime availability checks, and the
 * sdkInfo and deviceInfo caches feed the start configuration and are cleared by reset.
 */
package app.tracker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.state.AdModule;

import analytics.AnalyticsModule;

import api.StringValidator;
import api.TrackerApi;

import app.sdk.tracker.internal.service.BaseTrackerService;

import app.config.AppInfoModule;

import attribution.AttributionListener;
import attribution.AttributionResultFactory;
import attribution.InstallAttribution;

import battery.BatteryModule;

import carrier.CarrierModule;

import app.util2.AppInfoUtils;
import app.util2.TimeUtils;

import app.tracker.impl.AdvertisingIdCache;
import app.tracker.impl.AdvertisingIdSource;
import app.tracker.impl.ConfigSource;
import app.tracker.impl.DefaultConfig;
import app.tracker.impl.MetadataSource;
import app.tracker.impl.PlatformTracker;
import app.tracker.impl.ScreenViewEvents;
import app.tracker.impl.StructuredEvents;
import app.tracker.impl.TimingEvents;
import core.Tracker;
import app.tracker.impl.TrackerMetadata;

import tracking.DeeplinkTracker;
import tracking.LaunchCounterTracker;
import tracking.TimeoutTracker;

import diagnostics.Diagnostics;

import googleplay.GooglePlayCheck;

import hardware.HardwareCheck;

import app.module.ModuleHost;

import ids.UniqueIdFactory;

import location.GpsModule;
import location.WifiModule;

import app.log.Logger;

import app.tracking2.TrackerModule;

import network.NetworkModule;

import permission.PermissionCheck;

import permissionstate.PermissionStateCheck;

import playstore.GooglePlayModule;

import process.ProcessChecker;

import referrer.MetaReferrerTracker;

import retrieval.AttributionConverter;
import retrieval.AttributionModule;

import app.samsung.SamsungSdkUtil;

import screen.ScreenModule;

import sensor.SensorCheck;

import tracking2.AltCounterTracker;
import tracking2.ConnectivityTrigger;
import tracking2.CounterTracker;
import tracking2.DelayedPlainTrigger;
import tracking2.DelayedTrigger;
import tracking2.SessionModule;
import tracking2.ValueUpdater;

import snapshot.SdkInfoSnapshot;

import app.strings.StringLookup;

import app.tracking.SecondaryTracker;
import app.tracking.UploadTracker;

import java.util.UUID;

public final class AttributionTracker
		extends BaseTrackerService<ModuleHost>
		implements TrackerApi
{
	@NonNull public static final Logger logger = Diagnostics.getInstance().buildLogger("Tracker", "Tracker");
	/**
	 * Guards only the creation of the singleton in getInstance; API calls synchronize on apiLock
	 * instead.
	 */
	@NonNull public static final Object lock = new Object();

	/**
	 * Volatile so a thread that sees a non-null reference outside the synchronized block also sees
	 * the fully constructed tracker.
	 */
	@SuppressWarnings("NotNullFieldNotInitialized")
	@Nullable public static volatile AttributionTracker instance = null;

	/**
	 * Supplies the version, build description and subject used in the start configuration.
	 */
	@NonNull public final MetadataSource sdkInfo = TrackerMetadata.create();
	/**
	 * Supplies the advertising id and the instant-app check used at start.
	 */
	@NonNull public final AdvertisingIdSource deviceInfo = AdvertisingIdCache.create();

	public AttributionTracker() { super(logger); }

	/**
	 * Double-checked locking: the first null check skips the lock once created, and the second
	 * check inside the lock stops two racing threads from each constructing a tracker.
	 */
	@NonNull
	public static TrackerApi getInstance() {
		if(instance == null) {
			synchronized(lock) {
				if(instance == null) {
					instance = new AttributionTracker();
				}
			}
		}

		return instance;
	}

	@Override
	@Nullable
	@Deprecated
	public InstallAttribution getInstallAttribution() {
		synchronized(apiLock) {
			Diagnostics.logDebug(logger, "Host called API: Get Attribution Results");

			// A controller exists only after startSdk has run setController, so before start the
			// default result is returned.
			if(getController() != null) {
				try {
					return getController().getInstallAttribution();
				}
				catch(final Throwable throwable) {
					Diagnostics.logUnknownException(logger,
													StringLookup.lookupStringFlagged("3639"),
													throwable);
				}

				// Any failure from the controller is logged and replaced by the default result
				// rather than thrown to the host.
				return AttributionResultFactory.createDefault();
			}

			Diagnostics.logFailure(logger, "getInstallAttribution", "SDK not started");
			return AttributionResultFactory.createDefault();
		}
	}

	@Override
	public void requestInstallAttribution(@Nullable final AttributionListener retrievedInstallAttributionListener) {
		synchronized(apiLock) {
			Diagnostics.logDebug(logger, "Host called API: Request Attribution");

			// A null listener is logged and ignored so no job is queued with nothing to notify.
			if(retrievedInstallAttributionListener == null) {
				Diagnostics.logInvalidParameter(logger,
												"retrieveInstallAttribution",
												"retrievedInstallAttributionListener",
												null);
				return;
			}

			// The listener is wrapped and queued as a job, whether or not the SDK has started.
			addJob(AttributionConverter.create(retrievedInstallAttributionListener));
		}
	}

	@Override
	public void startWithAppGuid(
			@Nullable final Context context,
			@Nullable final String appGuid)
	{
		synchronized(apiLock) {
			// Validates the guid with a limit of 256 and returns null when it is rejected; the
			// debug line below still logs the filtered value, possibly null.
			final String appGuidFiltered = StringValidator.validateString(appGuid,
														256,
														false,
														logger,
														"startWithAppGuid",
														"appGuid");

			Diagnostics.logDebug(logger,
								 StringLookup.lookupStringFlagged("3640") + appGuidFiltered);

			if(appGuidFiltered == null) {
				return;
			}

			// Runs with apiLock held and no app link, so startSdk's checks apply to this entry
			// point too.
			startSdk(context, appGuidFiltered, null);
		}
	}

	@Override
	public void reset() {
		// Clears both caches, so the next start reads fresh advertising and SDK data; this method
		// does not take apiLock.
		deviceInfo.reset();
		sdkInfo.reset();
	}

	@Override
	public void registerModules(@NonNull final Context context) {
		// These are added as dependencies, unlike the later entries which are added as jobs.
		addDependency(PlatformTracker.create());
		addDependency(NetworkModule.create());
		addDependency(DeeplinkTracker.create());
		addDependency(AttributionModule.create());
		addDependency(DelayedPlainTrigger.create());
		addDependency(TimeoutTracker.create());
		addDependency(DelayedTrigger.create());
		addDependency(ConnectivityTrigger.create());

		addJob(AppInfoModule.create());
		addJob(SessionModule.create());
		addJob(ValueUpdater.create());
		addJob(UploadTracker.create());
		addJob(LaunchCounterTracker.create());
		addJob(AltCounterTracker.create());
		addJob(CounterTracker.create());
		addJob(tracking.Tracker.create());
		addJob(TrackerModule.create());
		addJob(SecondaryTracker.create());

		addJob(ScreenViewEvents.create());
		addJob(StructuredEvents.create());
		addJob(TimingEvents.create());

		// Each optional module is added only when its check passes; otherwise a reason is logged
		// and the module is left out for this run.
		if(PermissionCheck.isAvailable(context)) {
			addJob(CarrierModule.create());
		}
		else {
			PermissionCheck.logUnavailable();
		}
		if(HardwareCheck.isAdModuleAvailable()) {
			addJob(AdModule.create());
		}
		else {
			HardwareCheck.logAdModuleUnavailable();
		}
		if(HardwareCheck.isGpsAvailable()) {
			addJob(GpsModule.create());
		}
		else {
			HardwareCheck.logGpsUnavailable();
		}
		if(HardwareCheck.isWifiAvailable()) {
			addJob(WifiModule.create());
		}
		else {
			HardwareCheck.logWifiUnavailable();
		}
		if(GooglePlayCheck.isGooglePlayAvailable()) {
			addJob(GooglePlayModule.create());
		}
		else {
			GooglePlayCheck.logGooglePlayUnavailable();
		}
		if(GooglePlayCheck.isBatteryAvailable()) {
			addJob(BatteryModule.create());
		}
		else {
			GooglePlayCheck.logBatteryUnavailable();
		}
		if(SamsungSdkUtil.isInstallReferrerAvailable()) {
			addJob(AnalyticsModule.create());
		}
		else {
			SamsungSdkUtil.logUnavailable();
		}
		if(SamsungSdkUtil.isCloudDevSdkAvailable()) {
			addJob(ScreenModule.create());
		}
		else {
			SamsungSdkUtil.logCloudDevMissing();
		}
		if(PermissionStateCheck.isReferrerAvailable(context)) {
			addJob(MetaReferrerTracker.create());
		}
		else {
			PermissionStateCheck.logReferrerUnavailable();
		}
		if(PermissionStateCheck.isSensorAvailable(context)) {
			addJob(SensorCheck.create());
		}
		else {
			PermissionStateCheck.logSensorUnavailable();
		}
	}

	/**
	 * Public and not itself synchronized, so a caller other than startWithAppGuid must provide its
	 * own serialization against the other API methods.
	 */
	public final void startSdk(
			@Nullable final Context context,
			@Nullable final String appGuid,
			@Nullable final String appLink)
	{
		logger.trace("!SDK-VERSION-STRING!:com.kochava.tracker:tracker:release:5.6.0");

		// Three guards run in order: a usable application context, running in the primary process,
		// and no controller already set; any failure logs and returns without starting.
		if(context == null || context.getApplicationContext() == null) {
			Diagnostics.logParameterError(logger, "start", "context", null);
			return;
		}
		//If we are not running in the primary process, do not start.
		//noinspection ConstantConditions
		if(!ProcessChecker.getInstance().isPrimaryProcess(context.getApplicationContext())) {
			//noinspection ConstantConditions
			String appProcessName = ProcessChecker.getInstance().getPrimaryProcessName(context.getApplicationContext());
			String installedProcessName = AppInfoUtils.getProcessName(context);
			Diagnostics.logFailure(logger,
								   "start",
								   "not running in the primary process. Expected " + appProcessName + " but was " + installedProcessName);
			return;
		}
		// A second start is refused while a controller exists, which keeps the first configuration
		// in place.
		if(getController() != null) {
			Diagnostics.logFailure(logger,
								   "start",
								   StringLookup.lookupStringFlagged("3641"));
			return;
		}

		// Captures wall-clock time and elapsed-since-boot time together so the configuration holds
		// both clocks for the same instant.
		final long currentUtcEpochMillis = TimeUtils.currentTimeMillis();
		final long startUptime = TimeUtils.elapsedRealtime();

		final Context applicationContext = context.getApplicationContext();

		final String sdkVersion = sdkInfo.getVersion();
		final String sdkBuild = sdkInfo.describe();
		final boolean instantApp = deviceInfo.isInstantApp(applicationContext);
		// Instant apps report a separate platform.
		final String platform = (instantApp) ? "android-instantapp" : "android";
		// Keeps the first five characters of a random UUID, so a UUID beginning 1b4e28ba gives
		// instance id 1b4e2.
		final String instanceId = UUID.randomUUID().toString().substring(0, 5);

		final ConfigSource configSource = DefaultConfig.create(currentUtcEpochMillis,
															  startUptime,
															  applicationContext,
															  appGuid,
															  deviceInfo.getAdvertisingId(),
															  appLink,
															  UniqueIdFactory.create(),
															  sdkVersion,
															  sdkBuild,
															  instanceId,
															  instantApp,
															  platform,
															  sdkInfo.buildSubject());

		Diagnostics.logDebug(logger, "Started SDK " + sdkVersion + " published " + sdkBuild);
		Diagnostics.logDebug(logger, StringLookup.lookupStringFlagged("3642") + getSdkInfoSnapshot());

		// Logs the app id the configuration settled on, which may differ from the appGuid passed
		// in.
		final String kochavaAppId = configSource.getEffectiveAppId();
		Diagnostics.logInfo(logger, "The kochava app GUID provided was " + kochavaAppId);
		try {
			// If start throws after setController, the controller stays set, so a later startSdk
			// call stops at the already-started check.
			setController(Tracker.create(configSource));

			//Call start
			getController().start();
		}
		catch(final Throwable throwable) {
			Diagnostics.logException(logger, "start", throwable);
		}
	}

	/**
	 * Builds a fresh snapshot from the current diagnostics state on each call; startSdk appends it
	 * to a debug line.
	 */
	@NonNull
	public SdkInfoSnapshot getSdkInfoSnapshot() {
		final Diagnostics diagnostics = Diagnostics.getInstance();
		return SdkInfoSnapshot.create(diagnostics.getState());
	}
}
