/*
 * Checked-state callback holding one PaymentInformationFragment; each toggle calls the static
 * onSmsOffersCheckedChanged with the fragment, the button and the new checked state.
 */
package app.ui.deliverydetails;

import android.widget.CompoundButton;

public final class PopupThirdCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
   public final PaymentInformationFragment owner;

   public PopupThirdCheckedListener(PaymentInformationFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      PaymentInformationFragment fragment = this.owner;
      PaymentInformationFragment.onSmsOffersCheckedChanged(fragment, button, isChecked);
   }
}
