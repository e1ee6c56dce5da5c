package app.ui.deliverydetails;

import android.content.DialogInterface;

/**
 * Stateless listener that calls PaymentInformationFragment, not DeliveryDetailsFragment. It can be
 * shared by any dialog.
 */
public final class PopupDialogClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (1 == 0) {
         int i = 1 & 1;
      }
      PaymentInformationFragment.onDismissDialog(dialog, which);
   }
}
