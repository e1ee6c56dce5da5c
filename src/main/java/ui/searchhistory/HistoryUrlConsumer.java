/*
 * Casts each accepted value to String and calls select on the stored SearchHistoryFragment; a
 * non-String value throws ClassCastException.
 */
package ui.searchhistory;

import java.util.function.Consumer;

public final class HistoryUrlConsumer implements Consumer {
	public final SearchHistoryFragment history;

	public HistoryUrlConsumer (SearchHistoryFragment history) {
	    this.history = history;
	}

	@Override
	public final void accept (Object term) {
	    history.select ((String) term);
	}
}
