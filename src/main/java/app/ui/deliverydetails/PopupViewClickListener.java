/*
 * Click callback bound to one PaymentInformationFragment; each click hands the fragment and the
 * clicked view to the static onCardOnFileClick.
 */
package app.ui.deliverydetails;

import android.view.View;

public final class PopupViewClickListener implements View.OnClickListener {
   public final PaymentInformationFragment owner;

   public PopupViewClickListener(PaymentInformationFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      PaymentInformationFragment fragment = this.owner;
      PaymentInformationFragment.onCardOnFileClick(fragment, view);
   }
}
