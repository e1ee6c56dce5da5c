/*
 * On each click, passes the stored ToolbarHost, the ToolbarAction bound at construction and the
 * clicked view to the static ToolbarHost.handleAction.
 */
package app.shell.browser.view.ui.controls.toolbar;

import android.view.View;

public final class ToolbarHostClickListener implements View.OnClickListener {
    public final ToolbarHost.ToolbarAction action;
	public final ToolbarHost host;

	public ToolbarHostClickListener (ToolbarHost host, ToolbarHost.ToolbarAction action) {
        this.host = host;
        this.action = action;
	}

    @Override
    public final void onClick(View view) {
        ToolbarHost.handleAction(host, action, view);
    }
}
