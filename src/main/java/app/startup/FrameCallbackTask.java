/*
 * Adapts a Runnable to a Choreographer frame callback so that it can be scheduled for a frame.
 */
package app.startup;

import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

public final class FrameCallbackTask implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long n) {
        // n is the frame time in nanoseconds that Choreographer supplies. It and the stored
        // runnable both go to a_2.a.
        ProfileInstallerInitializer.a_2.a(runnable, n);
    }
}
