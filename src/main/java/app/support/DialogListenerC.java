/*
 * Stateless dialog button listener that forwards the dialog and the clicked button index to
 * ContactIntentsKt.onRateSkip on each click.
 */
package app.support;

import android.content.DialogInterface;

public final class DialogListenerC implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ContactIntentsKt.onRateSkip(dialogInterface, which);
    }
}
