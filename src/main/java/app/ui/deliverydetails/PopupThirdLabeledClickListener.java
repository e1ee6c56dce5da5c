package app.ui.deliverydetails;

import android.content.DialogInterface;

import payment.state.CheckoutEvent;

/**
 * Checkout confirmation handler. The CheckoutEvent captured at construction and the button code
 * `which` go to the fragment unchanged.
 */
public final class PopupThirdLabeledClickListener implements DialogInterface.OnClickListener {
   public final PaymentInformationFragment owner;

   public final CheckoutEvent dialogButton;

   public PopupThirdLabeledClickListener(PaymentInformationFragment owner, CheckoutEvent dialogButton) {
      this.owner = owner;
      this.dialogButton = dialogButton;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (1 == 0) {
         int i = 1 & 1;
      }
      PaymentInformationFragment fragment = this.owner;
      CheckoutEvent event = this.dialogButton;
      PaymentInformationFragment.onPaymentCheckoutConfirmedClick(fragment, event, dialog, which);
   }
}
