/*
 * Runs visual-change setup in three hops. The start time is taken on the caller. A process-info
 * submission decides whether changes are allowed, from properties or a build flag. A task posted
 * to the task runner then applies config, initializes visual changes or falls back, commits
 * settings and registers trackers. The elapsed time logged at the end is taken right after submit
 * returns, so it need not include the inner work.
 */
package app.payload;

import android.content.Context;

import app.strings.StringLookup;

import java.util.Properties;

class VisualSetupTask extends BaseTask {

    final Properties properties;
    final Context context;

    public VisualSetupTask(Properties properties, Context context) {
        this.properties = properties;
        this.context = context;
    }

    @Override
    public void run() {
        final long startTime = Analytics.getCore().getClock().now();
        Analytics.getCore().getProcessInfo().submit(new BaseTask() {
            @Override
            public void run() {
                // The build flag forces visual changes on, regardless of what the properties say.
                final boolean allowVisualChanges = BuildFlags.forceVisualChanges || MetricTracker.isSetupRequired(properties);

                Analytics.getCore().getTaskRunner().post(new BaseTask() {
                    @Override
                    public void run() {
                        // Config is applied before any branch so that the state checks below
                        // already see it.
                        VisualChangeState.applyConfig(Analytics.getSettings().getVisualConfig(context));
                        if (!Analytics.isEnabled()) {
                            DebugLog.warn("Visual changes disabled");

                            Logger.alert(Analytics.getTag(), "Apptimize visual changes have been limited on this device");
                        } else if (Analytics.getSettings().hasFlag(StringLookup.lookupStringFlagged("1737")) &&
                                VisualChangeState.initialize(context, Analytics.getCore(), allowVisualChanges,
                                        Analytics.getSettings().getVisualState(context), Analytics.getSettings().getVisualConfig(context))) {
                            DebugLog.warn("Visual changes enabled");
                        } else {
                            // Reached when the settings flag is missing or initialize returns
                            // false. A fallback is used if one exists, otherwise visual support is
                            // disabled, and the alert is logged only when support is still
                            // unavailable afterwards.
                            if (VisualChangeState.hasFallback()) {
                                VisualSupport.useFallback();
                            } else {
                                VisualSupport.disable();
                            }
                            // Empty by default so the messages read unchanged when there is no
                            // reason. A reason R becomes the suffix " (R)".
                            String incompatibilityReasonDescription = "";
                            if (VisualChangeState.getFailureReason() != null) {
                                incompatibilityReasonDescription = " (" + VisualChangeState.getFailureReason() + ")";
                            }

                            DebugLog.log(StringLookup.lookupStringFlagged("1738"), incompatibilityReasonDescription);
                            if (!VisualSupport.isAvailable()) {
                                Logger.alert(Analytics.getTag(), "Apptimize encountered an error or incompatibility when initializing visual changes. Visual changes are thus currently unavailable" + incompatibilityReasonDescription + ".");
                            }
                        }
                        VisualChangeState.finishSetup();

                        // Settings are bound only after visual setup has finished.
                        Analytics.getSettings().bind(Analytics.getCore());

                        // When enabled, visual state attaches to the core. When disabled, config
                        // records whether visual support is available and turns both third-party
                        // event flags off.
                        if (Analytics.isEnabled()) {
                            VisualChangeState.attach(Analytics.getCore(), context, Analytics.getSettings().getVisualState(context), Analytics.getSettings().getVisualConfig(context));
                        } else {
                            Analytics.getConfig().setVisualChangesEnabled(VisualSupport.isAvailable());
                            Analytics.getConfig().setThirdPartyEventExportingEnabled(false);
                            Analytics.getConfig().setThirdPartyEventImportingEnabled(false);
                        }

                        if (!VisualChangeState.isCrashReportingInitialized()) {
                            Analytics.getCore().getErrorReporter().report(ErrorType.NullValueCode.CrashReportingNotInitialized);
                        }

                        // The commit comes after every settings and config change made in this
                        // task.
                        Analytics.getSettings().commit();
                        Analytics.register(ConfigResolver.create(context, Analytics.getCore().getTaskRunner()));

                        // The activity and experiment listeners need an app context and are
                        // skipped when there is none.
                        if (Analytics.getAppContext() != null) {
                            Analytics.register(new ActivityTracker(Analytics.getAppContext(), Analytics.getCore(), Analytics.getSettings()));
                            Analytics.register(new ExperimentListener(Analytics.getAppContext(), Analytics.getCore(), Analytics.getSettings()));
                        }
                    }
                });
            }
        });

        DebugLog.log(StringLookup.lookupStringFlagged("1770") + Analytics.getCore().getClock().elapsedSince(startTime) + "ms");
    }
}
