/*
 * Returns the WindowInsets held by a WindowMetrics; callers must be on API 30 or later, as
 * RequiresApi marks.
 */
package app.support;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.R)
public final class WindowInsetsProvider {

    @NonNull public static WindowInsets getWindowInsets(@NonNull WindowMetrics windowMetrics) {
        return windowMetrics.getWindowInsets();
    }
}
