/*
 * Click callback pairing one PassportWaysToEarnEntry with a PointsAdapter; each click calls the
 * adapter class's static onEarnClick with the entry, the adapter and the clicked view.
 */
package app.ui.earnpoints;

import android.view.View;

import app.cart.model.PassportWaysToEarnEntry;

public final class ProfileClickListener implements View.OnClickListener {
   public final PassportWaysToEarnEntry owner;

   public final PointsAdapter helper;

   public ProfileClickListener(PassportWaysToEarnEntry owner, PointsAdapter helper) {
      this.owner = owner;
      this.helper = helper;
   }

   @Override
   public final void onClick(View view) {
      PassportWaysToEarnEntry entry = this.owner;
      PointsAdapter adapter = this.helper;
      // The entry goes first, then the adapter, matching the field order of owner and helper.
      PointsAdapter.onEarnClick(entry, adapter, view);
   }
}
