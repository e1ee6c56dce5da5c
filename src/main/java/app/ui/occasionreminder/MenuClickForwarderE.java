/*
 * Forwards each click to OccasionReminderContentFragment's static onSaveClick, passing the stored
 * fragment and the clicked view.
 */
package app.ui.occasionreminder;

import android.view.View;

public final class MenuClickForwarderE implements View.OnClickListener {
    public final OccasionReminderContentFragment owner;
    public MenuClickForwarderE(OccasionReminderContentFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        OccasionReminderContentFragment.onSaveClick(owner, view);
    }
}
