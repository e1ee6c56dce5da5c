/*
 * Single feature switch whose check always reports it as disabled.
 */
package app.flags;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return false;
    }
}
