/*
 * Holds a metric name and value, then runs AddToMetricRunnable blocking, so the add finishes
 * before run returns.
 */
package app.payload;

class AddToMetricTask extends BaseTask {

	final String metricName;
	final double value;
	public AddToMetricTask(String metricName, double value){
		this.metricName=metricName;
		this.value=value;
	}
	@Override
	public void run() {
		MainThreadManager mtm = Analytics.getComponents().getThreading();
		mtm.runBlocking(new AddToMetricRunnable(this));
	}

}
