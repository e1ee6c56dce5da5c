/*
 * Holds a Kotlin Function0 and, on each dialog button click, passes it with the dialog and button
 * index to DialogHelper.onCallbackButtonClick.
 */
package app.support;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class BoundDialogClickListener implements DialogInterface.OnClickListener {

    public final Function0 listener;

    public BoundDialogClickListener(Function0 listener) {
        this.listener = listener;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        DialogHelper.onCallbackButtonClick(listener, dialog, which);
    }
}
