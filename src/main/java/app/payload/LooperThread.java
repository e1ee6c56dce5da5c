/*
 * Runs a dedicated thread with its own Android Looper; create() starts it and blocks until run()
 * has prepared the looper, so getLooper() normally returns it non-null.
 */
package app.payload;

import android.os.Looper;

import app.strings.StringLookup;

import java.util.concurrent.CountDownLatch;

public class LooperThread extends Thread {
   private static final String TAG = "ah";
   /**
    * Counted down once, in run, after the looper field is set.
    */
   private final CountDownLatch readyLatch = new CountDownLatch(1);
   private Looper looper;

   private LooperThread() {
      super("MessengerThread");
   }

   public static LooperThread create() {
      LooperThread thread = new LooperThread();
      thread.startAndWait();
      return thread;
   }

   // Starts the thread and blocks until its looper is prepared
   private void startAndWait() {
      this.start();

      try {
         // An interruption ends the wait silently, and the looper may then still be null when
         // logged and returned.
         this.readyLatch.await();
      } catch (InterruptedException e) {
      }

      Logger.log(TAG, StringLookup.lookupStringFlagged("1875") + this.looper);
   }

   public Looper getLooper() {
      return this.looper;
   }

   @Override
   public void run() {
      Looper.prepare();
      this.looper = Looper.myLooper();
      // Releasing only after the assignment lets the waiting thread see the looper.
      this.readyLatch.countDown();
      Looper.loop();
   }
}
