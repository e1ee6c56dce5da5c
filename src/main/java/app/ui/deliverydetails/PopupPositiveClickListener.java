/*
 * Dialog button callback bound to a DeliveryDetailsFragment and one GreetingCard; each press calls
 * onPositiveClick with both, the dialog and the pressed button index.
 */
package app.ui.deliverydetails;

import android.content.DialogInterface;

import app.cart.model.CartModels;

public final class PopupPositiveClickListener implements DialogInterface.OnClickListener {
   public final DeliveryDetailsFragment owner;

   /**
    * The card is final, so the one acted on is always the card passed at construction, not a later
    * selection.
    */
   public final CartModels.GreetingCard card;

   public PopupPositiveClickListener(DeliveryDetailsFragment owner, CartModels.GreetingCard card) {
      this.owner = owner;
      this.card = card;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      DeliveryDetailsFragment fragment = this.owner;
      CartModels.GreetingCard card = this.card;
      DeliveryDetailsFragment.onPositiveClick(fragment, card, dialog, which);
   }
}
