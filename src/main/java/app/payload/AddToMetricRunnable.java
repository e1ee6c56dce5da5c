/*
 * Adds a number to a named metric once the skip and setup checks pass. AddToMetricTask passes it
 * to the threading manager to run blocking.
 */
package app.payload;

import app.strings.StringLookup;

class AddToMetricRunnable extends BaseTask {
	final AddToMetricTask task;
	public AddToMetricRunnable(AddToMetricTask task){
		this.task = task;
	}
	@Override
	public void run() {
		if (Analytics.shouldSkip("Not adding to metric."))
		{
			return;
		}
		if (!Analytics.checkSetup(StringLookup.lookupStringFlagged("1807")))
		{
			return;
		}
		
		// A null metric name is logged as an error and dropped, so addValue is never called with a
		// null key.
		if (task.metricName == null)
		{
			Logger.error(Analytics.getLogTag(),"You must call Apptimize.addToMetric with a non-null metric name");
			return;
		}
		MetricTracker t = Analytics.getMetricTracker();
		t.addValue(task.metricName, task.value);
	}

}
