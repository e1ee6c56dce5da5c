package app.ui.recipienthost;

import android.content.DialogInterface;

/**
 * Dialog button listener; the dialog and the which-button code n go unchanged to
 * onBeginCheckoutClick.
 */
public final class DialogPositiveListener implements DialogInterface.OnClickListener
{
    public final MembershipDetailsFragment fragment;

    public DialogPositiveListener(final MembershipDetailsFragment membershipDetailsFragment) {
        this.fragment = membershipDetailsFragment;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        MembershipDetailsFragment.onBeginCheckoutClick(this.fragment, dialogInterface, n);
    }
}
