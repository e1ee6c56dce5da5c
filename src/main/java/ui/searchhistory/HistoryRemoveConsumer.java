package ui.searchhistory;

import app.shell.browser.view.ui.controls.history.SearchScreenViewModel;

import java.util.function.Consumer;

public final class HistoryRemoveConsumer implements Consumer {
	public final SearchScreenViewModel webView;

	public HistoryRemoveConsumer (SearchScreenViewModel webView) {
		this.webView = webView;
	}

	@Override
	public final void accept (Object url) {
		// Only String values reach removeFromHistory; any other type throws ClassCastException at
		// this cast.
		webView.removeFromHistory ((String) url);
	}
}
