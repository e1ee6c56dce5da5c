/*
 * Forwards each click to SubscriptionSettingsContentFragment's static onConfirmClick, passing the
 * stored fragment and the clicked view.
 */
package app.ui.subscriptionsettings;

import android.view.View;

public final class ClickForwarderC implements View.OnClickListener {
    public final SubscriptionSettingsContentFragment owner;
    public ClickForwarderC(SubscriptionSettingsContentFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        SubscriptionSettingsContentFragment.onConfirmClick(owner, view);
    }
}
