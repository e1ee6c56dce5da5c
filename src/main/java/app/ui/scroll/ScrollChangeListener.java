/*
 * Scroll-change listener that sends every scroll event, along with its fragment and a
 * linear-layout container, to a static handler on the fragment class.
 */
package app.ui.scroll;

import android.view.View;
import android.widget.LinearLayout;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
  public final CyroMexCardFragment owner;
  public final LinearLayout             container;

  public ScrollChangeListener(
      CyroMexCardFragment owner,
      LinearLayout             container) {
    this.owner = owner;
    this.container = container;
  }

  /**
   * x and y are the view's new scroll offsets, and x_old and y_old are the offsets before this
   * change.
   */
  @Override
  public final void onScrollChange(
      View view,
      int  x,
      int  y,
      int  x_old,
      int  y_old) {
    CyroMexCardFragment.onScrollChange(owner, container, view, x, y, x_old, y_old);
  }
}
