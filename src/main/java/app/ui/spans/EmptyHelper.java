/*
 * Holds one static method with an empty body, so calling it has no effect.
 */
package app.ui.spans;

public final class EmptyHelper {
  public static void noop() {}
}
