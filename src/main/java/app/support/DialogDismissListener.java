/*
 * Stateless dialog button listener that forwards the dialog and the clicked button index to
 * DialogHelper.onCancelButtonClick.
 */
package app.support;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogHelper.onCancelButtonClick(dialogInterface, which);
    }
}
