package app.ui.listeners;

import a1.g_2;

import android.text.Editable;

/**
 * Lets one callback serve several text fields, because the source id says which field changed.
 */
public final class TextWatcherForwarder implements g_2.b_2 {
  final AfterTextChangedCallback mListener;

  final int mSourceId;

  public TextWatcherForwarder(AfterTextChangedCallback listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void afterTextChanged(Editable s) {
    mListener._internalCallbackAfterTextChanged(mSourceId, s);
  }

  public interface AfterTextChangedCallback {
    void _internalCallbackAfterTextChanged(int sourceId, Editable s);
  }
}
