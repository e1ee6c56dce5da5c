/*
 * Click listener forwarding the stored fragment and the clicked view to the static
 * RecipientAddressContentFragment.onLocationTypeClick.
 */
package app.address.ui;

import android.view.View;

public final class ActionThreeClickListener implements View.OnClickListener
{
    public final RecipientAddressContentFragment fragment;

    public ActionThreeClickListener(final RecipientAddressContentFragment recipientAddressContentFragment) {
        this.fragment = recipientAddressContentFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // The handler is static, so the fragment rides along as an explicit argument.
        RecipientAddressContentFragment.onLocationTypeClick(this.fragment, view);
    }
}
