/*
 * Click callback holding one PaymentInformationFragment; every click passes it and the clicked
 * view to the static onExclusiveOffersClick.
 */
package app.ui.deliverydetails;

import android.view.View;

public final class PopupThirdViewClickListener implements View.OnClickListener {
   public final PaymentInformationFragment owner;

   public PopupThirdViewClickListener(PaymentInformationFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      PaymentInformationFragment fragment = this.owner;
      PaymentInformationFragment.onExclusiveOffersClick(fragment, view);
   }
}
