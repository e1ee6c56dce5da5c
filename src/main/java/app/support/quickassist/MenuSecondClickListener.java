/*
 * Click callback bound to one QuickAssistFragment; each click is passed, with its view, to that
 * fragment's onChatClick instance method.
 */
package app.support.quickassist;

import android.view.View;

public final class MenuSecondClickListener implements View.OnClickListener {
   public final QuickAssistFragment owner;

   public MenuSecondClickListener(QuickAssistFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      QuickAssistFragment fragment = this.owner;
      fragment.onChatClick(view);
   }
}
