package app.ui.recipienthost;

import android.content.DialogInterface;

/**
 * Dialog button listener; the dialog and the which-button code n go unchanged to
 * onCallCustomerServiceClick.
 */
public final class DialogNeutralListener implements DialogInterface.OnClickListener
{
    public final MembershipDetailsFragment fragment;

    public DialogNeutralListener(final MembershipDetailsFragment membershipDetailsFragment) {
        this.fragment = membershipDetailsFragment;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        MembershipDetailsFragment.onCallCustomerServiceClick(this.fragment, dialogInterface, n);
    }
}
