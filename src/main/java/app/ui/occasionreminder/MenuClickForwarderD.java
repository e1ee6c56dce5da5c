/*
 * Forwards each click to OccasionReminderContentFragment's static onOccasionTypeClick, passing the
 * stored fragment and the clicked view.
 */
package app.ui.occasionreminder;

import android.view.View;

public final class MenuClickForwarderD implements View.OnClickListener {
    public final OccasionReminderContentFragment owner;
    public MenuClickForwarderD(OccasionReminderContentFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        OccasionReminderContentFragment.onOccasionTypeClick(owner, view);
    }
}
