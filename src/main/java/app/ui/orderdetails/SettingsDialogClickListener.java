/*
 * Dialog button listener that relays the dialog and the pressed button's which code, along with
 * the captured fragment, to OrderDetailsScreenFragment.onBackDialogConfirmedClick.
 */
package app.ui.orderdetails;

import android.content.DialogInterface;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    public final OrderDetailsScreenFragment host;

    public SettingsDialogClickListener(OrderDetailsScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderDetailsScreenFragment.onBackDialogConfirmedClick(host, dialog, which);
    }
}
