package clock;

import supply.Supplier;

import supply.Suppliers;

/** A {@link Supplier} that returns a new instance of the elapsed real time clock. */
public final class ElapsedClockSupplier implements Supplier {
  /**
   * Holder idiom: the shared supplier is created when Holder is first loaded, while each supplied
   * clock is new.
   */
  public static ElapsedClockSupplier getInstance() {
    return Holder.instance();
  }

  public static Clock createClock() {
    return Suppliers.checkNotNull(Clocks.elapsedRealtimeClock());
  }

  public Clock provideClock() {
    return createClock();
  }

  @Override
  public Object get() {
    return provideClock();
  }

  public static final class Holder {
    public static final ElapsedClockSupplier INSTANCE = new ElapsedClockSupplier();

    public static ElapsedClockSupplier instance() {
      return INSTANCE;
    }
  }
}
