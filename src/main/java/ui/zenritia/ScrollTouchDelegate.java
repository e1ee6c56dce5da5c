/*
 * Stateless touch callback that returns whatever the static onLineIndicatorTouch decides for each
 * view and motion event.
 */
package ui.zenritia;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollTouchDelegate implements View.OnTouchListener {
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      boolean handled = ZenriTiaModuleFragment.onLineIndicatorTouch(view, event);
      // Returning true consumes the event.
      return handled;
   }
}
