/*
 * Touch listener for one fragment that delegates each event to a static horizontal-touch handler,
 * and a true result marks the event as consumed.
 */
package app.ui.scroll;

import android.view.MotionEvent;
import android.view.View;

public final class TouchHandler implements View.OnTouchListener {
  public final CyroMexCardFragment owner;

  public TouchHandler(CyroMexCardFragment owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    return CyroMexCardFragment.onHorizontalTouch(owner, view, event);
  }
}
