/*
 * Forwards each click to OccasionReminderContentFragment's static onSelectContactClick, passing
 * the stored fragment and the clicked view.
 */
package app.ui.occasionreminder;

import android.view.View;

public final class MenuClickForwarderC implements View.OnClickListener {
    public final OccasionReminderContentFragment owner;
    public MenuClickForwarderC(OccasionReminderContentFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        OccasionReminderContentFragment.onSelectContactClick(owner, view);
    }
}
