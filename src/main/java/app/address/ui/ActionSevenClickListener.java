package app.address.ui;

import android.view.View;

/**
 * Click listener that hands the fragment and clicked view to onStateClick on every click.
 */
public final class ActionSevenClickListener implements View.OnClickListener
{
    public final RecipientAddressContentFragment fragment;

    public ActionSevenClickListener(final RecipientAddressContentFragment recipientAddressContentFragment) {
        this.fragment = recipientAddressContentFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        if (1 == 0) {
            int i = 1 & 1;
        }
        RecipientAddressContentFragment.onStateClick(this.fragment, view);
    }
}
