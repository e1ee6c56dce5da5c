package app.ui.deliverydetails;

import android.content.DialogInterface;

import app.cart.model.CartModels;

/**
 * Dialog button handler bound to one greeting card. `which` is the platform button constant, or an
 * item index for list dialogs, and is passed along unchanged.
 */
public final class PopupPositiveClickListener implements DialogInterface.OnClickListener {
   public final DeliveryDetailsFragment owner;

   public final CartModels.GreetingCard dialogButton;

   public PopupPositiveClickListener(DeliveryDetailsFragment owner, CartModels.GreetingCard dialogButton) {
      this.owner = owner;
      this.dialogButton = dialogButton;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (1 == 0) {
         int i = 1 & 1;
      }
      DeliveryDetailsFragment fragment = this.owner;
      CartModels.GreetingCard card = this.dialogButton;
      DeliveryDetailsFragment.onPositiveClick(fragment, card, dialog, which);
   }
}
