package app.ui.subscriptionsettings;

import android.view.View;

/**
 * Hands each click to the owning fragment's showIntervalPicker, which takes no view.
 */
public final class ClickForwarderA implements View.OnClickListener {
    public final SubscriptionSettingsContentFragment owner;
    public ClickForwarderA(SubscriptionSettingsContentFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        owner.showIntervalPicker();
    }
}
