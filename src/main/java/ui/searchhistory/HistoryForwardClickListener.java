/*
 * On each click, passes the stored SearchHistoryViewHolder and the clicked view to the static
 * SearchHistoryViewHolder.onSelectClick.
 */
package ui.searchhistory;

import android.view.View;

public final class HistoryForwardClickListener implements View.OnClickListener {
	public final SearchHistoryViewHolder historyView;

	public HistoryForwardClickListener (SearchHistoryViewHolder historyView) {
		this.historyView = historyView;
	}

	@Override
	public final void onClick (View view) {
		SearchHistoryViewHolder.onSelectClick (historyView, view);
	}
}
