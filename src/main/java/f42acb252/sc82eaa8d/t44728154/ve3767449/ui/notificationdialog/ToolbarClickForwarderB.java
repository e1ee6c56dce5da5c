/*
 * Holds the dialog fragment it was built with and calls it on each click.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.notificationdialog;

import android.view.View;

/**
 * Hands each click to the dialog fragment's onCtaTapped.
 */
public final class ToolbarClickForwarderB implements View.OnClickListener {
    public final NotificationDialogFragment owner;
    public ToolbarClickForwarderB(NotificationDialogFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, since onCtaTapped takes no argument.
        owner.onCtaTapped();
    }
}
