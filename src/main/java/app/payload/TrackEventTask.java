/*
 * Holds an event name and queues TrackEventRunnable non-blocking, so run may return before the
 * event is tracked.
 */
package app.payload;

class TrackEventTask extends BaseTask {
	final String eventName;
	public TrackEventTask(String eventName){
		this.eventName=eventName;
	}
	@Override
	public void run() {
		MainThreadManager mtm = Analytics.getComponents().getThreading();
		mtm.runNonBlocking(new TrackEventRunnable(this));
	}

	
}
