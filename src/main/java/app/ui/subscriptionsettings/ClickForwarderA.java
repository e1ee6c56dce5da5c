package app.ui.subscriptionsettings;

import android.view.View;

/**
 * Hands each click, with its view, to the owning fragment's static interval handler.
 */
public final class ClickForwarderA implements View.OnClickListener {
    public final SubscriptionSettingsContentFragment owner;
    public ClickForwarderA(SubscriptionSettingsContentFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        SubscriptionSettingsContentFragment.onIntervalClick(owner, view);
    }
}
