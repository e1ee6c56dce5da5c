/*
 * Dialog button callback that keeps one DeliveryDetailsFragment and passes it, with the dialog and
 * the pressed button index, to the fragment class's static onCancelClick.
 */
package app.ui.deliverydetails;

import android.content.DialogInterface;

public final class PopupCancelClickListener implements DialogInterface.OnClickListener {
   public final DeliveryDetailsFragment owner;

   public PopupCancelClickListener(DeliveryDetailsFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      DeliveryDetailsFragment fragment = this.owner;
      DeliveryDetailsFragment.onCancelClick(fragment, dialog, which);
   }
}
