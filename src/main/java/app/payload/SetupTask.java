/*
 * Sets the log level, debug sink and background mode, then initializes and dispatches
 * SetupRunnable according to the thread mode. Last, it reports total setup time along with device
 * and app data. Background mode is set on the threading manager before SetupRunnable is
 * dispatched.
 */
package app.payload;

import android.content.Context;

class SetupTask extends BaseTask {
	final SetupOptions options;
	final Context context;
	final String appKey;
	
	public SetupTask(SetupOptions options, Context context, String appKey){
		this.options = options;
		this.context = context;
		this.appKey = appKey;
	}
	@Override
	public void run() {
		// The log level is applied first, so every later step logs at the configured level.
		Logger.setLevel(options.getLogLevel());
		long setupStartTime = Analytics.getComponents().getTimer().start();

		// The debug sink is created when either the options or the build flag ask for performance
		// logging, and set to null otherwise.
		if (options.isPerformanceLoggingEnabled() || BuildFlags.performanceLogging) {
			DebugLog.sink = DebugLog.createSink( context);
		}
		else
		{
			DebugLog.sink = null;
		}

		Analytics.getComponents().getThreading().setBackground(options.isSetupInBackground());
		DebugLog.log("setupInBackground: "+ options.isSetupInBackground());
		Analytics.getInitializer().initialize();
		
		SetupRunnable setupRunnable = new SetupRunnable(this);
		
		// The thread mode decides whether setup blocks, runs on its own thread, or is queued with priority 3
		if (SetupThreading.threadMode == SetupThreading.ThreadMode.BLOCKING){
			Analytics.getComponents().getThreading().runBlocking(setupRunnable);
		}
		else if (SetupThreading.threadMode == SetupThreading.ThreadMode.NON_BLOCKING_THREAD){
			Analytics.getComponents().getThreading().runNonBlocking(setupRunnable);
		}
		else{
			Analytics.getComponents().getThreading().runWithPriority(setupRunnable,3);
		}
		
		// The setup phase is recorded only when a metric tracker already exists at this point.
		if (Analytics.getMetricTracker() != null) {
			Analytics.recordPhase(options, Analytics.ExperimentPhase.Setup);
		}
		// This time spans the whole method from the start taken above, dispatch included.
		// SetupRunnable's time covers applySetup alone.
		Analytics.getSetupReporter().recordSetupTime(Analytics.getComponents().getTimer().elapsed(setupStartTime),
				options.getUpdateMetaDataTimeout(),DeviceInfo.getDeviceData(context, Analytics.getComponents()),
				DeviceInfo.getAppData(context, Analytics.getComponents()));
		
		Logger.info(Analytics.getLogTag(),"setup returning to caller");
	}
	
}
