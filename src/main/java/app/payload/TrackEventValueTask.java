/*
 * Holds an event name and value and queues TrackEventValueRunnable non-blocking, so run may return
 * before the value is added.
 */
package app.payload;

class TrackEventValueTask extends BaseTask {
	final String eventName;
	final double value;
	public TrackEventValueTask(String eventName, double value){
		this.eventName=eventName;
		this.value=value;
	}
	@Override
	public void run() {
		MainThreadManager mtm = Analytics.getComponents().getThreading();
		mtm.runNonBlocking(new TrackEventValueRunnable(this));
	}

	
}
