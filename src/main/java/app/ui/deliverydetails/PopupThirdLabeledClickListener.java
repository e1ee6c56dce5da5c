/*
 * Dialog button callback capturing a PaymentInformationFragment and a CheckoutEvent; each press
 * forwards both, plus the dialog and button index, to onPaymentCheckoutConfirmedClick.
 */
package app.ui.deliverydetails;

import android.content.DialogInterface;

import payment.state.CheckoutEvent;

public final class PopupThirdLabeledClickListener implements DialogInterface.OnClickListener {
   public final PaymentInformationFragment owner;

   /**
    * Final, so every press reports the event supplied at construction.
    */
   public final CheckoutEvent event;

   public PopupThirdLabeledClickListener(PaymentInformationFragment owner, CheckoutEvent event) {
      this.owner = owner;
      this.event = event;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      PaymentInformationFragment fragment = this.owner;
      CheckoutEvent event = this.event;
      PaymentInformationFragment.onPaymentCheckoutConfirmedClick(fragment, event, dialog, which);
   }
}
