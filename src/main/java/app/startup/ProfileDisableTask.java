/*
 * Defers the static ProfileInstallerInitializer.d call on a captured Context until this Runnable
 * is executed.
 */
package app.startup;

import android.content.Context;

public final class ProfileDisableTask implements Runnable {
    public final Context context;

    public ProfileDisableTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        androidx.profileinstaller.ProfileInstallerInitializer.d(context);
    }
}
