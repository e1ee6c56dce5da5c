/*
 * Click callback bound to one ZenriTiaModuleFragment; each click goes, with its view, to the
 * fragment's handleLearnMoreClick.
 */
package ui.zenritia;

import android.view.View;

public final class ScrollItemClickListener implements View.OnClickListener {
   public final ZenriTiaModuleFragment owner;

   public ScrollItemClickListener(ZenriTiaModuleFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      ZenriTiaModuleFragment fragment = this.owner;
      fragment.handleLearnMoreClick(view);
   }
}
