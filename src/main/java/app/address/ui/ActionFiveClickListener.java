/*
 * Click listener that forwards the clicked view, with the fragment it was built with, to the
 * static onCityClick.
 */
package app.address.ui;

import android.view.View;

public final class ActionFiveClickListener implements View.OnClickListener
{
    public final RecipientAddressContentFragment fragment;

    public ActionFiveClickListener(final RecipientAddressContentFragment recipientAddressContentFragment) {
        this.fragment = recipientAddressContentFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // Since onCityClick is static, the fragment is passed explicitly rather than used as the
        // receiver.
        RecipientAddressContentFragment.onCityClick(this.fragment, view);
    }
}
