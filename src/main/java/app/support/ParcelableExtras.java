/*
 * Wraps the typed overload Intent.getParcelableExtra(String, Class), which exists only from
 * Android 13 (API level 33).
 */
package app.support;

import android.content.Intent;

public final class ParcelableExtras {
    public static Object getParcelableExtra(Intent intent, String name, Class type) {
        return intent.getParcelableExtra(name, type);
    }
}
