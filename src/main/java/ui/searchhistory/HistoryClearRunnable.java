package ui.searchhistory;

import app.shell.browser.view.ui.controls.history.SearchScreenViewModel;

/**
 * Each run calls clearHistory on the stored view model.
 */
public final class HistoryClearRunnable implements Runnable {
	public final SearchScreenViewModel webView;

	public HistoryClearRunnable (SearchScreenViewModel webView) {
		this.webView = webView;
	}

	@Override
	public final void run () {
		webView.clearHistory ();
	}
}
