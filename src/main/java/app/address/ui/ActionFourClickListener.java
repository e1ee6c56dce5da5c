/*
 * Click listener forwarding each click to the static
 * RecipientAddressContentFragment.onCountryClick, along with the stored fragment.
 */
package app.address.ui;

import android.view.View;

public final class ActionFourClickListener implements View.OnClickListener
{
    public final RecipientAddressContentFragment fragment;

    public ActionFourClickListener(final RecipientAddressContentFragment recipientAddressContentFragment) {
        this.fragment = recipientAddressContentFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // The view arrives unchanged, and the fragment fills the handler's first parameter.
        RecipientAddressContentFragment.onCountryClick(this.fragment, view);
    }
}
