/*
 * Dialog button listener that ignores which dialog and button fired it. On each click it calls
 * ContactIntentsKt.openAppStore with the Context captured when the listener was created.
 */
package app.support;

import android.content.Context;
import android.content.DialogInterface;

public final class ContextDialogListener implements DialogInterface.OnClickListener {
    public final Context context;

    public ContextDialogListener(Context context) {
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ContactIntentsKt.openAppStore(this.context);
    }
}
