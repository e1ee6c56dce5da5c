package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.notificationdialog;

import android.view.View;

/**
 * Hands each click, with its view, to the dialog fragment's static close handler.
 */
public final class ToolbarClickForwarderA implements View.OnClickListener {
    public final NotificationDialogFragment owner;
    public ToolbarClickForwarderA(NotificationDialogFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        NotificationDialogFragment.onCloseClick(owner, view);
    }
}
