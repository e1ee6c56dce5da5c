/*
 * Forwards each click to OccasionReminderContentFragment's static onNotificationToggleClick,
 * passing the stored fragment and the clicked view.
 */
package app.ui.occasionreminder;

import android.view.View;

public final class MenuClickForwarderA implements View.OnClickListener {
    public final OccasionReminderContentFragment owner;
    public MenuClickForwarderA(OccasionReminderContentFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        OccasionReminderContentFragment.onNotificationToggleClick(owner, view);
    }
}
