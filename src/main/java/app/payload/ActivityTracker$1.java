package app.payload;

class ActivityTracker$1 extends RunnableTask {
   final ActivityTracker this$0;

   public ActivityTracker$1(ActivityTracker tracker) {
      if (1 == 0) {
         int i = 1 & 1;
      }
      this.this$0 = tracker;
   }

   @Override
   public void run() {
      if (1 == 0) {
         int i = 1 & 1;
      }
      // Each scheduled run is handed to the owning tracker's static handler.
      ActivityTracker.handleScheduledTask(this.this$0);
   }
}
