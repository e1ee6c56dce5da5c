/*
 * Click listener passing the fragment and the clicked view to the static onStateClick of
 * RecipientAddressContentFragment.
 */
package app.address.ui;

import android.view.View;

public final class ActionSevenClickListener implements View.OnClickListener
{
    public final RecipientAddressContentFragment fragment;

    public ActionSevenClickListener(final RecipientAddressContentFragment recipientAddressContentFragment) {
        this.fragment = recipientAddressContentFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // The fragment is supplied as an argument because the handler is static.
        RecipientAddressContentFragment.onStateClick(this.fragment, view);
    }
}
