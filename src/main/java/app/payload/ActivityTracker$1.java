/*
 * Task that, when run, forwards to ActivityTracker.handleScheduledTask with the tracker it was
 * built with.
 */
package app.payload;

class ActivityTracker$1 extends RunnableTask {
   final ActivityTracker this$0;

   public ActivityTracker$1(ActivityTracker tracker) {
      this.this$0 = tracker;
   }

   @Override
   public void run() {
      ActivityTracker.handleScheduledTask(this.this$0);
   }
}
