/*
 * Scroll callback pairing a ZenriTiaModuleFragment with a CarouselLayout; each scroll change calls
 * updateScrollPercentage with the carousel, the view and the scroll offsets.
 */
package ui.zenritia;

import android.view.View;

import app.support.CarouselLayout;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
   public final ZenriTiaModuleFragment owner;

   public final CarouselLayout helper;

   public ScrollChangeListener(ZenriTiaModuleFragment owner, CarouselLayout helper) {
      this.owner = owner;
      this.helper = helper;
   }

   @Override
   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      ZenriTiaModuleFragment fragment = this.owner;
      CarouselLayout carousel = this.helper;
      // The offsets are in pixels, as View.OnScrollChangeListener delivers them, and the old pair
      // gives the position before this change.
      fragment.updateScrollPercentage(carousel, view, scrollX, scrollY, oldScrollX, oldScrollY);
   }
}
