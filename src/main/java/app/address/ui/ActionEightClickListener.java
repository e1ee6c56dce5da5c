/*
 * Click listener that passes its fragment and the clicked view to the static
 * RecipientAddressContentFragment.onProvinceClick.
 */
package app.address.ui;

import android.view.View;

public final class ActionEightClickListener implements View.OnClickListener
{
    public final RecipientAddressContentFragment fragment;

    public ActionEightClickListener(final RecipientAddressContentFragment recipientAddressContentFragment) {
        this.fragment = recipientAddressContentFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // The handler is static, so the fragment goes in as its first argument.
        RecipientAddressContentFragment.onProvinceClick(this.fragment, view);
    }
}
