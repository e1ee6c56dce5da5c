package view.listeners;

import android.view.View;

import inapp.main.ui.webview.controls.ViewVisibility;

/** A {@link Runnable} that hands its view to {@link ViewVisibility}. */
public final class ViewActionTask implements Runnable {
    public final View target;

    public ViewActionTask(View target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // Every run passes the same target fixed at construction, so repeated runs repeat the
        // update.
        ViewVisibility.update(target);
    }
}
