/*
 * Checked-state callback tied to one PaymentInformationFragment; on every toggle it calls the
 * static onEmailPromotionChanged with that fragment, the button and the new checked value.
 */
package app.ui.deliverydetails;

import android.widget.CompoundButton;

public final class PopupCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
   public final PaymentInformationFragment owner;

   public PopupCheckedListener(PaymentInformationFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      PaymentInformationFragment fragment = this.owner;
      // isChecked is the button's state after the toggle, not before it.
      PaymentInformationFragment.onEmailPromotionChanged(fragment, button, isChecked);
   }
}
