/*
 * Routes a compound button's checked-state changes to one shared callback and tags each event with
 * an integer fixed at construction.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
  final CheckedChangeCallback mListener;

  /**
   * Passed back unchanged with every event, which lets a single callback tell apart the several
   * buttons it serves.
   */
  final int mSourceId;

  public CheckedChangeForwarder(CheckedChangeCallback listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    mListener._internalCallbackOnCheckedChanged(mSourceId, button, isChecked);
  }

  public interface CheckedChangeCallback {
    void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton button, boolean isChecked);
  }
}
