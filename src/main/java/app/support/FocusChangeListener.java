/*
 * Focus listener that fires on both gaining and losing focus. Each time, it passes the stored
 * target view, the FocusLostListener, the view whose focus changed and the hasFocus flag to
 * ViewBinder.onFocusChanged.
 */
package app.support;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final View target;
    public final ViewBinder.FocusLostListener listener;

    public FocusChangeListener(View target, ViewBinder.FocusLostListener listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        ViewBinder.onFocusChanged(this.target, this.listener, view, hasFocus);
    }
}
