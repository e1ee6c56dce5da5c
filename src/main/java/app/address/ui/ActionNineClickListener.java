/*
 * Click listener that hands the stored fragment and the clicked view to the static
 * onApoFpoCityClick.
 */
package app.address.ui;

import android.view.View;

public final class ActionNineClickListener implements View.OnClickListener
{
    public final RecipientAddressContentFragment fragment;

    public ActionNineClickListener(final RecipientAddressContentFragment recipientAddressContentFragment) {
        this.fragment = recipientAddressContentFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // No state is read or changed here, and all work happens in the static handler.
        RecipientAddressContentFragment.onApoFpoCityClick(this.fragment, view);
    }
}
