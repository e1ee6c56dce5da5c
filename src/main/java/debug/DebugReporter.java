/*
 * Checks whether the installed package is marked debuggable and, if it is, hands one event to the
 * native layer. The static flag means a report is sent at most once per process, and every later
 * call returns at once.
 */
package debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.init.NativeBridge;
import app.strings.StringLookup;

public class DebugReporter {

    /**
     * Set only when the flag is found, so a non-debuggable result is checked again on each call.
     * It is set before the native call, so a throwing report is still never repeated.
     */
    static boolean eventSent = false;

    public static void reportIfDebuggable(Context context) {
        if (eventSent)
            return;

        try {
            // Flags 0 asks for no extra metadata; only the base flags are tested.
            int flags = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).flags;
            boolean isDebuggable = (0 != (flags & ApplicationInfo.FLAG_DEBUGGABLE));

            if (isDebuggable) {
                eventSent = true;
                NativeBridge.reportEvent("47f7e8ea1623a0849be22f7f0c891aa5",
                        StringLookup.lookupStringFlagged("19365"),
                        StringLookup.lookupStringFlagged("19366")
                );
            }

        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
        }
    }
}
