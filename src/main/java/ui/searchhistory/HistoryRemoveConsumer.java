/*
 * Casts each accepted value to String and passes it to removeFromHistory on the stored
 * SearchScreenViewModel; a non-String value throws ClassCastException.
 */
package ui.searchhistory;

import app.shell.browser.view.ui.controls.history.SearchScreenViewModel;

import java.util.function.Consumer;

public final class HistoryRemoveConsumer implements Consumer {
	public final SearchScreenViewModel viewModel;

	public HistoryRemoveConsumer (SearchScreenViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void accept (Object searchTerm) {
		viewModel.removeFromHistory ((String) searchTerm);
	}
}
