/*
 * Forwards each click to OccasionReminderContentFragment's static onDeleteReminderClick, passing
 * the stored fragment and the clicked view.
 */
package app.ui.occasionreminder;

import android.view.View;

public final class MenuClickForwarderF implements View.OnClickListener {
    public final OccasionReminderContentFragment owner;
    public MenuClickForwarderF(OccasionReminderContentFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        OccasionReminderContentFragment.onDeleteReminderClick(owner, view);
    }
}
