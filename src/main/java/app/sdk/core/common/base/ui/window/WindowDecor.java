/*
 * Static helper around Window.setDecorFitsSystemWindows. That method exists only from Android 11
 * (API level 30), so callers must reach this helper only on such devices.
 */
package app.sdk.core.common.base.ui.window;

import android.view.Window;

public final class WindowDecor {

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
