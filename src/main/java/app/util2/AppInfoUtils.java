/*
 * Reads facts about the running app through PackageManager and ActivityManager. Each method stands
 * alone and shares no state. The install-time, process-name and foreground checks catch any
 * Throwable and return a fixed fallback instead: 0, the package name, and true. isInstantApp and
 * hasPermission have no such guard, so their failures reach the caller.
 */
package app.util2;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Application/device info helpers backed by {@link PackageManager} and {@link ActivityManager}.
 */
public final class AppInfoUtils {

    /**
     * Returns this package's firstInstallTime in epoch milliseconds. Any failure yields 0, which
     * callers cannot tell apart from a real value of 0.
     */
    public static long getFirstInstallTime(@NonNull Context context) {
        try {
            final PackageManager packageManager = context.getPackageManager();
            final PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.firstInstallTime;
        } catch (Throwable e) {
            return 0;
        }
    }

    @Nullable
    public static String getProcessName(@NonNull Context context) {
        try {
            // The current pid is matched first against running app processes, then against running
            // services. The first entry that matches supplies the name.
            final int pid = Process.myPid();
            final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                // The package name is also the fallback when no entry matches or a lookup throws.
                return context.getPackageName();
            }
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : am.getRunningAppProcesses()) {
                if (appProcessInfo != null && appProcessInfo.pid == pid) {
                    return appProcessInfo.processName;
                }
            }
            for (ActivityManager.RunningServiceInfo serviceInfo :
                    am.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceInfo != null && serviceInfo.pid == pid) {
                    return serviceInfo.process;
                }
            }
        } catch (Throwable t) {}
        return context.getPackageName();
    }

    /**
     * @return false only if the process list could be read and no foreground process lists this
     * package; true in every other case
     */
    public static boolean isAppInForeground(@NonNull Context context) {
        try {
            final String currentPackageName = context.getPackageName();
            final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A missing manager or package name counts as foreground, which keeps the method
            // biased toward true.
            if (am == null || currentPackageName == null) {
                return true;
            }
            final List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            // A null or empty process list is treated the same way, as foreground.
            if (appProcesses == null || appProcesses.size() == 0) {
                return true;
            }
            for (RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess == null) {
                    continue;
                }
                // Only processes at exactly IMPORTANCE_FOREGROUND are checked. This package listed
                // under a visible-but-not-foreground process does not count.
                if (appProcess.importance
                        == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    final String[] runningPackages = appProcess.pkgList;
                    // A foreground process with no package list is assumed to belong to this app.
                    if (runningPackages == null) {
                        return true;
                    }
                    for (final String runningPkg : runningPackages) {
                        if (currentPackageName.equals(runningPkg)) {
                            return true;
                        }
                    }
                }
            }
            // This is reached only after every entry has been scanned without a match.
            return false;
        } catch (Throwable t) {}
        return true;
    }

    public static boolean isInstantApp(@NonNull Context context) {
        final PackageManager packageManager = context.getPackageManager();
        return packageManager.isInstantApp();
    }

    public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        final PackageManager packageManager = context.getPackageManager();
        // The check is against this app's own package name, and only PERMISSION_GRANTED counts as
        // true.
        return packageManager.checkPermission(permission, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }
}
