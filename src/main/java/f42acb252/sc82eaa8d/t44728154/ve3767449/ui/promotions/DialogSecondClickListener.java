/*
 * Click callback holding one PromotionsSavingsModuleFragment; each click calls the static
 * onTitleClick with that fragment and the clicked view.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions;

import android.view.View;

public final class DialogSecondClickListener implements View.OnClickListener {
   public final PromotionsSavingsModuleFragment owner;

   public DialogSecondClickListener(PromotionsSavingsModuleFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      PromotionsSavingsModuleFragment fragment = this.owner;
      PromotionsSavingsModuleFragment.onTitleClick(fragment, view);
   }
}
