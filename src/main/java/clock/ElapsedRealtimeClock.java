package clock;

import android.os.SystemClock;

/** A {@link Clock} that returns {@link SystemClock#elapsedRealtime()} as time. */
public class ElapsedRealtimeClock implements Clock {

  /**
   * @return the value of {@link SystemClock#elapsedRealtime()}.
   */
  @Override
  public long now() {
    // Milliseconds since boot, including deep sleep; setting the wall clock does not affect it.
    return SystemClock.elapsedRealtime();
  }
}
