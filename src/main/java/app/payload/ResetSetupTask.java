/*
 * Resets the SDK synchronously on the environment executor. When setupAgain is true, it then
 * rebuilds setup from the SDK's properties: a config, an experiment source, two metadata fetchers,
 * a setup listener and a setup callback. It wires these through Analytics and starts the callback.
 * A ConfigException during the rebuild is logged and ends it.
 */
package app.payload;

import android.content.Context;
import android.util.Log;

import java.security.SecureRandom;
import java.util.Properties;

class ResetSetupTask extends BaseTask {

    final boolean setupAgain;

    public ResetSetupTask(boolean setupAgain) {
        this.setupAgain = setupAgain;
    }

    @Override
    public void run() {
        Analytics.getEnvironment().getExecutor().runSync(new BaseTask() {
            @Override
            public void run() {
                Logger.info(Analytics.getTag(), "reset with setupAgain:" + setupAgain);
                // Cleared before the SDK null check, so the pending setup-again value is reset
                // even when there is no SDK to prepare.
                Analytics.setSetupAgain(null);
                if (Analytics.getSdk() == null) {
                    return;
                }
                // The context and app key are read from the SDK before prepare() is called, and
                // the rebuild below reuses them.
                final Context context = Analytics.getSdk().getContext();
                final String appKey = Analytics.getSdk().getAppKey();
                Analytics.getSdk().prepare();

                if (setupAgain) {
                    try {
                        Properties properties = Analytics.getSdk().getProperties();
                        String deviceId = ClientSettings.getDeviceId(context, Analytics.getEnvironment());
                        ConfigStore config = Analytics.createConfig(properties);
                        ExperimentSource source = new ExperimentSource(Analytics.getEnvironment(), MetricTracker.getSource(properties));
                        MetadataFetcher.Timeouts timeouts =
                                new MetadataFetcher.Timeouts(ClientSettings.getConnectTimeout(), ClientSettings.getReadTimeout());
                        String fallbackKey = MetricTracker.getFallbackKey(properties);
                        // The two fetchers share the config, timeouts, environment and retry
                        // policy but use different keys. This one uses the app key and goes to the
                        // setup listener. The next one uses the fallback key from the properties
                        // and goes to the setup callback.
                        MetadataFetcher fetcher =
                                new MetadataFetcher(config, new SecureRandom(), timeouts, appKey, Analytics.getEnvironment(), Analytics.getRetryPolicy());
                        MetadataFetcher clientSideFetcher =
                                new MetadataFetcher(config, new SecureRandom(), timeouts, fallbackKey, Analytics.getEnvironment(), Analytics.getRetryPolicy());
                        final String setupKey = Analytics.readSetupKey(properties);
                        SetupListener setupListener =
                                new SetupListener(context, Analytics.getEnvironment(), setupKey, deviceId, appKey, fetcher, Analytics.getSdk().getSetupStore(), Analytics.getSdk().getEventSink());
                        // The user profile is passed only when the environment has a profile
                        // provider; otherwise null is passed.
                        SetupCallback setupCallback =
                                new SetupCallback(appKey, deviceId, context, clientSideFetcher,
                                        Analytics.getEnvironment().getProfileProvider() != null
                                                ? Analytics.getEnvironment().getProfileProvider().getUserProfile() : null,
                                        ClientIdProvider.create(context, Analytics.getEnvironment()), source, Analytics.getEnvironment(), properties);
                        setupCallback.setListener(Analytics.getCallbackListener());
                        // The callback's result and the listener's outcome go to configureSetup
                        // before startSetup. The callback is started last, once everything is
                        // wired.
                        Analytics.configureSetup(context, setupCallback.getResult(), deviceId, setupListener.getOutcome());
                        Analytics.startSetup(context, appKey, deviceId, fetcher, setupListener, setupCallback,
                                Analytics.getSdk().getResultSink(), properties, source);
                        setupCallback.start();
                    } catch (MetricTracker.ConfigException e) {
                        Log.e(Analytics.getTag(), "Error in apptimize.properties", e);
                    }
                }
            }
        });
    }
}
