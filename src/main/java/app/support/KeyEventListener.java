/*
 * Key listener tied to one GiftMessageEditText that forwards each key event to
 * GiftMessageEditText.handleKeyEvent.
 */
package app.support;

import android.view.KeyEvent;
import android.view.View;

public final class KeyEventListener implements View.OnKeyListener {
    public final GiftMessageEditText editText;

    public KeyEventListener(GiftMessageEditText editText) {
        this.editText = editText;
    }

    /**
     * Returning true consumes the key event, so the view's own key handling does not see it.
     */
    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return GiftMessageEditText.handleKeyEvent(this.editText, view, keyCode, keyEvent);
    }
}
