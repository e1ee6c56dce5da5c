package app.net.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Utility for checking if a package is installed and for verifying unique intent targets.
 */
public class PackageChecker {

    /**
     * Checks if a package is installed on the device.
     *
     * @param context     Context to use.
     * @param packageName Package name to check.
     * @return True if installed, false otherwise.
     */
    public boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flags 0 is enough to test existence; a missing package throws NameNotFoundException
            // instead of returning null.
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Return true if exactly one activity can handle the given intent.
     */
    public boolean hasSingleActivity(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        // No match, several matches or a null list all yield false.
        return activities != null && activities.size() == 1;
    }
}
