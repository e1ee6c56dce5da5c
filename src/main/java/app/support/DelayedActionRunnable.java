/*
 * Runnable that wraps two views and a Kotlin Function0 captured at creation. Each run call passes
 * them unchanged to ButtonStyler.runPostedAction, so when the action runs depends on whoever
 * schedules this runnable.
 */
package app.support;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DelayedActionRunnable implements Runnable {
    public final View anchor;
    public final View view;
    public final Function0 action;

    public DelayedActionRunnable(View anchor, View view, Function0 action) {
        this.anchor = anchor;
        this.view = view;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ButtonStyler.runPostedAction(this.anchor, this.view, this.action);
    }
}
