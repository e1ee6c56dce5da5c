package app.support;

import android.content.DialogInterface;

import callbacks.Action;

public final class DialogNegativeListener implements DialogInterface.OnClickListener {
    public final Action action;

    public DialogNegativeListener(Action action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Same shape as DialogPositiveListener, but routed to onOptionalButtonClick with its own
        // action.
        DialogHelper.onOptionalButtonClick(this.action, dialogInterface, which);
    }
}
