/*
 * Bridges splash.SplashConditions.Condition to MainActivity: each isEnabled call asks
 * MainActivity.isSplashScreenShown about the activity stored at construction.
 */
package app.resources;

public final class FlagProvider implements splash.SplashConditions.Condition {
    public final MainActivity activity;

    public FlagProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override // splash.SplashConditions.Condition
    public final boolean isEnabled() {
        return MainActivity.isSplashScreenShown(this.activity);
    }
}
