/*
 * Dialog button callback storing a CheckoutEvent and a PaymentInformationFragment; each press
 * calls onVenmoOptionConfirmed with the event, the fragment, the dialog and the button index.
 */
package app.ui.deliverydetails;

import android.content.DialogInterface;

import payment.state.CheckoutEvent;

public final class PopupSecondLabeledClickListener implements DialogInterface.OnClickListener {
   public final CheckoutEvent event;

   public final PaymentInformationFragment owner;

   public PopupSecondLabeledClickListener(CheckoutEvent event, PaymentInformationFragment owner) {
      this.event = event;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      CheckoutEvent event = this.event;
      PaymentInformationFragment fragment = this.owner;
      // Here the event comes before the fragment, matching this constructor's argument order
      // rather than the other dialog listeners.
      PaymentInformationFragment.onVenmoOptionConfirmed(event, fragment, dialog, which);
   }
}
