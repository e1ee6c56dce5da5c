/*
 * Touch callback holding one ZenriTiaModuleFragment; each motion event goes to its
 * handleSwipeTouch, and that result is returned.
 */
package ui.zenritia;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollTouchListener implements View.OnTouchListener {
   public final ZenriTiaModuleFragment owner;

   public ScrollTouchListener(ZenriTiaModuleFragment owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      ZenriTiaModuleFragment fragment = this.owner;
      boolean handled = fragment.handleSwipeTouch(view, event);
      // Under View.OnTouchListener, true consumes the event, so the view's own onTouchEvent does
      // not run.
      return handled;
   }
}
