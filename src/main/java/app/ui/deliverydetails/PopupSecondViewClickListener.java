/*
 * Click callback bound to one PaymentInformationFragment; each click passes that fragment and the
 * clicked view to the static onCvvInfoClick.
 */
package app.ui.deliverydetails;

import android.view.View;

public final class PopupSecondViewClickListener implements View.OnClickListener {
   public final PaymentInformationFragment owner;

   public PopupSecondViewClickListener(PaymentInformationFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      PaymentInformationFragment fragment = this.owner;
      PaymentInformationFragment.onCvvInfoClick(fragment, view);
   }
}
