/*
 * Click callback holding one UpcomingCalendarFragment; each click calls the static
 * onAddReminderClick with that fragment and the clicked view.
 */
package app.ui.home.featured;

import android.view.View;

public final class BundleClickListener implements View.OnClickListener {
   public final UpcomingCalendarFragment owner;

   public BundleClickListener(UpcomingCalendarFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      UpcomingCalendarFragment fragment = this.owner;
      UpcomingCalendarFragment.onAddReminderClick(fragment, view);
   }
}
