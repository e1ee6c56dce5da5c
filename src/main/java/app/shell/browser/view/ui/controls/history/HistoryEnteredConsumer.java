/*
 * Casts each accepted value to CharSequence and passes it with the stored fragment to
 * SearchFragment.dispatchTextChanged; any other type throws ClassCastException.
 */
package app.shell.browser.view.ui.controls.history;

import java.util.function.Consumer;

public final class HistoryEnteredConsumer implements Consumer {
	public final SearchFragment history;

	public HistoryEnteredConsumer (SearchFragment history) {
		this.history = history;
	}

	@Override
	public final void accept (Object term) {
		SearchFragment.dispatchTextChanged (history, (CharSequence) term);
	}
}
