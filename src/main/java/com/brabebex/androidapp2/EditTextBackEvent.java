/*
 * EditText that tells an optional listener, passing the current text, when the back key is
 * released before the input method handles it.
 */
package com.brabebex.androidapp2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.cyvavia.util.Logger;

public class EditTextBackEvent extends EditText {

    /**
     * May be null, in which case onKeyPreIme skips the callback.
     */
    private OnImeBackListener onImeBack;

    public EditTextBackEvent(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        Logger.info("KeyBoard Event === " + event.getKeyCode() + " && KEY action == " + event.getAction());

        // Only ACTION_UP is reported, so one back press gives one callback even though the down
        // event also passes here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

            if (onImeBack != null) onImeBack.onImeBack(EditTextBackEvent.this, getText().toString());
        }
        // The event is then passed to dispatchKeyEvent and that result returned, so the back key
        // still goes through normal handling after the listener runs.
        return super.dispatchKeyEvent(event);

    }

    public void setOnEditTextImeBackListener(OnImeBackListener listener) {
        onImeBack = listener;
    }

    public EditTextBackEvent(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public EditTextBackEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnImeBackListener {
        public void onImeBack(EditTextBackEvent ctrlEditText, String text);
    }
}
