package app.support;

import android.view.View;

import callbacks.Action;

public final class DelayedActionRunnable implements Runnable {
    public final View anchor;
    public final View view;
    public final Action action;

    public DelayedActionRunnable(View anchor, View view, Action action) {
        this.anchor = anchor;
        this.view = view;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Holds both views and the action until it runs, and the views may be detached by then.
        ButtonStyler.runPostedAction(this.anchor, this.view, this.action);
    }
}
