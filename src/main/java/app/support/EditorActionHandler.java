/*
 * Editor-action listener that pairs a ViewBinder.EditorActionListener with an EditText. Every
 * editor action, with its text view, action id and key event, is forwarded to
 * ViewBinder.onEnterKey.
 */
package app.support;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final ViewBinder.EditorActionListener listener;
    public final EditText editText;

    public EditorActionHandler(ViewBinder.EditorActionListener listener, EditText editText) {
        this.listener = listener;
        this.editText = editText;
    }

    /**
     * The returned boolean follows the TextView.OnEditorActionListener contract: true tells the
     * framework the action was consumed and stops its default handling.
     */
    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return ViewBinder.onEnterKey(this.listener, this.editText, textView, actionId, keyEvent);
    }
}
