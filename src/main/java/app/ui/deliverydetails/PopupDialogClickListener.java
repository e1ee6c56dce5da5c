/*
 * Stateless dialog button callback that forwards the dialog and button index to
 * PaymentInformationFragment's static onDismissDialog.
 */
package app.ui.deliverydetails;

import android.content.DialogInterface;

public final class PopupDialogClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      PaymentInformationFragment.onDismissDialog(dialog, which);
   }
}
