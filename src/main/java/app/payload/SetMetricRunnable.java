/*
 * Sets a named metric to a value through the metric tracker after the skip and setup checks. A
 * null name is logged as an error and the value is dropped.
 */
package app.payload;

import app.strings.StringLookup;

class SetMetricRunnable extends BaseTask {
	final SetMetricTask task;
	public SetMetricRunnable(SetMetricTask task){
		this.task=task;
	}
	@Override
	public void run() {
		if (Analytics.shouldSkip("Not setting metric."))
		{
			return;
		}
		if (!Analytics.checkSetup(StringLookup.lookupStringFlagged("1795")))
		{
			return;
		}
		if (task.metricName == null)
		{
			Logger.error(Analytics.getLogTag(),"You must call Apptimize.setMetric with a non-null metric name");
			return;
		}
		MetricTracker t = Analytics.getMetricTracker();
		t.setMetric(task.metricName, task.value);
	}

}
