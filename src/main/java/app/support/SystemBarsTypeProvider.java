/*
 * Returns the system-bars inset type mask from WindowInsets.Type, which exists from API 30 (R).
 */
package app.support;

import android.os.Build;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.R)
public final class SystemBarsTypeProvider {

    public static int getSystemBarsType() {
        return WindowInsets.Type.systemBars();
    }
}
