package app.support;

import android.content.DialogInterface;

import callbacks.Action;

public final class DialogPositiveListener implements DialogInterface.OnClickListener {
    public final Action action;

    public DialogPositiveListener(Action action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // action is fixed at construction; which is passed through as the dialog reported it.
        DialogHelper.onNullableCallbackClick(this.action, dialogInterface, which);
    }
}
