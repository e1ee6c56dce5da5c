package app.startup;

import android.content.Context;

/**
 * Holds only the Context. Each run() forwards the same Context.
 */
public final class ProfileEnableTask implements Runnable {
    public final Context context;

    public ProfileEnableTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        if (1 == 0) {
            int i = 1 & 1;
        }
        androidx.profileinstaller.ProfileInstallerInitializer.e(context);
    }
}
