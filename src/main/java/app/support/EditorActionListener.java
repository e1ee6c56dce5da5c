/*
 * Editor-action listener that stores an IME action id and a Kotlin Function0. Each editor action
 * is passed, with both stored values, to ButtonStyler.handleEditorAction, and that method's result
 * is returned.
 */
package app.support;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int imeAction;
    public final Function0 callback;

    public EditorActionListener(int imeAction, Function0 callback) {
        this.imeAction = imeAction;
        this.callback = callback;
    }

    /**
     * By the Android contract, keyEvent is null when the action comes from the soft keyboard's
     * action button rather than a hardware key press.
     */
    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return ButtonStyler.handleEditorAction(this.imeAction, this.callback, textView, actionId, keyEvent);
    }
}
