/*
 * Returns the bounds Rect of a WindowMetrics; callers must be on API 30 or later, as RequiresApi
 * marks.
 */
package app.support;

import android.graphics.Rect;
import android.os.Build;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.R)
public final class WindowBoundsProvider {

    @NonNull public static Rect getBounds(@NonNull WindowMetrics windowMetrics) {
        return windowMetrics.getBounds();
    }
}
