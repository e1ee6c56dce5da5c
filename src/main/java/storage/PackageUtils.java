/*
 * Package-manager queries: whether any package from a list is installed, and whether an intent
 * resolves to a default activity.
 */
package storage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class PackageUtils {
    public static boolean isAnyPackageInstalled(Context context, List<String> packages) {
        boolean installed = false;

        if (context != null && packages != null) {
            PackageManager manager = context.getPackageManager();

            // The loop doesn't stop at the first match, so every package is queried even after one
            // is found; a name that isn't found leaves the result unchanged.
            for (String pkg : packages) {
                try {
                    manager.getPackageInfo(pkg, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // package not installed; keep checking the rest
                }
            }
        }

        return installed;
    }

    public static boolean hasActivityFor(final PackageManager packageManager, final Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category. A null or
        // empty result gives false.
        final List<ResolveInfo> result = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return result != null && result.size() > 0;
    }
}
