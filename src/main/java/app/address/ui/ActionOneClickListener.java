/*
 * Click listener that routes clicks to the static onSaveAddressButtonClick with the stored
 * fragment and the clicked view.
 */
package app.address.ui;

import android.view.View;

public final class ActionOneClickListener implements View.OnClickListener
{
    public final RecipientAddressContentFragment fragment;

    public ActionOneClickListener(final RecipientAddressContentFragment recipientAddressContentFragment) {
        this.fragment = recipientAddressContentFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // The fragment is fixed at construction, so one instance serves only that fragment.
        RecipientAddressContentFragment.onSaveAddressButtonClick(this.fragment, view);
    }
}
