package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote;

import java.util.function.IntConsumer;

/**
 * Hands each int received to the fragment's setCurrentPage unchanged. No range check is done here.
 */
public final class SliderValueListener implements IntConsumer {
   public final TestimonialFragment owner;

   public SliderValueListener(TestimonialFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void accept(int value) {
      TestimonialFragment fragment = this.owner;
      fragment.setCurrentPage(value);
   }
}
