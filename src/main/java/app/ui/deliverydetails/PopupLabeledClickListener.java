package app.ui.deliverydetails;

import android.content.DialogInterface;

import payment.state.CheckoutEvent;

/**
 * Positive-button handler tied to one CheckoutEvent. The same event reference captured at
 * construction is delivered on every click, along with the button code `which`.
 */
public final class PopupLabeledClickListener implements DialogInterface.OnClickListener {
   public final PaymentInformationFragment owner;

   public final CheckoutEvent dialogButton;

   public PopupLabeledClickListener(PaymentInformationFragment owner, CheckoutEvent dialogButton) {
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
      PaymentInformationFragment.onPositiveButtonClick(fragment, event, dialog, which);
   }
}
