package app.support;

import android.content.DialogInterface;

import callbacks.Action;

public final class DialogNeutralListener implements DialogInterface.OnClickListener {
    public final Action action;

    public DialogNeutralListener(Action action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The captured action goes to onConfirmButtonClick; which is forwarded unchanged.
        DialogHelper.onConfirmButtonClick(this.action, dialogInterface, which);
    }
}
