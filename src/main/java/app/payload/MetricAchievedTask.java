/*
 * Holds a metric name and runs MetricAchievedRunnable blocking, so tracking finishes before run
 * returns.
 */
package app.payload;

class MetricAchievedTask extends  BaseTask {
	final String metricName;
	public MetricAchievedTask(String metricName){
		this.metricName=metricName;
	}
	@Override
	public void run() {
		MainThreadManager mtm = Analytics.getComponents().getThreading();
		mtm.runBlocking(new MetricAchievedRunnable(this));
	}
}
