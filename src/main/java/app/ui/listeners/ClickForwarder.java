/*
 * Forwards clicks to a shared callback along with the integer source id given at construction, so
 * one callback can handle clicks from several views.
 */
package app.ui.listeners;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
  final ClickCallback mListener;

  final int mSourceId;

  public ClickForwarder(ClickCallback listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    mListener._internalCallbackOnClick(mSourceId, view);
  }

  public interface ClickCallback {
    void _internalCallbackOnClick(int sourceId, View view);
  }
}
