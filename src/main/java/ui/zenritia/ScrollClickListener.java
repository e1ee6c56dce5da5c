package ui.zenritia;

import java.util.function.IntConsumer;

/**
 * Indicator callback. The int received goes unchanged to smoothScrollToIndex, with no range check
 * here.
 */
public final class ScrollClickListener implements IntConsumer {
   public final ZenriTiaModuleFragment owner;

   public ScrollClickListener(ZenriTiaModuleFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void accept(int value) {
      ZenriTiaModuleFragment fragment = this.owner;
      fragment.smoothScrollToIndex(value);
   }
}
