/*
 * Adds a value under an event name through the metric tracker's addValue after the skip and setup
 * checks. A null name logs an error whose text comes from the string lookup.
 */
package app.payload;

import app.strings.StringLookup;

class TrackEventValueRunnable extends BaseTask {
	final TrackEventValueTask task;
	public TrackEventValueRunnable(TrackEventValueTask task){
		this.task = task;
	}
	@Override
	public void run() {
		if (Analytics.shouldSkip("Not registering event: " + task.eventName +" with value: "+task.value ))
		{
			return;
		}
		if (!Analytics.checkSetup("track"))
		{
			return;
		}
		if (task.eventName == null)
		{
			Logger.error(Analytics.getLogTag(), StringLookup.lookupStringFlagged("1771"));
			return;
		}
		MetricTracker t = Analytics.getMetricTracker();
		t.addValue( task.eventName, task.value);
		
	}
			
	}
