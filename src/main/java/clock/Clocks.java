package clock;

/** Static factory methods for obtaining instances of {@link Clock}. */
public abstract class Clocks {

  /** Returns a new instance of the wall clock that uses system time as unix time in milliseconds. */
  public static Clock wallClock() {
    // Each call builds a new clock object; no instance is cached or shared here.
    return new WallClock();
  }

  /** Returns a new instance of the clock that uses {@code SystemClock.elapsedRealtime()}. */
  public static Clock elapsedRealtimeClock() {
    return new ElapsedRealtimeClock();
  }
}
