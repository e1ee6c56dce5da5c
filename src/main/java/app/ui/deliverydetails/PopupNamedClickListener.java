/*
 * Dialog button callback that fixes a DeliveryDetailsFragment and a label string at construction,
 * then forwards both with the dialog and pressed button index to onNamedClick.
 */
package app.ui.deliverydetails;

import android.content.DialogInterface;

public final class PopupNamedClickListener implements DialogInterface.OnClickListener {
   public final DeliveryDetailsFragment owner;

   /**
    * The label is final, so each press reports the string passed to the constructor.
    */
   public final String label;

   public PopupNamedClickListener(DeliveryDetailsFragment owner, String label) {
      this.owner = owner;
      this.label = label;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      DeliveryDetailsFragment fragment = this.owner;
      String text = this.label;
      DeliveryDetailsFragment.onNamedClick(fragment, text, dialog, which);
   }
}
