/*
 * Click callback pairing an AppliedDiscountAdapter with one Discount; each click calls the
 * adapter's removeDiscount instance method with that discount and the clicked view.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions;

import android.view.View;

import app.cart.model.Discount;

public final class DialogClickListener implements View.OnClickListener {
   public final AppliedDiscountAdapter owner;

   /**
    * Final, so the discount passed on is the one bound at construction, even if the adapter's data
    * changes later.
    */
   public final Discount helper;

   public DialogClickListener(AppliedDiscountAdapter owner, Discount helper) {
      this.owner = owner;
      this.helper = helper;
   }

   @Override
   public final void onClick(View view) {
      AppliedDiscountAdapter adapter = this.owner;
      Discount discount = this.helper;
      adapter.removeDiscount(discount, view);
   }
}
