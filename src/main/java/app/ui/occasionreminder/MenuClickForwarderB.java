/*
 * Forwards each click to OccasionReminderContentFragment's static onNotificationPermissionClick,
 * passing the stored fragment and the clicked view.
 */
package app.ui.occasionreminder;

import android.view.View;

public final class MenuClickForwarderB implements View.OnClickListener {
    public final OccasionReminderContentFragment owner;
    public MenuClickForwarderB(OccasionReminderContentFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        OccasionReminderContentFragment.onNotificationPermissionClick(owner, view);
    }
}
