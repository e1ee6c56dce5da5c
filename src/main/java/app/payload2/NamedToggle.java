/*
 * Read-only contract for a named item that reports whether it is enabled.
 */
package app.payload2;

public interface NamedToggle {
  boolean isEnabled();

  String getName();
}
