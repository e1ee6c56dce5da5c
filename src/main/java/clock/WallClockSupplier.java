/*
 * Supplies wall clocks through a shared singleton held in Holder; get and provideClock each return
 * a new clock from Clocks.wallClock, checked to be non-null.
 */
package clock;

import supply.Supplier;

import supply.Suppliers;

/** A {@link Supplier} that returns a new instance of the wall clock. */
public final class WallClockSupplier implements Supplier {
  public static WallClockSupplier getInstance() {return Holder.instance(); }

  public static Clock createClock() {
    return Suppliers.checkNotNull(Clocks.wallClock());
  }

  public Clock provideClock() {
    return createClock();
  }

  @Override
  public Object get() {
    return provideClock();
  }

  public static final class Holder {
    /**
     * Created once, when Holder is first initialized.
     */
    public static final WallClockSupplier INSTANCE = new WallClockSupplier();

    public static WallClockSupplier instance() {
      return INSTANCE;
    }
  }
}
