/*
 * Click callback that holds one QuickAssistFragment and forwards every click, with the clicked
 * view, to that fragment's onTrackOrderClick instance method.
 */
package app.support.quickassist;

import android.view.View;

public final class MenuItemClickListener implements View.OnClickListener {
   public final QuickAssistFragment owner;

   public MenuItemClickListener(QuickAssistFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      QuickAssistFragment fragment = this.owner;
      fragment.onTrackOrderClick(view);
   }
}
