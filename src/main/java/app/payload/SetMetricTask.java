/*
 * Holds a metric name and value and queues SetMetricRunnable non-blocking, so run may return
 * before the metric is set.
 */
package app.payload;

class SetMetricTask extends BaseTask {
	final String metricName;
	final double value;
	public SetMetricTask(String metricName, double value){
		this.metricName=metricName;
		this.value=value;
	}
	@Override
	public void run() {
		MainThreadManager mtm = Analytics.getComponents().getThreading();
		mtm.runNonBlocking(new SetMetricRunnable(this));
	}
}
