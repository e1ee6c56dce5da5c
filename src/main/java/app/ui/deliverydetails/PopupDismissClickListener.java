/*
 * Stateless dialog button callback passing the dialog and pressed button index to
 * DeliveryDetailsFragment's static onDismiss.
 */
package app.ui.deliverydetails;

import android.content.DialogInterface;

public final class PopupDismissClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      DeliveryDetailsFragment.onDismiss(dialog, which);
   }
}
