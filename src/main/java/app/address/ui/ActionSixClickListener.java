/*
 * Click listener that sends the stored fragment and the clicked view to the static
 * onApoFpoStateClick.
 */
package app.address.ui;

import android.view.View;

public final class ActionSixClickListener implements View.OnClickListener
{
    public final RecipientAddressContentFragment fragment;

    public ActionSixClickListener(final RecipientAddressContentFragment recipientAddressContentFragment) {
        this.fragment = recipientAddressContentFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // The fragment set in the constructor is passed first, then the view, unchanged.
        RecipientAddressContentFragment.onApoFpoStateClick(this.fragment, view);
    }
}
