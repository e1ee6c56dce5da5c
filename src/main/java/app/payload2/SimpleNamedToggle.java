/*
 * Holds a name, a value and an enabled flag. create sets the flag once through
 * ReflectionUtils.isClassAvailable on value.
 */
package app.payload2;

import app.util2.ReflectionUtils;

public final class SimpleNamedToggle implements NamedToggle {
  public final String name;

  public final String value;

  public final boolean enabled;

  public SimpleNamedToggle(final String name, final String value, final boolean enabled) {
    this.name = name;
    this.value = value;
    this.enabled = enabled;
  }

  public static NamedToggle create(final String name, final String value) {
    // The check runs only here, so isEnabled keeps reporting this result for the life of the
    // instance.
    boolean enabled = ReflectionUtils.isClassAvailable(value);

    return new SimpleNamedToggle(name, value, enabled);
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public String getName() {
    return name;
  }
}
