/*
 * Focus listener tied to one GiftMessageEditText. Every focus change, with its view and hasFocus
 * flag, is forwarded to the static GiftMessageEditText.onFocusChanged.
 */
package app.support;

import android.view.View;

public final class FocusHandler implements View.OnFocusChangeListener {
    public final GiftMessageEditText editText;

    public FocusHandler(GiftMessageEditText editText) {
        this.editText = editText;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        GiftMessageEditText.onFocusChanged(this.editText, view, hasFocus);
    }
}
