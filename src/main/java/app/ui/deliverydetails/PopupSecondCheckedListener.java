/*
 * Checked-state callback holding one PaymentInformationFragment; each toggle calls the static
 * onSmsOrderStatusChanged with that fragment, the button and its new checked value.
 */
package app.ui.deliverydetails;

import android.widget.CompoundButton;

public final class PopupSecondCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
   public final PaymentInformationFragment owner;

   public PopupSecondCheckedListener(PaymentInformationFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      PaymentInformationFragment fragment = this.owner;
      PaymentInformationFragment.onSmsOrderStatusChanged(fragment, button, isChecked);
   }
}
