/*
 * Tracks a named event after the skip and setup checks. The skip message includes the event name,
 * and a null name is logged as an error and ignored.
 */
package app.payload;

class TrackEventRunnable extends BaseTask {
	final TrackEventTask task;
	public TrackEventRunnable(TrackEventTask task){
		this.task = task;
	}
	@Override
	public void run() {
		if (Analytics.shouldSkip("Not registering event: " + task.eventName))
		{
			return;
		}
		if (!Analytics.checkSetup("track"))
		{
			return;
		}
		if (task.eventName == null)
		{
			Logger.error(Analytics.getLogTag(),"You must call Apptimize.track with a non-null event name");
			return;
		}
		Analytics.getMetricTracker().track(task.eventName);
		
	}

}
