/*
 * Read-only contract for a named item with an on/off flag.
 */
package app.payload2;

public interface ContextNamedToggle {
  boolean isEnabled();

  String getName();
}
