/*
 * Applies setup with the task's context, key and options, then reports the time the shared timer
 * measured around that call.
 */
package app.payload;

/**
 * Runs applySetup and records how long it took
 *
 */
class SetupRunnable extends BaseTask {
	final SetupTask task;
	public SetupRunnable(SetupTask task){
		this.task = task;
	}
	@Override
	public void run() {
		long setupStartTime = Analytics.getComponents().getTimer().start();
		Analytics.applySetup(task.context, task.appKey, task.options);
		Analytics.getSetupReporter().recordSetupTime( Analytics.getComponents().getTimer().elapsed(setupStartTime) );
	}

}
