package app.ui.recipienthost;

import android.content.DialogInterface;

/**
 * Runs when the dialog is shown; passes both the dialog captured at construction and the one
 * onShow reports.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener
{
    public final androidx.appcompat.app.AlertDialog dialog;
    public final MembershipDetailsFragment fragment;

    public DialogShowListener(final androidx.appcompat.app.AlertDialog dialog, final MembershipDetailsFragment membershipDetailsFragment) {
        this.dialog = dialog;
        this.fragment = membershipDetailsFragment;
    }
    
    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        MembershipDetailsFragment.onCancelDialogShown(this.dialog, this.fragment, dialogInterface);
    }
}
