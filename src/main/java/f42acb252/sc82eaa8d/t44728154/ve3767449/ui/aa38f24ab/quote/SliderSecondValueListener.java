package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote;

import java.util.function.IntConsumer;

/**
 * Passes each int value as it is to the fragment's scrollToIndex. No bounds check on the page index
 * is done here.
 */
public final class SliderSecondValueListener implements IntConsumer {
   public final TestimonialQuoteModuleFragment owner;

   public SliderSecondValueListener(TestimonialQuoteModuleFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void accept(int value) {
      TestimonialQuoteModuleFragment fragment = this.owner;
      fragment.scrollToIndex(value);
   }
}
