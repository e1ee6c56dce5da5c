package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.notificationdialog;

import android.view.View;

/**
 * Closes the dialog fragment on each click, as its own close listener does.
 */
public final class ToolbarClickForwarderA implements View.OnClickListener {
    public final NotificationDialogFragment owner;
    public ToolbarClickForwarderA(NotificationDialogFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        owner.dismissAllowingStateLoss();
    }
}
