/*
 * Captures an initializer and a Context so that the static ProfileInstallerInitializer.c call can
 * be deferred and run wherever a Runnable is accepted.
 */
package app.startup;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

public final class InstallerInitTask implements Runnable {
    public final ProfileInstallerInitializer initializer;
    public final Context context;

    public InstallerInitTask(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.initializer = profileInstallerInitializer;
        this.context = context;
    }

    @Override
    public final void run() {
        // The captured initializer is passed as the first argument because c is static and is not
        // called on the instance.
        androidx.profileinstaller.ProfileInstallerInitializer.c(initializer, context);
    }
}
