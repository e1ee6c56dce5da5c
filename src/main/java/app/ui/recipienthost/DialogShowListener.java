package app.ui.recipienthost;

import android.content.DialogInterface;

/**
 * Runs when the dialog is shown; passes the fragment's styleCancelDialogButtons both the dialog
 * captured at construction and the one onShow reports.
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
        this.fragment.styleCancelDialogButtons(this.dialog, dialogInterface);
    }
}
