/*
 * Dialog button listener without state that forwards the dialog and which-button code n to the
 * static MembershipDetailsFragment.onDismissClick.
 */
package app.ui.recipienthost;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener
{
    public DialogDismissListener() {
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        MembershipDetailsFragment.onDismissClick(dialogInterface, n);
    }
}
