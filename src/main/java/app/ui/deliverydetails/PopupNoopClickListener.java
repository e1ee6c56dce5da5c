/*
 * Stateless dialog button callback forwarding the dialog and button index to
 * DeliveryDetailsFragment's static onNoopClick.
 */
package app.ui.deliverydetails;

import android.content.DialogInterface;

public final class PopupNoopClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      DeliveryDetailsFragment.onNoopClick(dialog, which);
   }
}
