/*
 * Stateless dialog button listener that forwards the dialog and the clicked button index to
 * DialogHelper.onDismissButtonClick on each click.
 */
package app.support;

import android.content.DialogInterface;

public final class DialogListenerO implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogHelper.onDismissButtonClick(dialogInterface, which);
    }
}
