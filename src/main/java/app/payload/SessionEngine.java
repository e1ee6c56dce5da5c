/*
 * Abstract contract for an engine with a listener, pause, resume, reset, stop and release
 * controls, two request methods reporting a Long through a callback, an expiry check and a numeric
 * state.
 */
package app.payload;

abstract class SessionEngine {
   public SessionEngine() {
   }

   public abstract void setListener(Listeners.Listener listener);

   public abstract void request(String first, String second, Callback<Long> callback, Object[] args);

   public abstract boolean isExpired(long time);

   public abstract void stop();

   public abstract void requestAsync(String first, String second, Callback<Long> callback, Object[] args);

   public abstract void pause();

   public abstract void resume();

   public abstract void reset();

   public abstract void release();

   public abstract int getState();
}
