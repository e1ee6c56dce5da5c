/*
 * Click callback holding one PaymentInformationFragment; each click calls the static
 * onSaveBillingAddressClick with that fragment and the clicked view.
 */
package app.ui.deliverydetails;

import android.view.View;

public final class PopupFourthViewClickListener implements View.OnClickListener {
   public final PaymentInformationFragment owner;

   public PopupFourthViewClickListener(PaymentInformationFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      PaymentInformationFragment fragment = this.owner;
      PaymentInformationFragment.onSaveBillingAddressClick(fragment, view);
   }
}
