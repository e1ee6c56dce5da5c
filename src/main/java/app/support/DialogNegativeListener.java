/*
 * Dialog button listener that holds a Kotlin Function0 given at construction. Each click passes
 * that action, the dialog and the clicked button index to DialogHelper.onOptionalButtonClick.
 */
package app.support;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogNegativeListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public DialogNegativeListener(Function0 action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogHelper.onOptionalButtonClick(this.action, dialogInterface, which);
    }
}
