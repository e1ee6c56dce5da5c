/*
 * Int consumer that scrolls the owning fragment's carousel to whatever position it is given,
 * through a static fragment helper.
 */
package app.ui.scroll;

import java.util.function.IntConsumer;

public final class ScrollPositionConsumer implements IntConsumer {
  public final CyroMexCardFragment owner;

  public ScrollPositionConsumer(CyroMexCardFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(int position) {
    CyroMexCardFragment.scrollCarouselTo(owner, position);
  }
}
