/*
 * When run, calls clearHistory on the SearchScreenViewModel given at construction; the runnable
 * has no state of its own.
 */
package ui.searchhistory;

import app.shell.browser.view.ui.controls.history.SearchScreenViewModel;

public final class HistoryClearRunnable implements Runnable {
	public final SearchScreenViewModel viewModel;

	public HistoryClearRunnable (SearchScreenViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void run () {
		viewModel.clearHistory ();
	}
}
