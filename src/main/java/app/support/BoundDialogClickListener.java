package app.support;

import android.content.DialogInterface;

import ti.a_2;

/**
 * Passes each button click to DialogHelper, along with the listener supplied at construction.
 */
public final class BoundDialogClickListener implements DialogInterface.OnClickListener {

    public final a_2 listener;

    public BoundDialogClickListener(a_2 listener) {
        this.listener = listener;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        DialogHelper.onCallbackButtonClick(listener, dialog, which);
    }
}
