/*
 * Stateless touch listener whose return value comes from a static fragment method and tells
 * Android whether the event was consumed.
 */
package app.ui.scroll;

import android.view.MotionEvent;
import android.view.View;

public final class StaticTouchHandler implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    return CyroMexCardFragment.onCarouselTouch(view, event);
  }
}
