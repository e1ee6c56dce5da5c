/*
 * Data-binding after-text-changed handler that relays the edited text to a shared callback, adding
 * the integer id fixed at construction.
 */
package app.ui.listeners;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Editable;

public final class TextWatcherForwarder implements TextViewBindingAdapter.AfterTextChanged {
  final AfterTextChangedCallback mListener;

  final int mSourceId;

  public TextWatcherForwarder(AfterTextChangedCallback listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // The Editable is passed on as received, so the callback sees the field's live text buffer.
    mListener._internalCallbackAfterTextChanged(mSourceId, s);
  }

  public interface AfterTextChangedCallback {
    void _internalCallbackAfterTextChanged(int sourceId, Editable s);
  }
}
