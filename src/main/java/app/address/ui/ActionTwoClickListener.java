/*
 * Click listener that passes the fragment and the clicked view to the static
 * onAddressBookButtonClick.
 */
package app.address.ui;

import android.view.View;

public final class ActionTwoClickListener implements View.OnClickListener
{
    public final RecipientAddressContentFragment fragment;

    public ActionTwoClickListener(final RecipientAddressContentFragment recipientAddressContentFragment) {
        this.fragment = recipientAddressContentFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // The fragment is fixed at construction and goes first, before the clicked view.
        RecipientAddressContentFragment.onAddressBookButtonClick(this.fragment, view);
    }
}
