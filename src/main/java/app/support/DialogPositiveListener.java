/*
 * Dialog button listener that holds a Kotlin Function0 given at construction. Each click passes
 * that action, the dialog and the clicked button index to DialogHelper.onNullableCallbackClick.
 */
package app.support;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogPositiveListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public DialogPositiveListener(Function0 action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogHelper.onNullableCallbackClick(this.action, dialogInterface, which);
    }
}
