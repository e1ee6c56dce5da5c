package app.ui.subscriptionsettings;

import android.view.View;

/**
 * Hands each click, with its view, to the owning fragment's static duration handler.
 */
public final class ClickForwarderB implements View.OnClickListener {
    public final SubscriptionSettingsContentFragment owner;
    public ClickForwarderB(SubscriptionSettingsContentFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        SubscriptionSettingsContentFragment.onDurationClick(owner, view);
    }
}
