/*
 * Captures a page callback, a toolbar page action, a page state and the ToolbarHost at
 * construction, then on each click passes all four, plus the clicked view, to the static
 * ToolbarPageAction.handlePageAction.
 */
package app.shell.browser.view.ui.controls.toolbar;

import android.view.View;

import app.shell.browser.view.cart.model.PageActionHost;

public final class ToolbarActionClickListener implements View.OnClickListener {
    public final PageActionHost.PageActionCallback pageHost;
    public final ToolbarHost.ToolbarPageAction pageAction;
    public final ToolbarHost.ToolbarPageState pageState;
    public final ToolbarHost toolbarHost;

	public ToolbarActionClickListener (
        PageActionHost.PageActionCallback pageHost,
        ToolbarHost.ToolbarPageAction pageAction,
        ToolbarHost.ToolbarPageState pageState,
        ToolbarHost toolbarHost
    ) {
        this.pageHost = pageHost;
        this.pageAction = pageAction;
        this.pageState = pageState;
        this.toolbarHost = toolbarHost;
	}

    @Override
    public final void onClick(View view) {
        // The arguments go as callback, action, state, host, then view, and must stay in the order
        // of handlePageAction's parameters; every click reuses the final values captured at
        // construction.
        ToolbarHost.ToolbarPageAction.handlePageAction(
            pageHost, pageAction, pageState, toolbarHost, view
        );
    }
}
