package app.ui.subscriptionsettings;

import android.view.View;

/**
 * Hands each click to the owning fragment's showDurationPicker, which takes no view.
 */
public final class ClickForwarderB implements View.OnClickListener {
    public final SubscriptionSettingsContentFragment owner;
    public ClickForwarderB(SubscriptionSettingsContentFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        owner.showDurationPicker();
    }
}
