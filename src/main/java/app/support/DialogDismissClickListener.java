/*
 * Stateless listener that hands each click's dialog and button index to
 * DialogHelper.onCloseButtonClick.
 */
package app.support;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    @Override public final void onClick(DialogInterface dialog, int which) {
        DialogHelper.onCloseButtonClick(dialog, which);
    }
}
