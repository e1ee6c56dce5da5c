/*
 * Asks a WindowManager for its current WindowMetrics, the type the bounds and insets providers
 * take as input; API 30 or later only.
 */
package app.support;

import android.os.Build;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.R)
public final class WindowMetricsProvider {

    @NonNull
    public static WindowMetrics getWindowMetrics(@NonNull WindowManager windowManager) {
        return windowManager.getCurrentWindowMetrics();
    }
}
