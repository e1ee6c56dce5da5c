/*
 * Adapts the binder's editor-action listener to a callback that also receives a fixed source id,
 * so one callback can serve several text fields.
 */
package app.ui.listeners;

import android.widget.EditText;

import app.support.ViewBinder;

public final class EditTextAcceptor implements ViewBinder.EditorActionListener {

  final EditTextCallback mListener;

  final int mSourceId;


  /**
   * Forwards the edited field, paired with the stored id, to the callback.
   */
  public void accept(android.widget.EditText view) {
    mListener._internalCallbackAccept(mSourceId , view);
  }

  public EditTextAcceptor(EditTextCallback listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  public interface EditTextCallback {
    void _internalCallbackAccept(int sourceId , EditText v);
  }
}
