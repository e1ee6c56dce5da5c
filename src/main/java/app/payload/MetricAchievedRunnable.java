/*
 * Marks a named metric as achieved in the tracker after the skip and setup checks pass. The setup
 * check's label comes from the string lookup, and a null name is logged and dropped.
 */
package app.payload;

import app.strings.StringLookup;

class MetricAchievedRunnable extends BaseTask {
	final MetricAchievedTask task;
	
	public MetricAchievedRunnable(MetricAchievedTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		if (Analytics.shouldSkip("Not registering metric."))
		{
			return;
		}
		if (!Analytics.checkSetup(StringLookup.lookupStringFlagged("1786")))
		{
			return;
		}


		if (task.metricName == null)
		{
			Logger.error(Analytics.getLogTag(),"You must call Apptimize.metricAchieved with a non-null metric name");
			return;
		}
		
		Analytics.getMetricTracker().track(task.metricName);
	}

}
