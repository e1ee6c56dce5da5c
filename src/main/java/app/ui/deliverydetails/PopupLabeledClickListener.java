/*
 * Dialog button callback that captures a PaymentInformationFragment and a CheckoutEvent at
 * construction, then on each press passes both, with the dialog and button index, to
 * onPositiveButtonClick.
 */
package app.ui.deliverydetails;

import android.content.DialogInterface;

import payment.state.CheckoutEvent;

public final class PopupLabeledClickListener implements DialogInterface.OnClickListener {
   public final PaymentInformationFragment owner;

   /**
    * The event is final, so every press reports the event given when the listener was built.
    */
   public final CheckoutEvent event;

   public PopupLabeledClickListener(PaymentInformationFragment owner, CheckoutEvent event) {
      this.owner = owner;
      this.event = event;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      PaymentInformationFragment fragment = this.owner;
      CheckoutEvent event = this.event;
      PaymentInformationFragment.onPositiveButtonClick(fragment, event, dialog, which);
   }
}
