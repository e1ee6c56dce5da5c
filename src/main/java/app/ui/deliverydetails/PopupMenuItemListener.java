/*
 * Popup menu callback capturing a PaymentInformationFragment and a label string; each item click
 * goes to the static onSavedCardMenuItemClick along with the clicked item.
 */
package app.ui.deliverydetails;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
   public final PaymentInformationFragment owner;

   public final String label;

   public PopupMenuItemListener(PaymentInformationFragment owner, String label) {
      this.owner = owner;
      this.label = label;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      PaymentInformationFragment fragment = this.owner;
      String text = this.label;
      // That boolean goes back to PopupMenu, where true marks the click as consumed.
      return PaymentInformationFragment.onSavedCardMenuItemClick(fragment, text, item);
   }
}
