package clock;

/** A {@link Clock} that returns {@link System#currentTimeMillis} as time. */
public class WallClock implements Clock {

  /**
   * @return the current time in milliseconds from {@link System#currentTimeMillis}.
   */
  @Override
  public long now() {
    // Jumps whenever the system time is set, so differences between readings can be negative.
    return System.currentTimeMillis();
  }
}
