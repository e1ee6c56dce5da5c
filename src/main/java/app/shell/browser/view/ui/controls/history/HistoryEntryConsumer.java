/*
 * Casts each accepted value to CharSequence and calls onEntered on the stored SearchFragment with
 * it; any other type throws ClassCastException.
 */
package app.shell.browser.view.ui.controls.history;

import java.util.function.Consumer;

public final class HistoryEntryConsumer implements Consumer {
	public final SearchFragment history;

	public HistoryEntryConsumer (SearchFragment history) {
		this.history = history;
	}

	@Override
	public final void accept (Object term) {
		history.onEntered ((CharSequence) term);
	}
}
