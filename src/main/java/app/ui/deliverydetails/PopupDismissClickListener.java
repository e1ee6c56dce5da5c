package app.ui.deliverydetails;

import android.content.DialogInterface;

/**
 * Stateless dismiss handler. One instance can be shared between dialogs.
 */
public final class PopupDismissClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (1 == 0) {
         int i = 1 & 1;
      }
      DeliveryDetailsFragment.onDismiss(dialog, which);
   }
}
