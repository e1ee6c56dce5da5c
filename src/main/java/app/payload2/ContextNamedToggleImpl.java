/*
 * Holds a name, a value and an enabled flag. create sets the flag once from
 * AppInfoUtils.hasPermission on the given context and value, and isEnabled only returns that
 * stored result without checking again.
 */
package app.payload2;

import android.content.Context;

import app.util2.AppInfoUtils;

public final class ContextNamedToggleImpl implements ContextNamedToggle {
  public final String name;

  public final String value;

  public final boolean enabled;

  public ContextNamedToggleImpl(final String name, final String value, final boolean enabled) {
    this.name = name;
    this.value = value;
    this.enabled = enabled;
  }

  public static ContextNamedToggle create(final Context context, final String name,
      final String value) {
    boolean enabled = AppInfoUtils.hasPermission(context, value);

    return new ContextNamedToggleImpl(name, value, enabled);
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
