/*
 * Turns the binder's focus-lost listener into a call on a shared callback, passing the view plus
 * the source id stored at construction.
 */
package app.ui.listeners;

import android.view.View;

import app.support.ViewBinder;

public final class ViewAcceptor implements ViewBinder.FocusLostListener {

  final ViewCallback mListener;

  final int mSourceId;

  public ViewAcceptor(ViewCallback listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }


  public void accept(View v) {
    mListener._internalCallbackAccept1(mSourceId , v);
  }

  public interface ViewCallback {
    void _internalCallbackAccept1(int sourceId , View v);
  }
}
